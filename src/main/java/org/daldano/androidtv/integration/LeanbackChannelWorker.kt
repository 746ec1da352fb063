/*
 * Keeps the Android TV launcher in step with the user's home data: four preview channels (continue
 * watching, next up, recent movies, recent shows) and the app's watch-next rows. doWork checks
 * device support and the session, then runs publishChannels under a process-wide mutex.
 * publishChannels fetches the home response, deletes the app's preview programs, and reconciles
 * each channel through upsertChannel. It then inserts one program row per item, replaces the
 * watch-next rows whose provider id starts with "quicksilver:", and inserts the playable items
 * again. upsertChannel remembers each channel's URI and whether its logo was written in the
 * "leanback_channels" SharedPreferences, so later runs reuse the same channel rows.
 */
package org.daldano.androidtv.integration

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.Html
import android.media.tv.TvContract
import android.util.Log
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.channel.ChannelValues
import app.channel.ChannelsContract
import app.channel.PreviewProgramBuilder
import app.channel.ProgramValues
import app.channel.ProgramsContract
import app.channel.WatchNextContract
import app.channel.WatchNextProgramRow
import app.channel.WatchNextValuesBuilder
import app.image.getSharedImageUri
import app.channel.ExistingChannel
import app.channel.QuicksilverLauncherItem
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import ui.DimenUtils
import app.logging.Log2
import app.util2.buildEpisodeItem
import app.util2.buildImageUrl
import app.util2.buildMovieItem
import app.util2.toEpochMillisSafe
import api.ApiClient
import api.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.startup.StartupActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException
import java.time.Instant

/**
 * Publishes Quicksilver-specific Android TV channel rows.
 */
class LeanbackChannelWorker(
	private val context: Context,
	workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {
	/**
	 * Lives in the companion object, so every worker instance in the process shares it. Runs
	 * therefore cannot interleave their deletes and inserts against the TV provider.
	 */
	companion object {
		private val channelUpdateMutex = Mutex()
	}

	private val quicksilver by inject<SessionManager2>()
	/**
	 * Evaluated once, when the worker is constructed. It needs API 26 or later, the leanback
	 * system feature, and a resolvable TvContract provider authority.
	 */
	private val leanbackSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
		context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) &&
		context.packageManager.resolveContentProvider(TvContract.AUTHORITY, 0) != null

	override suspend fun doWork(): Result {
		// Returns failure rather than retry, because none of these three conditions changes
		// between attempts.
		if (!leanbackSupported) return Result.failure()

		// Retrying leaves the rescheduling to WorkManager until a session exists.
		if (quicksilver.sessionState.value == null) return Result.retry()

		return try {
			channelUpdateMutex.withLock {
				// Reads stateHolder inside the lock. If it is null, error() throws an
				// IllegalStateException, which the second catch below turns into a retry.
				val session = quicksilver.stateHolder.value as SessionState?
					?: error("No Quicksilver API session is active")
				publishChannels(session.api)
			}

			Result.success()
		} catch (error: ApiException) {
			// ApiException can come from getHome or from the item builders; nothing is marked
			// done, so the next attempt publishes everything again.
			Log2.e(error, "Quicksilver API error, trying launcher channels again later")

			Result.retry()
		} catch (error: IllegalStateException) {
			Log2.w(error, "No Quicksilver session available, trying launcher channels again later")

			Result.retry()
		}
	}

	/**
	 * Reuses or creates the channel, removes duplicates of it and stores its logo once.
	 */
	private fun upsertChannel(
		internalProviderId: String,
		displayName: String,
		channelValues: ChannelValues,
		makeBrowsable: Boolean,
	): Uri? {
		// The preferences map internalProviderId to the chosen channel URI string, and "<id>_logo"
		// to the URI of the channel whose logo was last written.
		val sharedPrefs = context.getSharedPreferences("leanback_channels", Context.MODE_PRIVATE)
		val existingChannels = mutableListOf<ExistingChannel>()
		val storedId = sharedPrefs.getString(internalProviderId, null)
		val storedChannelUri = storedId?.let { it.toUri() }
		val contentResolver = context.contentResolver
		// A null cursor leaves existingChannels empty, so the code falls through to inserting a
		// new channel.
		contentResolver.query(ChannelsContract.CONTENT_URI, null, null, null, null)?.use { cursor ->
			val idIndex = cursor.getColumnIndex(TvContract.Channels._ID)
			val nameIndex = cursor.getColumnIndex(TvContract.Channels.COLUMN_DISPLAY_NAME)
			val browsableIndex = cursor.getColumnIndex(TvContract.Channels.COLUMN_BROWSABLE)
			val providerIdIndex = cursor.getColumnIndex(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID)

			while (cursor.moveToNext()) {
				val providerId = cursor.getString(providerIdIndex)

				val id = cursor.getLong(idIndex)
				val name = cursor.getString(nameIndex)

				// Match earlier channels either by internal provider id or by display name
				if (providerId == "quicksilver:channel:$internalProviderId" || name == displayName) {
					existingChannels.add(
						ExistingChannel(
							browsableIndex >= 0 && cursor.getInt(browsableIndex) == 1,
							ContentUris.withAppendedId(ChannelsContract.CONTENT_URI, id),
						)
					)
				}
			}
		}

		// Picks the stored URI first, then any browsable match, then the first match. Example:
		// rows 5 (stored, not browsable) and 9 (browsable) both match, so 5 is kept and 9 is
		// deleted below.
		var channelUri = (existingChannels.find { it.uri == storedChannelUri }
			?: existingChannels.find { it.browsable }
			?: existingChannels.firstOrNull())?.uri

		if (channelUri != null) {
			val updatedRows = contentResolver.update(
				channelUri,
				channelValues.build(),
				null,
				null,
			)

			// An update that does not touch exactly one row is treated as a vanished channel,
			// which is then inserted fresh.
			if (updatedRows != 1) channelUri = null
		}

		if (channelUri == null) {
			// insert may return null. putString with null removes the stored key, so the next run
			// starts without a preferred URI.
			channelUri = contentResolver.insert(
				ChannelsContract.CONTENT_URI,
				channelValues.build(),
			)

			sharedPrefs.edit {
				putString(internalProviderId, channelUri?.toString())
			}
		} else {
			sharedPrefs.edit {
				putString(internalProviderId, channelUri.toString())
			}
		}

		// Remove duplicate channels, but only after re-using/updating the persisted channel.
		existingChannels.filter { it.uri != channelUri }.forEach {
			// Runs after the chosen URI is settled, so the kept channel is never deleted. If
			// insert returned null, every matched row is deleted.
			contentResolver.delete(it.uri, null, null)
		}

		if (channelUri != null && makeBrowsable) {
			val channelId = ContentUris.parseId(channelUri)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Runs on every call where makeBrowsable is true, not only when the channel was
				// created.
				TvContract.requestChannelBrowsable(context, channelId)
			}
		}

		// The logo is written at most once per channel URI. A replaced channel gets a new URI, so
		// its logo is written again.
		val currentLogo = sharedPrefs.getString("${internalProviderId}_logo", null)
		if (channelUri != null && currentLogo != channelUri.toString()) {
			val mediaSourceList = ResourcesCompat.getDrawable(
				context.resources,
				R.drawable.tile_land_music,
				context.theme,
			)

			if (mediaSourceList != null) {
				val channelId = ContentUris.parseId(channelUri)
				// Renders the drawable as an 80 dp square in pixels for the current density.
				val bitmap = mediaSourceList.toBitmap(
					DimenUtils.dpToPx(context, 80),
					DimenUtils.dpToPx(context, 80),
				)
				val logoUri = TvContract.buildChannelLogoUri(channelId)
				var isSuccess = false
				try {
					// PNG is lossless, so the quality argument of 100 has no effect on the output.
					contentResolver.openOutputStream(logoUri).use { output ->
						isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, output!!)
						output.flush()
					}
				} catch (error: SQLiteException) {
					Log.i("ChannelLogoUtils", "Failed to store the logo to the system content provider.\n", error)
				} catch (error: IOException) {
					Log.i("ChannelLogoUtils", "Failed to store the logo to the system content provider.\n", error)
				}

				// The key is recorded only after a successful compress, so a failed write is tried
				// again on the next run.
				if (isSuccess) {
					sharedPrefs.edit {
						putString("${internalProviderId}_logo", channelUri.toString())
					}
				}
			}
		}

		return channelUri
	}

	/**
	 * Items that are not playable get a bare intent that just opens StartupActivity. Playable
	 * items carry their type, id, title and any optional timing.
	 */
	private fun QuicksilverLauncherItem.createLaunchIntent() =
		Intent(context, StartupActivity::class.java).apply {
			if (!playable) return@apply

			putExtra("QuicksilverItemType", this@createLaunchIntent.type)
			putExtra("QuicksilverItemId", id)
			putExtra("QuicksilverTitle", displayTitle)
			subtitle?.let { putExtra("QuicksilverSubtitle", it) }
			durationMs?.let { putExtra("QuicksilverDurationMs", it) }
			// A zero or negative position is left out, so the receiver sees no resume point.
			positionMs?.takeIf { it > 0L }?.let { putExtra("QuicksilverPositionMs", it) }
		}

	private fun QuicksilverLauncherItem.getPosterArtUri(): Uri {
		// A remote image URL, when present, is used as is and skips the placeholder path.
		imageUrl?.toUri()?.let { return it }

		// Fall back to the placeholder resource served through the image provider
		val resourceUrl = Uri.Builder()
			.scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
			.authority(context.resources.getResourcePackageName(placeholder))
			.appendPath(context.resources.getResourceTypeName(placeholder))
			.appendPath(context.resources.getResourceEntryName(placeholder))
			.toString()
		// Wraps the android.resource URL of the placeholder as the "src" query parameter of a
		// content URI on the image provider authority. getSharedImageUri then turns that URI into
		// the value that is stored.
		val imageUri = Uri.Builder()
			.scheme(ContentResolver.SCHEME_CONTENT)
			.authority("dev.quicksilver.androidtv.integration.provider.ImageProvider")
			.appendQueryParameter("src", resourceUrl)
			.appendQueryParameter("v", "0.1.0-dev.152")
			.build()

		return getSharedImageUri(context, imageUri)
	}

	private suspend fun publishChannels(api: ApiClient) {
		// The network call runs on the IO dispatcher. Its ApiException propagates out of the lock
		// to doWork.
		val homeResponse = withContext(Dispatchers.IO) { api.getHome() }

		// Clears preview programs before any channel is touched, so each run rebuilds every row
		// from scratch rather than patching it.
		context.contentResolver.delete(ProgramsContract.CONTENT_URI, null, null)

		// The provider id here must equal "quicksilver:channel:" plus the internalProviderId
		// passed to upsertChannel, or the match at the provider-id check never succeeds.
		val continueWatchingChannel = ChannelValues().apply {
			values = ContentValues().apply {
				put("type", TvContract.Channels.TYPE_PREVIEW)
				put("display_name", context.getString(R.string.media_mgmt_select_media_title))
				put("internal_provider_id", "quicksilver:channel:quicksilver_continue_watching")
				put(
					"app_link_intent_uri",
					Intent(context, StartupActivity::class.java)
						.toUri(Intent.URI_INTENT_SCHEME)
						.toUri()
						.toString(),
				)
			}
		}
		// Only the continue-watching and next-up channels ask the system to be browsable. The two
		// recent rows are created but left for the user to enable.
		val continueWatchingUri = upsertChannel(
			internalProviderId = "quicksilver_continue_watching",
			displayName = context.getString(R.string.media_mgmt_select_media_title),
			channelValues = continueWatchingChannel,
			makeBrowsable = true,
		)

		val nextUpChannel = ChannelValues().apply {
			values = ContentValues().apply {
				put("type", TvContract.Channels.TYPE_PREVIEW)
				put("display_name", context.getString(R.string.auth_password_next))
				put("internal_provider_id", "quicksilver:channel:quicksilver_next_up")
				put(
					"app_link_intent_uri",
					Intent(context, StartupActivity::class.java)
						.toUri(Intent.URI_INTENT_SCHEME)
						.toUri()
						.toString(),
				)
			}
		}
		val nextUpUri = upsertChannel(
			internalProviderId = "quicksilver_next_up",
			displayName = context.getString(R.string.auth_password_next),
			channelValues = nextUpChannel,
			makeBrowsable = true,
		)

		val recentMoviesChannel = ChannelValues().apply {
			values = ContentValues().apply {
				put("type", TvContract.Channels.TYPE_PREVIEW)
				put("display_name", "${context.getString(R.string.recent_label)} ${context.getString(R.string.movies)}")
				put("internal_provider_id", "quicksilver:channel:quicksilver_recent_movies")
				put(
					"app_link_intent_uri",
					Intent(context, StartupActivity::class.java)
						.toUri(Intent.URI_INTENT_SCHEME)
						.toUri()
						.toString(),
				)
			}
		}
		val recentMoviesUri = upsertChannel(
			internalProviderId = "quicksilver_recent_movies",
			displayName = "${context.getString(R.string.recent_label)} ${context.getString(R.string.movies)}",
			channelValues = recentMoviesChannel,
			makeBrowsable = false,
		)

		val recentShowsChannel = ChannelValues().apply {
			values = ContentValues().apply {
				put("type", TvContract.Channels.TYPE_PREVIEW)
				put("display_name", "${context.getString(R.string.recent_label)} shows")
				put("internal_provider_id", "quicksilver:channel:quicksilver_recent_shows")
				put(
					"app_link_intent_uri",
					Intent(context, StartupActivity::class.java)
						.toUri(Intent.URI_INTENT_SCHEME)
						.toUri()
						.toString(),
				)
			}
		}
		val recentShowsUri = upsertChannel(
			internalProviderId = "quicksilver_recent_shows",
			displayName = "${context.getString(R.string.recent_label)} shows",
			channelValues = recentShowsChannel,
			makeBrowsable = false,
		)

		// Entries with an unknown itemType, or without the payload that matches their type, are
		// dropped silently.
		val continueWatchingItems = homeResponse.continueWatching.mapNotNull { homeItem ->
			when (homeItem.itemType) {
				"movie" -> homeItem.movie?.let { movie -> buildMovieItem(movie, api, context) }

				"episode" -> homeItem.episode?.let { ep -> buildEpisodeItem(ep, api, context) }

				else -> null
			}
		}
		val nextUpItems = homeResponse.nextUp.map { ep -> buildEpisodeItem(ep, api, context) }
		val recentMovieItems = homeResponse.recentMovies.map { movie -> buildMovieItem(movie, api, context) }
		// Shows are mapped inline rather than through a shared builder. Their added time,
		// converted with toEpochMillisSafe, becomes the last argument.
		val recentShowItems = homeResponse.recentShows.map { show ->
			QuicksilverLauncherItem(
				"series",
				show.id,
				show.title,
				show.year?.toString(),
				null,
				show.overview,
				2131231184,
				show.images.poster?.let { buildImageUrl(it, api, context, "series", show.id, "poster", 342) },
				1,
				5,
				5,
				null,
				null,
				null,
				null,
				null,
				show.addedAt?.toEpochMillisSafe(),
			)
		}

		// Local so it can reach context and the extension helpers. A null channel URI means
		// upsertChannel could not create the channel, so that row is skipped.
		fun publishProgramRow(items: List<QuicksilverLauncherItem>, channelUri: Uri?) {
			if (channelUri == null) {
				Log2.d("Skipping Quicksilver launcher channel because it was not available")

				return
			}

			val programs = items.map { item ->
				val builder = PreviewProgramBuilder()
				// Every program row is tied to its channel by the numeric id parsed from the
				// channel URI.
				builder.values.put("channel_id", ContentUris.parseId(channelUri))
				builder.values.put("type", item.previewType)
				builder.values.put("title", item.title)
				builder.values.put("episode_title", item.episodeTitle)
				builder.values.put(
					"short_description",
					item.description?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString() },
				)
				builder.values.put("poster_art_uri", item.getPosterArtUri().toString())
				builder.values.put("poster_art_aspect_ratio", item.aspectRatio)
				builder.values.put(
					"intent_uri",
					item.createLaunchIntent().toUri(Intent.URI_INTENT_SCHEME).toUri().toString(),
				)
				// Remaining time of the item
				builder.values.put(
					"duration_millis",
					((item.durationMs ?: 0L) - (item.positionMs ?: 0L)).coerceIn(0, Int.MAX_VALUE.toLong()).toInt(),
				)
				// A season number of 0 or below is left out, so no season label is shown.
				item.seasonNumber?.takeIf { season -> season > 0 }?.let { season ->
					builder.values.put("season_display_number", season.toString())
				}
				// episodeNumber only decides whether the field is set; the stored text comes from
				// episodeRange.
				item.episodeNumber?.takeIf { episode -> episode > 0 }?.let {
					builder.values.put("episode_display_number", item.episodeRange)
				}

				ProgramValues().apply { values = builder.values }.build()
			}

			// An empty item list inserts nothing but leaves the channel in place.
			context.contentResolver.bulkInsert(
				ProgramsContract.CONTENT_URI,
				programs.toTypedArray(),
			)
		}

		publishProgramRow(continueWatchingItems, continueWatchingUri)
		publishProgramRow(nextUpItems, nextUpUri)
		publishProgramRow(recentMovieItems, recentMoviesUri)
		publishProgramRow(recentShowItems, recentShowsUri)

		// Remove stale Quicksilver watch-next rows before syncing.
		val watchNextRows = mutableListOf<WatchNextProgramRow>()
		// Reads every watch-next row visible through the contract URI, using the row type's own
		// projection.
		context.contentResolver.query(
			WatchNextContract.CONTENT_URI,
			WatchNextProgramRow.projection,
			null,
			null,
			null,
		)?.use { cursor ->
			if (cursor.moveToFirst()) {
				do {
					watchNextRows.add(WatchNextProgramRow.fromCursor(cursor))
				} while (cursor.moveToNext())
			}
		}

		// Only rows whose provider id starts with "quicksilver:" are removed; others are left as
		// they are.
		watchNextRows
			.filter { row -> row.values.getAsString("internal_provider_id")?.startsWith("quicksilver:") == true }
			.forEach { row ->
				val rowId = row.values.getAsLong("_id") ?: -1L
				context.contentResolver.delete(
					ContentUris.withAppendedId(WatchNextContract.CONTENT_URI, rowId),
					null,
					null,
				)
			}

		// Only playable items enter watch next, continue watching first and then next up. An item
		// in both lists is inserted once, from continue watching.
		val watchNextItems = (continueWatchingItems + nextUpItems).filter { it.playable }.distinctBy { it.uniqueKey }

		// A single bulk insert covers all the deduplicated playable items.
		context.contentResolver.bulkInsert(
			WatchNextContract.CONTENT_URI,
			watchNextItems.map { item ->
				val builder = WatchNextValuesBuilder()
				// Rows are found for removal on the next run only if this key starts with
				// "quicksilver:".
				builder.values.put("internal_provider_id", item.uniqueKey)
				builder.values.put("type", item.previewType)
				builder.values.put("poster_art_aspect_ratio", item.watchNextAspectRatio)
				builder.values.put("title", item.title)
				builder.values.put("episode_title", item.episodeTitle)
				builder.values.put(
					"short_description",
					item.description?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString() },
				)
				builder.values.put("poster_art_uri", item.getPosterArtUri().toString())
				builder.values.put(
					"intent_uri",
					item.createLaunchIntent().toUri(Intent.URI_INTENT_SCHEME).toUri().toString(),
				)
				// Unlike preview programs, watch-next rows store the full duration, with the
				// position in its own field.
				item.durationMs?.let { duration ->
					builder.values.put("duration_millis", duration.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())
				}
				// A zero position is omitted, which also keeps the type below from becoming
				// CONTINUE.
				item.positionMs
					?.takeIf { position -> position > 0L }
					?.let { position ->
						builder.values.put(
							"last_playback_position_millis",
							position.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
						)
					}
				item.seasonNumber
					?.takeIf { season -> season > 0 }
					?.let { season -> builder.values.put("season_display_number", season.toString()) }
				if (item.episodeNumber != null && item.episodeNumber > 0) {
					builder.values.put("episode_display_number", item.episodeRange)
				}
				// Resumable entries continue, first episodes are new and everything else is next.
				val watchNextType = when {
					(item.positionMs ?: 0L) > 0L -> TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE
					// Example: position 0 and episode 1 give NEW, while a movie with no episode
					// number and no position gives NEXT. Any positive position wins over the
					// episode check.
					item.episodeNumber == 1 -> TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEW
					else -> TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT
				}
				builder.values.put("watch_next_type", watchNextType)
				// Items without an engagement time are stamped with the current time, which places
				// them by this run in the launcher's ordering.
				builder.values.put(
					"last_engagement_time_utc_millis",
					item.engagementTimeMs ?: Instant.now().toEpochMilli(),
				)

				WatchNextProgramRow().apply { values = builder.values }.build()
			}.toTypedArray(),
		)
	}
}
