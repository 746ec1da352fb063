/*
 * Shows the details of one movie or series in a leanback details fragment, chosen by the item id
 * and type in the fragment arguments. loadDetail first binds any cached detail, then always
 * refetches from the server. bindMovie or bindSeries turn the result into a hero row, an optional
 * season and episode row, and related-title rows in one ArrayObjectAdapter. Every asynchronous
 * result is checked against loadGeneration and the session id, so a result from an older load, a
 * destroyed view or another session is dropped. Hero buttons reach onHeroAction by numeric id, and
 * their choices change shared fields that the binders read on the next rebuild.
 */
package app.catalog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextClock
import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ClassPresenterSelector
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.ApiException
import api.Episode
import api.EpisodeTarget
import api.ItemKind
import api.MediaKind
import api.ApiClient as MediaServerClient
import api.MediaFile
import api.MediaStream
import api.MediaType
import api.MovieDetail
import api.RelatedTitle
import api.Season
import api.SeriesDetail
import app.common.detailCacheKey
import app.common.episodeQueueItem
import app.common.movieQueueItem
import app.common.queueOf
import app.common.seasonTitle
import app.episode.isResumable
import app.favorite.FavoriteUpdates
import app.format.codecLabel
import app.format.eyebrowText
import app.format.findStream
import app.rows.RowHeader
import app.image.buildImageUrl
import app.player.PlayerHub as PlaybackManager
import app.playback.sendPlaybackReport
import app.preference.UserPreferences
import app.quicksilver.SessionManager2 as ApiSession
import app.quicksilver.SizedList as QuicksilverQueue
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.SessionState
import app.quicksilver.imageFormatOf
import app.quicksilver.targetQueueItem
import app.rows.TitledRowPresenter
import app.season.SeasonRowPresenter
import app.ui.clearRetryError
import app.ui.dialog.showChoiceDialog
import app.ui.showRetryError
import ui.DimenUtils.dp
import app.catalog.QuicksilverCardRow as HeroRow
import app.catalog.QuicksilverHeroAction as HeroAction
import app.catalog.IconStyle as ActionKind
import app.catalog.QuicksilverStyle as HeroKind
import app.catalog.QuicksilverProgress as HeroProgress
import app.catalog.HighlightedChip as HighlightChip
import app.catalog.SeasonEntry as SeasonTab
import app.catalog.SeasonProgress as SeasonStatus
import app.catalog.EpisodeLine as EpisodeItem
import app.catalog.SeriesId as SeriesCardTarget
import app.catalog.MovieId as MovieCardTarget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Destinations
import navigation.Navigator
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * Holds all detail state for a single item. The adapter is created in onCreate and outlives any
 * one view, so a recreated view still finds the rows it showed before.
 */
class ItemDetailFragment : DetailsSupportFragment() {

    /**
     * Queue item for hero action 1. bindMovie sets it only when there is an unfinished position,
     * and bindSeries only when the next-up action is "resume". When it is null, no resume button
     * is built.
     */
    var resumeTarget: QuicksilverQueueItem? = null
    /**
     * Queue item for hero action 2, always starting at position 0. For a series it is null when
     * the next-up target carries no episode.
     */
    var startTarget: QuicksilverQueueItem? = null
    /**
     * The item that hero action 3 toggles; pressing the button sends the inverse of its watched
     * flag.
     */
    var itemState: WatchedTarget? = null
    /**
     * Wherever both are read, this wins over the favorite flag of the loaded movie or series. It
     * is set before the server call and restored if that call fails.
     */
    var favoriteOverride: Boolean? = null
    /**
     * Next-up result for a series. loadDetail seeds it from the cache only while it is still null,
     * and loadSeries replaces it with the server value.
     */
    var episodeTarget: EpisodeTarget? = null
    /**
     * Non-null only while a movie is bound; bindSeries clears it, and refreshActions uses it to
     * pick which binder to rerun.
     */
    var movie: MovieDetail? = null
    /**
     * Null means the automatic file choice. bindMovie resets it when the id is no longer among the
     * movie's files.
     */
    var selectedMediaFileId: Long? = null
    /**
     * At most one playback report is kept; each new report cancels the one before it.
     */
    var reportJob: Job? = null
    var backdropView: BackdropView? = null
    var loadJob: Job? = null
    /**
     * Raised on every new load, every watched change and every view destruction. Coroutines
     * capture the value and compare it in isCurrentItem, so superseded work binds nothing.
     */
    var loadGeneration = 0L
    var series: SeriesDetail? = null
    /**
     * Season picked by the user or by bindSeries. While its episodes are loading it can differ
     * from displayedSeasonId.
     */
    var selectedSeasonId: Long? = null
    /**
     * When true, and the selected season still exists, bindSeries keeps the selection instead of
     * choosing a default season.
     */
    var keepSelectedSeason = false
    /**
     * Cleared whenever the season changes, which makes buildSeriesRows choose the focus episode
     * itself.
     */
    var selectedEpisodeId: Long? = null
    /**
     * One-shot request to move focus into the episode list. buildSeriesRows consumes it once the
     * shown season is the selected one and has episodes.
     */
    var autoSelectEpisode = false
    /**
     * Season whose episodes the row currently shows, written by buildSeriesRows.
     */
    var displayedSeasonId: Long? = null
    var episodeJob: Job? = null

    /**
     * Koin resolves these lazily on first use, so they are not touched before the fragment is
     * attached.
     */
    val apiSession by inject<ApiSession>()
    val navigator by inject<Navigator>()
    val playbackManager by inject<PlaybackManager>()
    val userPreferences by inject<UserPreferences>()

    /**
     * Episodes per season id, filled from the cache or the server. A missing key means the season
     * is not loaded.
     */
    val seasonEpisodes = HashMap<Long, List<Episode>>()

    // Seasons whose cached episodes must be fetched again before they are trusted
    val staleSeasons = HashSet<Long>()

    /**
     * Passed to every SeasonEpisodesRow; the boolean asks selectSeason to move focus into the
     * episodes.
     */
    val seasonSelectionListener: (Long, Boolean) -> Unit = { seasonId, focusEpisodes ->
        selectSeason(seasonId, focusEpisodes)
    }

    /**
     * Dispatches by action id: 1 resume, 2 start, 3 toggle watched, 4 pick a media file, 5 toggle
     * favorite. The ids match the HeroAction ids built by the binders and the create*Action
     * helpers. When the field an action needs is null, the press does nothing.
     */
    fun onHeroAction(id: Long) {
        if (id == 1L) {
            val target = resumeTarget
            if (target != null) {
                playItem(target)
                return
            }
        } else if (id == 2L) {
            val target = startTarget
            if (target != null) {
                playItem(target)
                return
            }
        } else if (id == 3L) {
            val target = itemState
            if (target != null) {
                // setWatched suspends, so it runs in the view lifecycle scope and is cancelled if
                // the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch { setWatched(target, !target.watched) }
                return
            }
        } else if (id == 4L) {
            val movie = movie
            if (movie != null) {
                val mediaFiles = movie.mediaFiles as List<MediaFile>
                // The picker needs at least two files; bindMovie shows action 4 only in that case.
                if (mediaFiles.size >= 2) {
                    // The first label is the automatic choice. Each file's label is its name, or
                    // its uppercased format when the name is blank, plus the format when it
                    // differs from the name, plus the bitrate in whole Mbps. Example: name
                    // "Extended", format "mkv", bitrate 24,500,000 gives "Extended - MKV - 24
                    // Mbps", because integer division drops the .5.
                    val labels = listOf(getString(2131886822)) + mediaFiles.map { file ->
                        val format = file.format
                        val name = file.name?.takeIf { !it.isBlank() } ?: format.uppercase(Locale.ROOT)
                        buildList {
                            add(name)
                            if (!name.equals(format, ignoreCase = true)) {
                                add(format.uppercase(Locale.ROOT))
                            }
                            file.bitrate.takeIf { it > 0L }?.let { add("${it / 1000000} Mbps") }
                        }.joinToString(" - ")
                    }
                    // Index 0 is the automatic choice, media files follow
                    val selectedIndex = mediaFiles.indexOfFirst { it.id == selectedMediaFileId } + 1
                    showChoiceDialog(requireContext(), getString(2131886847), labels, selectedIndex) { index ->
                        selectedMediaFileId = mediaFiles.getOrNull(index - 1)?.id
                        refreshActions()
                    }
                    return
                }
            }
        } else if (id == 5L) {
            // The favorite toggle needs a session; without one the press is ignored.
            val session = apiSession.stateHolder.sessionState.value ?: return
            val movie = movie
            val series = series
            val mediaType: MediaKind
            val itemId: Long
            val favorite: Boolean?
            if (movie != null) {
                mediaType = MediaKind.Movie
                itemId = movie.id
                favorite = favoriteOverride ?: movie.favorite
            } else {
                if (series == null) {
                    return
                }
                mediaType = MediaKind.Series
                itemId = series.id
                favorite = favoriteOverride ?: series.favorite
            }
            // A null favorite means no favorite button was built, so there is nothing to toggle.
            if (favorite == null) {
                return
            }
            val newFavorite = !favorite
            // The UI flips before the server call; the hero is rebuilt at once with the new state.
            favoriteOverride = newFavorite
            refreshActions()
            val sessionId = session.sessionId
            // The cached detail under the screen's own key is patched too, so a later cached bind
            // shows the new favorite state.
            val cacheKey = detailCacheKey(requireArguments().getLong("item_id"), getItemType())
            val cache = apiSession.cache
            val updated: Any? = if (getItemType() == "series") {
                (cache.get(sessionId, cacheKey) as SeriesDetail?)?.copy(favorite = newFavorite)
            } else {
                (cache.get(sessionId, cacheKey) as MovieDetail?)?.copy(favorite = newFavorite)
            }
            if (updated != null) {
                cache.put(cacheKey, sessionId, updated, apiSession.stateHolder.sessionState.value?.sessionId ?: -1L)
            }
            val itemKey = detailCacheKey(itemId, getItemType())
            // Reverts only when the call failed and the override still holds the value this toggle
            // set, so a later toggle is not undone. It also drops the cached detail so the next
            // load refetches it.
            val onResult: (Boolean) -> Unit = { success ->
                if (!success && favoriteOverride == newFavorite) {
                    favoriteOverride = favorite
                    apiSession.cache.remove(itemKey)
                    refreshActions()
                }
            }
            val currentSession = apiSession.stateHolder.sessionState.value
            if (currentSession != null) {
                val api = currentSession.api
                // Each update waits for the previous one to finish, so quick repeated toggles
                // reach the server in the order they were made.
                val previous = FavoriteUpdates.job
                // Runs outside the view lifecycle so the update survives leaving the screen
                FavoriteUpdates.job = ProcessLifecycleOwner.get().lifecycleScope.launch {
                    previous?.join()
                    val success = try {
                        // Only ApiException counts as failure and triggers the revert; other
                        // exceptions are not caught here.
                        withContext(Dispatchers.IO) { api.favoriteToggle(mediaType, itemId, newFavorite) }
                        true
                    } catch (e: ApiException) {
                        false
                    }
                    onResult(success)
                }
                return
            }
            // No session when sending is handled like a failed call, restoring the previous state.
            onResult(false)
        }
    }

    /**
     * A different season clears the selected episode, sets keepSelectedSeason so a later
     * bindSeries keeps this choice, and rebuilds the rows at once. The previously displayed season
     * stays on screen until the new one loads. Pressing the same season again rebuilds only when
     * focus is requested.
     */
    fun selectSeason(seasonId: Long, focusEpisodes: Boolean) {
        val session = apiSession.stateHolder.sessionState.value ?: return
        val api = session.api
        autoSelectEpisode = focusEpisodes
        val current = selectedSeasonId
        if (current == null || seasonId != current) {
            selectedSeasonId = seasonId
            selectedEpisodeId = null
            keepSelectedSeason = true
            buildSeriesRows(api)
        } else if (focusEpisodes) {
            buildSeriesRows(api)
        }
        // Episodes are fetched again when missing, marked stale or focus is requested. Any earlier
        // fetch is cancelled so only the latest selection lands.
        if (!seasonEpisodes.containsKey(seasonId) || staleSeasons.contains(seasonId) || focusEpisodes) {
            episodeJob?.cancel()
            episodeJob = viewLifecycleOwner.lifecycleScope.launch(block = SeasonEpisodesLoader(this, seasonId, session))
        }
    }

    /**
     * Raising the generation and cancelling loadJob first stops an in-flight detail load from
     * binding data from before the change. After the server update it drops the cached detail, the
     * cached next-up target and every cached season list, then reloads with this generation.
     */
    suspend fun setWatched(target: WatchedTarget, watched: Boolean) {
        val generation = loadGeneration + 1L
        loadGeneration = generation
        loadJob?.cancel()
        val session = apiSession.stateHolder.sessionState.value ?: return
        try {
            val api = session.api
            // The update block runs on the IO dispatcher; any ApiException from it reaches the
            // catch below.
            withContext(Dispatchers.IO, WatchStateUpdater(watched, api, target))
            if (!isCurrentItem(generation, session.sessionId)) {
                return
            }
            apiSession.cache.remove(detailCacheKey(requireArguments().getLong("item_id"), getItemType()))
            apiSession.cache.remove("seriesTarget:" + requireArguments().getLong("item_id"))
            for (seasonId in seasonEpisodes.keys) {
                apiSession.cache.remove("seasonEpisodes:$seasonId")
            }
            // Only the selected and displayed seasons stay in memory, so the episode row keeps
            // content while reloading. Example: seasons 10, 11 and 12 loaded with 11 selected and
            // shown leaves only 11.
            seasonEpisodes.keys.retainAll(setOfNotNull(selectedSeasonId, displayedSeasonId))
            staleSeasons.clear()
            val displayed = displayedSeasonId
            if (displayed != null && displayed != selectedSeasonId) {
                // A displayed season other than the selected one is marked stale, so selectSeason
                // refetches it. loadSeries itself refetches the selected season.
                staleSeasons.add(displayed)
            }
            loadDetail(generation)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never treated as a failed update.
            throw e
        } catch (e: ApiException) {
            Timber.e(e, "Unable to update Quicksilver watched state")
            if (isCurrentItem(generation, session.sessionId)) {
                // The retry repeats the same target and watched value.
                showRetryError(2131886823) {
                    viewLifecycleOwner.lifecycleScope.launch { setWatched(target, watched) }
                }
            }
        }
    }

    /**
     * Adds nothing for an empty list. Otherwise it builds one card per title with the subtitle
     * "year - rating to one decimal - first genre". Example: 2019, 7.46 and "Drama" give "2019 -
     * 7.5 - Drama"; with all three missing the subtitle is null. String.format uses the default
     * locale, so the decimal separator can vary.
     */
    fun addItemRow(rows: MutableList<Any>, api: MediaServerClient, title: String, items: List<RelatedTitle>) {
        if (items.isEmpty()) {
            return
        }
        val cardRow = ArrayObjectAdapter(CardPresenter(1))
        for (item in items) {
            val id = item.id
            val itemType = item.itemType.lowercase(Locale.ROOT)
            val isSeries = itemType == "series"
            val poster = item.images.poster
            val yearStr = item.year?.toString()
            val ratingStr = item.communityRating?.let { String.format("%.1f", it) }
            val subtitle = listOfNotNull(yearStr, ratingStr, item.genres.firstOrNull())
                .joinToString(" - ")
                .takeIf { !it.isBlank() }
            val icon = if (isSeries) 2131231184 else 2131231185
            val imageUrl = poster?.let { buildImageUrl(it, api, itemType, item.id, "poster", 342) }
            val blurHash = poster?.blurHash
            // Cards fall back to a 2/3 width-to-height ratio when the poster reports none.
            val widthRatio = poster?.aspectRatio ?: 0.6666666666666666
            val target = if (isSeries) SeriesCardTarget(id) else MovieCardTarget(id)
            cardRow.add(CardItem(item.title, subtitle, icon, imageUrl, blurHash, widthRatio, 0, false, target, item.sortTitle))
        }
        rows.add(TitledRow(RowHeader(5, title, false), cardRow))
    }

    /**
     * Wraps the view from super. The backdrop goes into a container that super's layout must
     * provide (it is skipped if absent), and a clock is added on top. The result is wrapped in
     * DetailRootView, which onViewCreated casts to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = requireNotNull(super.onCreateView(inflater, container, savedInstanceState))
        val rootView = view as ViewGroup
        val context = requireContext()
        val backdrop = BackdropView(context)
        val backdropContainer = rootView.findViewById<ViewGroup>(2131427522)
        if (backdropContainer != null) {
            backdropContainer.addView(backdrop, FrameLayout.LayoutParams(-1, -1))
        }
        backdropView = backdrop

        // The preference is read once per view creation; a change applies the next time the view
        // is created.
        val behavior = userPreferences[UserPreferences.clockBehavior]
        val timeView = TextClock(context).apply {
            format12Hour = "h:mm"
            format24Hour = "k:mm"
            textSize = 16f
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            setTextColor(context.getColor(2131099858))
            setShadowLayer(dp(context, 4).toFloat(), 0f, dp(context, 1).toFloat(), -872415232)
            isFocusable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // The first two preference values show the clock and the next two hide it; any other
            // ordinal throws.
            visibility = when (behavior.ordinal) {
                0, 1 -> View.VISIBLE
                2, 3 -> View.GONE
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val layoutParams = FrameLayout.LayoutParams(-2, -2, 8388661).apply {
            topMargin = dp(context, 14)
            marginEnd = dp(context, 32)
        }
        timeView.layoutParams = layoutParams
        rootView.addView(timeView)
        // onViewCreated casts the view to DetailRootView, so this wrapper type must stay.
        return DetailRootView(context, rootView)
    }

    override fun onDestroyView() {
        // Raising the generation makes any coroutine that resumes after this fail isCurrentItem.
        // Clearing backdropView makes setBackdrop a no-op until the view is recreated.
        loadGeneration += 1L
        loadJob?.cancel()
        loadJob = null
        episodeJob?.cancel()
        episodeJob = null
        backdropView = null
        super.onDestroyView()
    }

    /**
     * Pins the focused row at a fixed 12dp below the top padding instead of using leanback's
     * default alignment. The item alignment offset is turned off so a row's top edge is what
     * aligns. This runs on every start and does nothing before the rows fragment has its grid.
     */
    override fun onStart() {
        super.onStart()
        val grid = rowsSupportFragment?.verticalGridView ?: return
        val context = grid.context
        val paddingTop = dp(context, 12)
        grid.setPadding(grid.paddingLeft, paddingTop, grid.paddingRight, 0)
        grid.clipToPadding = true
        grid.windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
        grid.windowAlignmentOffset = paddingTop
        grid.windowAlignmentOffsetPercent = BaseGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED
        grid.itemAlignmentViewId = View.NO_ID
        grid.itemAlignmentOffset = 0
        grid.itemAlignmentOffsetPercent = BaseGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty adapter, for example after view recreation, skips the placeholder. Otherwise
        // a non-blank seed title gives a hero with no actions or overview until the real detail
        // binds.
        if ((adapter as ArrayObjectAdapter).size() == 0) {
            // Show a placeholder hero from the launch arguments until the detail is loaded
            val title = requireArguments().getString("seed_title")?.takeIf { !it.isBlank() }
            if (title != null) {
                val subtitle = requireArguments().getString("seed_subtitle")?.takeIf { !it.isBlank() }
                val isSeries = getItemType() == "series"
                val kind = if (isSeries) HeroKind.Series else HeroKind.Movie
                val eyebrow = getString(if (isSeries) 2131886797 else 2131886796)
                val details = if (subtitle != null) listOf(TextChip(subtitle)) else emptyList()
                val icon = if (isSeries) 2131231184 else 2131231185
                val rows = listOf(
                    HeroRow(kind, eyebrow, title, details, "", null, null, null, icon, false, null, emptyList<Any>(), emptyList<Any>(), ::onHeroAction)
                )
                (adapter as ArrayObjectAdapter).setItems(rows, ItemDiffCallback.ROW_DIFF)
            }
        }
        // The loading view appears only when no placeholder was shown, and only after 300 ms. The
        // runnable is removed first so repeated view creation never queues it twice.
        if ((adapter as ArrayObjectAdapter).size() == 0) {
            val rootView = view as DetailRootView
            val runnable = rootView.showLoadingRunnable
            rootView.removeCallbacks(runnable)
            rootView.loadingView.visibility = View.GONE
            rootView.postDelayed(runnable, 300L)
        }
        // Every view creation starts a fresh load under a new generation, even when cached rows
        // are already on screen.
        loadJob?.cancel()
        loadGeneration += 1L
        val generation = loadGeneration
        loadJob = viewLifecycleOwner.lifecycleScope.launch { loadDetail(generation) }
    }

    /**
     * Returning null leaves the details screen without a title view.
     */
    override fun onInflateTitleView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    /**
     * Adds the suggestions row, then the studio row, but the studio row only for a non-blank
     * studio name; addItemRow skips either row when it has no titles.
     */
    fun addRelatedRows(
        rows: MutableList<Any>,
        api: MediaServerClient,
        suggestions: List<RelatedTitle>,
        studioName: String?,
        studioItems: List<RelatedTitle>
    ) {
        addItemRow(rows, api, getString(2131886461), suggestions)
        if (studioName != null && !studioName.isBlank()) {
            addItemRow(rows, api, getString(2131886668, studioName), studioItems)
        }
    }

    /**
     * Loads only when the URL differs from the last one, so rebinds do not reload the same image.
     * A null URL cancels any pending load, clears the image and hides the fade view.
     */
    fun setBackdrop(backdrop: String?, blurhash: String?) {
        val rootView = backdropView ?: return
        val format = apiSession.sessionToken.value as String?
        val imageFormat = format?.let { imageFormatOf(it) }
        val fadeView = rootView.fadeView
        if (backdrop != rootView.imageUrl) {
            rootView.imageUrl = backdrop
            if (backdrop == null) {
                val imageView = rootView.imageView
                imageView.cancelLoad()
                imageView.setImageDrawable(null)
                fadeView.visibility = View.INVISIBLE
                return
            }
            fadeView.visibility = View.VISIBLE
            // Loaded at a 16:9 ratio, with the blurhash passed along for the load.
            rootView.imageView.load(backdrop, blurhash, null, 1.7777777777777777, 24, imageFormat, true)
        }
    }

    /**
     * A null favorite means the server gave no flag, and then no favorite button is shown.
     */
    fun createFavoriteAction(favorite: Boolean?): HeroAction? = when (favorite) {
        true -> HeroAction(5L, getString(2131886812), 2131230986, ActionKind.Icon)
        false -> HeroAction(5L, getString(2131886793), 2131230987, ActionKind.Icon)
        null -> null
    }

    /**
     * True only when no newer load began, the fragment is still added, and the current session has
     * the captured id. Example: a load started under generation 4 is dropped once a watched toggle
     * raises it to 5.
     */
    fun isCurrentItem(generation: Long, sessionId: Long): Boolean {
        if (generation == loadGeneration && isAdded) {
            val session = apiSession.stateHolder.sessionState.value
            if (session != null && session.sessionId == sessionId) {
                return true
            }
        }
        return false
    }

    /**
     * A missing argument means "movie", and any value other than "series" is handled as a movie.
     */
    fun getItemType(): String = requireArguments().getString("item_type") ?: "movie"

    /**
     * Binds cached data first, then refetches. Cancellation is rethrown and an ApiException shows
     * a retry only while the load is still current.
     */
    suspend fun loadDetail(generation: Long) {
        val session = apiSession.stateHolder.sessionState.value ?: return
        val api = session.api
        val sessionId = session.sessionId
        val itemType = getItemType()
        val itemId = requireArguments().getLong("item_id")
        val cacheKey = detailCacheKey(itemId, itemType)
        // Show cached data first, then refresh from the server
        if (itemType == "series") {
            val cached = apiSession.cache.get(sessionId, cacheKey) as SeriesDetail?
            if (cached != null) {
                // The cached next-up target is used only if none is known yet, since bindSeries
                // reads episodeTarget.
                if (episodeTarget == null) {
                    episodeTarget = apiSession.cache.get(sessionId, "seriesTarget:$itemId") as EpisodeTarget?
                }
                if (isCurrentItem(generation, sessionId)) {
                    // Only seasons not yet in memory are filled from the cache, so episodes
                    // already loaded are not replaced by older cached ones.
                    val missing = (cached.seasons as List<Season>).filter { !seasonEpisodes.containsKey(it.id) }
                    for (season in missing) {
                        val episodes = apiSession.cache.get(sessionId, "seasonEpisodes:${season.id}") as List<Episode>?
                        if (episodes != null) {
                            seasonEpisodes[season.id] = episodes
                        }
                    }
                    bindSeries(api, cached)
                }
            }
        } else {
            val cached = apiSession.cache.get(sessionId, cacheKey) as MovieDetail?
            if (cached != null && isCurrentItem(generation, sessionId)) {
                bindMovie(api, cached)
            }
        }
        // The server refresh always runs, even right after a cached bind.
        try {
            if (itemType == "series") {
                // Series loading is handed to loadSeries; its ApiExceptions reach the catch below
                // as well.
                loadSeries(session, generation, itemId)
                return
            }
            val movie = withContext(Dispatchers.IO) { api.getMovie(itemId) }
            if (!isCurrentItem(generation, session.sessionId)) {
                return
            }
            apiSession.cache.put(cacheKey, session.sessionId, movie, apiSession.stateHolder.sessionState.value?.sessionId ?: -1L)
            bindMovie(api, movie)
            // The report goes out after the bind, with the currently chosen file id.
            reportPlayback(api, ItemKind.Movie, itemId, selectedMediaFileId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            Timber.e(e, "Unable to load Quicksilver detail")
            if (isCurrentItem(generation, session.sessionId)) {
                // The retry raises the generation and replaces loadJob, exactly like a new view
                // load.
                showRetryError(2131886803) {
                    loadJob?.cancel()
                    loadGeneration += 1L
                    val next = loadGeneration
                    loadJob = viewLifecycleOwner.lifecycleScope.launch { loadDetail(next) }
                }
            }
        }
    }

    /**
     * Keeps the result only if the fragment is still added and the session is unchanged; this path
     * does not check the generation. Storing clears the stale mark and caches the list. The rows
     * are rebuilt only when this season is the selected one and a view exists. Fetch errors
     * propagate to the caller.
     */
    suspend fun loadSeasonEpisodes(api: MediaServerClient, sessionId: Long, seasonId: Long) {
        val episodes = withContext(Dispatchers.IO) { api.getSeasonEpisodes(seasonId) }
        if (isAdded) {
            val session = apiSession.stateHolder.sessionState.value
            if (session != null && session.sessionId == sessionId) {
                seasonEpisodes[seasonId] = episodes
                staleSeasons.remove(seasonId)
                apiSession.cache.put(
                    "seasonEpisodes:$seasonId",
                    sessionId,
                    episodes,
                    apiSession.stateHolder.sessionState.value?.sessionId ?: -1L
                )
                val selected = selectedSeasonId
                if (selected != null && seasonId == selected && view != null) {
                    buildSeriesRows(api)
                }
            }
        }
    }

    /**
     * Fetches detail and next-up target at once. coroutineScope makes a failure in either cancel
     * the other and reach loadDetail's catch.
     */
    suspend fun loadSeries(session: SessionState, generation: Long, seriesId: Long) {
        val api = session.api
        val (series, target) = coroutineScope {
            val detail = async(Dispatchers.IO) { api.getSeries(seriesId) }
            val nextUp = async(Dispatchers.IO) { api.getSeriesTarget(seriesId) }
            detail.await() to nextUp.await()
        }
        if (isCurrentItem(generation, session.sessionId)) {
            // The target must be stored before bindSeries, which derives resumeTarget, startTarget
            // and the default season from it.
            episodeTarget = target
            // Reports the next-up episode; reportPlayback does nothing when the target has no
            // episode.
            reportPlayback(api, ItemKind.Episode, target.episode?.id, null)
            apiSession.cache.put(
                "seriesTarget:$seriesId",
                session.sessionId,
                target,
                apiSession.stateHolder.sessionState.value?.sessionId ?: -1L
            )
            apiSession.cache.put(
                detailCacheKey(seriesId, "series"),
                session.sessionId,
                series,
                apiSession.stateHolder.sessionState.value?.sessionId ?: -1L
            )
            bindSeries(api, series)
            // Set only after binding, so the first binds pick the default season from fresh data
            // and later binds keep the current selection.
            keepSelectedSeason = true
            val seasonId = selectedSeasonId
            if (seasonId != null) {
                // The selected season is always refetched here, replacing any fetch started by
                // selectSeason.
                episodeJob?.cancel()
                loadSeasonEpisodes(api, session.sessionId, seasonId)
            }
        }
    }

    fun createWatchedAction(watched: Boolean): HeroAction {
        if (watched) {
            return HeroAction(3L, getString(2131886460), 2131230995, ActionKind.Icon)
        }
        return HeroAction(3L, getString(2131886459), 2131230941, ActionKind.Icon)
    }

    /**
     * Replaces the whole queue with this single item, then opens the player at the item's start
     * position.
     */
    fun playItem(item: QuicksilverQueueItem) {
        queueOf(playbackManager).clear()
        queueOf(playbackManager).add(QuicksilverQueue(listOf(item)))
        navigator.navigate(Destinations.playerPosition(item.startPositionMs))
    }

    /**
     * Does nothing without a session or a view. When a movie is bound it is rebound, otherwise the
     * series rows are rebuilt.
     */
    fun refreshActions() {
        val session = apiSession.stateHolder.sessionState.value ?: return
        val api = session.api
        if (view != null) {
            val movie = movie
            if (movie != null) {
                bindMovie(api, movie)
                return
            }
            buildSeriesRows(api)
        }
    }

    /**
     * Builds every row from the current fields without any network call, then hands the list to
     * the adapter with ROW_DIFF. It is called after any change to selection, episodes, targets or
     * overrides.
     */
    fun buildSeriesRows(api: MediaServerClient) {
        val series = series ?: return
        val seriesId = series.id
        val seasons = series.seasons as List<Season>
        val images = series.images
        val backdrop = images.backdrop
        val poster = images.poster
        val backdropUrl = backdrop?.let { buildImageUrl(it, api, "series", seriesId, "backdrop", 1280) }
        val posterUrl = poster?.let { buildImageUrl(it, api, "series", seriesId, "poster", 342) }
        val rows = buildList<Any> {
            val eyebrow = eyebrowText(getString(2131886797), series.genres)
            val title = series.title
            val seasonCount = seasons.size
            val yearChip = series.year?.let { TextChip(it.toString()) }
            val ratingChip = series.officialRating?.trim()?.takeIf { it.isNotEmpty() }?.let { TextChip(it) }
            // Example: 3 seasons gives "3 seasons", 1 gives "1 season", and 0 gives no chip.
            val seasonsChip = seasonCount.takeIf { it > 0 }?.let { TextChip(if (it == 1) "1 season" else "$it seasons") }
            val communityChip = communityChip(series.communityRating)
            val unwatchedChip = series.unwatchedCount?.takeIf { it > 0L }?.let { HighlightChip("$it unwatched") }
            val details = listOfNotNull(yearChip, ratingChip, seasonsChip, communityChip, unwatchedChip)
            val overview = series.overview ?: ""
            val logoUrl = images.logo?.let { buildImageUrl(it, api, "series", seriesId, "logo", 600) }
            val posterBlurHash = poster?.blurHash
            // The hero is in poster-only mode when there is a poster but no backdrop.
            val posterOnly = backdropUrl == null && posterUrl != null
            val playIcon = 2131230969
            val target = episodeTarget
            val targetEpisode = target?.episode
            val watched = itemState?.watched == true
            val favorite = favoriteOverride ?: series.favorite
            // With a resume target the primary button resumes and action 2 becomes a secondary
            // button with no icon. Otherwise the start button is primary and is labeled by the
            // next-up action. Neither button appears when no target exists.
            val actions = buildList {
                if (resumeTarget != null) {
                    add(HeroAction(1L, episodeActionLabel(getString(2131886813), targetEpisode), playIcon, ActionKind.Primary))
                    add(HeroAction(2L, getString(2131886801), null, ActionKind.Secondary))
                } else if (startTarget != null) {
                    val label = when (target?.action) {
                        "playNext" -> getString(2131886810)
                        "playAgain" -> getString(2131886500)
                        else -> getString(2131886499)
                    }
                    add(HeroAction(2L, episodeActionLabel(label, targetEpisode), playIcon, ActionKind.Primary))
                }
                add(createWatchedAction(watched))
                createFavoriteAction(favorite)?.let { add(it) }
            }
            add(
                HeroRow(
                    HeroKind.Series, eyebrow, title, details, overview, logoUrl, posterUrl, posterBlurHash,
                    2131231184, posterOnly, null, actions, emptyList<Any>(), ::onHeroAction
                )
            )

            if (seasons.isNotEmpty()) {
                // Prefer a season whose episodes are loaded, so the row does not flicker while loading
                val shownSeasonId = selectedSeasonId?.takeIf { seasonEpisodes.containsKey(it) }
                    ?: displayedSeasonId?.takeIf { id -> seasonEpisodes.containsKey(id) && seasons.any { it.id == id } }
                    ?: selectedSeasonId
                // Example: moving from season 1 (loaded) to season 2 (not loaded) keeps season 1
                // shown until season 2 arrives. If no season is loaded, the selected one is shown
                // with an empty list.
                displayedSeasonId = shownSeasonId
                val season = seasons.firstOrNull { it.id == shownSeasonId }
                val sortedEpisodes = shownSeasonId?.let { seasonEpisodes[it] }
                    ?.sortedWith(compareBy<Episode>({ it.number }, { it.endNumber }, { it.id }))
                val nextTarget = episodeTarget
                // The next-up marker is shown only for the resume, playNext and play actions.
                val nextEpisodeId = nextTarget?.episode?.id?.takeIf {
                    nextTarget.action == "resume" || nextTarget.action == "playNext" || nextTarget.action == "play"
                }
                val episodeItems = if (season == null) {
                    emptyList()
                } else {
                    (sortedEpisodes ?: emptyList()).map { episode ->
                        val isNext = nextEpisodeId != null && episode.id == nextEpisodeId
                        val state = episode.watchState
                        val runtime = episode.runtimeMs
                        val number = episode.number
                        // The resume position is kept only for episodes that isResumable accepts
                        // and that have a watch state.
                        val resumePosition = if (state != null && isResumable(episode)) state.positionMs else null
                        // Example: number 3 with endNumber 4 gives "03-04"; an endNumber not above
                        // number adds nothing.
                        val endLabel = episode.endNumber?.takeIf { it > number }?.let { String.format("-%02d", it) } ?: ""
                        val numberLabel = String.format("%02d", number) + endLabel
                        val episodeTitle = episode.title.takeIf { !it.isBlank() } ?: getString(2131886799, number)
                        val durationMs = runtime ?: (episode.mediaFiles as List<MediaFile>).firstOrNull()?.durationMs
                        // Falls back to the first file's duration. Example: 2,700,000 ms gives
                        // "45m", 20,000 ms rounds to 0 and gives "<1m", and zero or null gives no
                        // label.
                        val runtimeLabel = durationMs?.takeIf { it > 0L }?.let {
                            val minutes = (it / 60000.0).roundToLong()
                            if (minutes > 0L) "${minutes}m" else "<1m"
                        }
                        val isWatched = state != null && state.played
                        val progress = if (isResumable(episode) && state != null) {
                            // The denominator is the watch state's duration, or else the episode
                            // runtime. Example: 600,000 of 2,400,000 gives 0.25, clamped to 0..1,
                            // and no positive duration gives no bar.
                            val duration = state.durationMs.takeIf { it > 0L } ?: runtime?.takeIf { it > 0L }
                            duration?.let { (state.positionMs.toDouble() / it).toFloat().coerceIn(0f, 1f) }
                        } else {
                            null
                        }
                        val resumeItem = resumePosition?.let { episodeQueueItem(episode, series, season, it) }
                        val playItem = episodeQueueItem(episode, series, season, 0L)
                        EpisodeItem(episode.id, numberLabel, episodeTitle, runtimeLabel, isWatched, isNext, progress, resumeItem, playItem)
                    }
                }

                // Keeps the user's episode if it is in the shown list. Otherwise focus goes to the
                // next-up episode, else the first resumable one, else the first not played, else
                // the first episode.
                val focusedEpisodeId = selectedEpisodeId?.takeIf { id -> episodeItems.any { it.id == id } } ?: run {
                    val candidates = sortedEpisodes ?: emptyList()
                    val targetEpisodeId = nextTarget?.episode?.id
                    val focusEpisode = candidates.firstOrNull { targetEpisodeId != null && it.id == targetEpisodeId }
                        ?: candidates.firstOrNull { isResumable(it) }
                        ?: candidates.firstOrNull { it.watchState?.played != true }
                        ?: candidates.firstOrNull()
                    focusEpisode?.id
                }

                // The focus request applies only when the selected season is the one shown and has
                // episodes. It is then cleared, so only one build moves focus.
                val focusEpisodes = autoSelectEpisode && episodeItems.isNotEmpty() && shownSeasonId == selectedSeasonId
                if (focusEpisodes) {
                    autoSelectEpisode = false
                }

                // Tabs are sorted by season number, then id, so the order does not depend on
                // server order.
                val tabs = seasons.sortedWith(compareBy<Season>({ it.number }, { it.id })).map { item ->
                    val isSelected = selectedSeasonId != null && item.id == selectedSeasonId
                    val seasonPoster = item.images.poster
                    // Uses the season's own poster when available, else the series poster. The ===
                    // check decides whether the URL is built for the season id or the series id.
                    val image = seasonPoster?.takeIf { it.available } ?: poster?.takeIf { it.available }
                    val ownPoster = image != null && image === seasonPoster
                    val count = item.episodeCount
                    val unwatched = item.unwatchedCount
                    // Example with 10 episodes: 3 unwatched gives "7 of 10 watched", 0 unwatched
                    // gives "10 episodes · watched" with the flag set, and null or 10 or more
                    // unwatched gives "10 episodes". A count of 0 gives an empty status.
                    val status = if (count <= 0L) {
                        SeasonStatus("", false)
                    } else {
                        val countLabel = if (count != 1L) "$count episodes" else "1 episode"
                        if (unwatched != null && unwatched < count) {
                            if (unwatched <= 0L) {
                                SeasonStatus("$countLabel \u00b7 watched", true)
                            } else {
                                SeasonStatus("${count - unwatched} of $count watched", false)
                            }
                        } else {
                            SeasonStatus(countLabel, false)
                        }
                    }
                    val imageUrl = image?.let {
                        buildImageUrl(it, api, if (ownPoster) "season" else "series", if (ownPoster) item.id else seriesId, "poster", 342)
                    }
                    SeasonTab(item.id, seasonTitle(item), status, isSelected, imageUrl, image?.blurHash)
                }

                val seasonSubtitle = if (season != null) {
                    val loadedCount = sortedEpisodes?.size
                    // The year is the first four characters of premiereDate, used only when all
                    // are digits; "2021-09-14" gives "2021".
                    val year = season.premiereDate?.take(4)?.takeIf { it.length == 4 && it.all { c -> c.isDigit() } }
                    // The loaded list size wins over the season's reported count. Together these
                    // parts form "<season title> · 2021 · 8 episodes".
                    val episodeCount = loadedCount?.toLong()?.takeIf { it > 0L } ?: season.episodeCount.takeIf { it > 0L }
                    val countLabel = episodeCount?.let { if (it != 1L) "$it episodes" else "1 episode" }
                    listOfNotNull(seasonTitle(season), year, countLabel).joinToString(" \u00b7 ")
                } else {
                    null
                }
                val subtitle = seasonSubtitle ?: ""
                val note = season?.let {
                    val unwatched = it.unwatchedCount
                    // One note is used when unwatchedCount is exactly 0, the other when it is null
                    // or nonzero.
                    getString(if (unwatched == null || unwatched != 0L) 2131886806 else 2131886805)
                }
                add(SeasonEpisodesRow(tabs, shownSeasonId, subtitle, note, episodeItems, focusedEpisodeId, focusEpisodes, seasonSelectionListener))
            }
            // Only the first studio names the studio row.
            addRelatedRows(this, api, series.titlesYouMightLike as List<RelatedTitle>, series.studios.firstOrNull() as String?, series.moreFromStudio as List<RelatedTitle>)
        }
        (adapter as ArrayObjectAdapter).setItems(rows, ItemDiffCallback.ROW_DIFF)
    }

    /**
     * Derives the resume and start targets, the watched state and the backdrop from the movie,
     * then builds the hero and related rows. The targets use the chosen media file, or null for
     * the automatic choice.
     */
    fun bindMovie(api: MediaServerClient, movie: MovieDetail) {
        clearRetryError()
        this.movie = movie
        val state = movie.watchState
        val movieId = movie.id
        val images = movie.images
        val mediaFiles = movie.mediaFiles as List<MediaFile>
        val watched = state != null && state.played
        // Resume applies only to a positive position on an unwatched movie.
        val resumePosition = state?.positionMs?.takeIf { it > 0L && !watched }
        // Watched gives PlayAgain. A resume position turns action 2 into a secondary "from
        // beginning" button with no icon. Otherwise it is a plain Play button.
        val playMode = if (watched) PlayMode.PlayAgain else if (resumePosition != null) PlayMode.PlayFromBeginning else PlayMode.Play
        // A choice that no longer matches any file falls back to automatic.
        if (selectedMediaFileId != null && mediaFiles.none { it.id == selectedMediaFileId }) {
            selectedMediaFileId = null
        }
        val selectedFileId = selectedMediaFileId
        val selectedFile = mediaFiles.firstOrNull { selectedFileId != null && it.id == selectedFileId }
        resumeTarget = resumePosition?.let { movieQueueItem(movie, it, selectedFile) }
        startTarget = movieQueueItem(movie, 0L, selectedFile)
        itemState = WatchedTarget(MediaType.Movie, movieId, watched)
        val backdrop = images.backdrop
        val poster = images.poster
        val backdropUrl = backdrop?.let { buildImageUrl(it, api, "movie", movieId, "backdrop", 1280) }
        val posterUrl = poster?.let { buildImageUrl(it, api, "movie", movieId, "poster", 342) }
        setBackdrop(backdropUrl, images.backdrop?.blurHash)
        // Uses the watch state's duration if positive, else the duration of the chosen file or the
        // first file.
        val duration = movie.watchState?.durationMs?.takeIf { it > 0L }
            ?: (selectedFile ?: mediaFiles.firstOrNull())?.durationMs
        val rows = buildList<Any> {
            val eyebrow = eyebrowText(getString(2131886796), movie.genres)
            val file = selectedFile ?: mediaFiles.firstOrNull()
            // Uses runtimeMinutes when positive, else the file duration rounded half up. Example:
            // 5,430,000 ms is 90.5 minutes and gives 91.
            val runtimeMinutes = movie.runtimeMinutes?.toLong()?.takeIf { it > 0L }
                ?: file?.durationMs?.takeIf { it > 0L }?.let { Math.round(it / 60000.0) }
            val yearChip = movie.year?.let { TextChip(it.toString()) }
            val runtimeChip = runtimeMinutes?.let { runtimeLabel(it) }?.let { TextChip(it) }
            val ratingChip = movie.officialRating?.trim()?.takeIf { it.isNotEmpty() }?.let { TextChip(it) }
            val details = listOfNotNull(yearChip, runtimeChip, ratingChip, communityChip(movie.communityRating))
            val overview = movie.overview ?: ""
            val logoUrl = images.logo?.let { buildImageUrl(it, api, "movie", movieId, "logo", 600) }
            val posterBlurHash = poster?.blurHash
            val posterOnly = backdropUrl == null && posterUrl != null
            val progress = if (resumePosition != null && duration != null) {
                // Example: duration 6,000,000 and position 5,970,000 leave 30,000 ms, and ceil
                // gives 1 minute, labeled with " left". A position at or past the duration gives
                // no progress bar.
                val remainingLabel = if (duration > 0L && resumePosition > 0L && resumePosition < duration) {
                    val minutesLeft = ceil((duration - resumePosition) / 60000.0).toLong()
                    runtimeLabel(if (minutesLeft < 1L) 1L else minutesLeft)?.plus(" left")
                } else {
                    null
                }
                remainingLabel?.let { HeroProgress((resumePosition.toDouble() / duration).toFloat().coerceIn(0f, 1f), it) }
            } else {
                null
            }
            val favorite = favoriteOverride ?: movie.favorite
            val playIcon = 2131230969
            val actions = buildList {
                if (resumePosition != null) {
                    add(HeroAction(1L, getString(2131886813), playIcon, ActionKind.Primary))
                }
                add(
                    when (playMode) {
                        PlayMode.Play -> HeroAction(2L, getString(2131886499), playIcon, ActionKind.Primary)
                        PlayMode.PlayFromBeginning -> HeroAction(2L, getString(2131886816), null, ActionKind.Secondary)
                        PlayMode.PlayAgain -> HeroAction(2L, getString(2131886500), playIcon, ActionKind.Primary)
                    }
                )
                add(createWatchedAction(watched))
                createFavoriteAction(favorite)?.let { add(it) }
                // The file picker button appears only with two or more files and shows the chosen
                // file's name or format, or the automatic label.
                if (mediaFiles.size > 1) {
                    val fileLabel = if (selectedFile != null) {
                        selectedFile.name?.takeIf { !it.isBlank() } ?: selectedFile.format.uppercase(Locale.ROOT)
                    } else {
                        getString(2131886822)
                    }
                    add(HeroAction(4L, getString(2131886847) + ": " + fileLabel, null, ActionKind.Secondary))
                }
            }

            val streamFile = selectedFile ?: mediaFiles.firstOrNull()
            // Stream badges come from the chosen file, else the first file; with no files there
            // are no streams.
            val streams = streamFile?.streams as List<MediaStream>? ?: emptyList()
            val videoStream = findStream("video", streams)
            val audioStream = findStream("audio", streams)
            val subtitleStreams = streams.filter { it.type == "subtitle" }
            // Languages are trimmed, and blanks and "und" are skipped before uppercasing and
            // deduplicating. Example: streams "en" and " EN " give "EN subs", one unlabeled stream
            // gives "Subs", and three streams in two languages give "3 subs".
            val subtitleLanguages = subtitleStreams.mapNotNull { stream ->
                stream.language?.trim()?.takeIf { it.isNotEmpty() && it != "und" }?.uppercase(Locale.ROOT)
            }.distinct()
            val subtitleLabel = if (subtitleStreams.isEmpty()) {
                null
            } else if (subtitleLanguages.size == 1) {
                subtitleLanguages.single() + " subs"
            } else if (subtitleStreams.size == 1) {
                "Subs"
            } else {
                "${subtitleStreams.size} subs"
            }
            val audioLabel = audioStream?.let { stream ->
                val codec = codecLabel(stream.codec)
                val channels = stream.channels
                // Example: 6 channels gives "5.1" and 4 gives "4ch", while zero or negative counts
                // give no channel label. The audio label is null when both codec and channels are
                // missing.
                val channelLabel = when (channels) {
                    null -> null
                    1 -> "Mono"
                    2 -> "Stereo"
                    6 -> "5.1"
                    8 -> "7.1"
                    else -> channels.takeIf { it > 0 }?.let { "${it}ch" }
                }
                listOfNotNull(codec, channelLabel).joinToString(" ").takeIf { !it.isBlank() }
            }
            var videoBadges: List<String> = emptyList()
            if (videoStream != null) {
                val width = videoStream.width ?: 0
                val height = videoStream.height ?: 0
                // Either dimension reaching the threshold counts. Example: 3840x1600 is 4K by
                // width, 1920x800 is 1080p and 1280x536 is 720p, while smaller sizes get no badge.
                val resolution = if (width >= 3200 || height >= 2000) {
                    "4K"
                } else if (width >= 1800 || height >= 1000) {
                    "1080p"
                } else if (width >= 1200 || height >= 700) {
                    "720p"
                } else {
                    null
                }
                // Values starting with "dovi" or containing "dolby" give Dolby Vision, exact
                // "hdr10" and "hlg" get their own badge, and any other non-empty value gives
                // "HDR".
                val range = videoStream.videoRange?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }?.let {
                    if (it.startsWith("dovi") || it.contains("dolby")) {
                        "Dolby Vision"
                    } else if (it == "hdr10") {
                        "HDR10"
                    } else if (it == "hlg") {
                        "HLG"
                    } else {
                        "HDR"
                    }
                }
                videoBadges = listOfNotNull(resolution, range)
            }
            val videoCodec = videoStream?.codec?.let { codecLabel(it) }
            // Order is resolution, range, video codec, audio, then subtitles.
            val badges = videoBadges + listOfNotNull(videoCodec, audioLabel, subtitleLabel)
            add(
                HeroRow(
                    HeroKind.Movie, eyebrow, movie.title, details, overview, logoUrl, posterUrl, posterBlurHash,
                    2131231185, posterOnly, progress, actions, badges, ::onHeroAction
                )
            )
            addRelatedRows(this, api, movie.titlesYouMightLike as List<RelatedTitle>, movie.studios.firstOrNull() as String?, movie.moreFromStudio as List<RelatedTitle>)
        }
        (adapter as ArrayObjectAdapter).setItems(rows, ItemDiffCallback.ROW_DIFF)
    }

    /**
     * Clearing movie and the file choice makes refreshActions take the series path, and no movie
     * file choice carries over. resumeTarget exists only for the "resume" action, while
     * startTarget exists whenever the target has an episode.
     */
    fun bindSeries(api: MediaServerClient, series: SeriesDetail) {
        clearRetryError()
        movie = null
        selectedMediaFileId = null
        this.series = series
        val target = episodeTarget
        resumeTarget = target?.episode?.takeIf { target.action == "resume" }?.let { targetQueueItem(it, null) }
        startTarget = episodeTarget?.episode?.let { targetQueueItem(it, 0L) }
        val seriesId = series.id
        val images = series.images
        val seasons = series.seasons as List<Season>
        // A series counts as watched only if it has seasons and unwatchedCount is exactly 0; a
        // null count means not watched.
        val watched = seasons.isNotEmpty() && series.unwatchedCount == 0L
        itemState = WatchedTarget(MediaType.Series, seriesId, watched)
        // The selection is kept only when requested and the selected season still exists in the
        // new data.
        val keepSelection = keepSelectedSeason && seasons.any { it.id == selectedSeasonId }
        if (!keepSelection) {
            // Pick the season of the next episode, else the first regular season with unwatched episodes
            val sorted = seasons.sortedWith(compareBy<Season>({ it.number }, { it.id }))
            val targetSeasonId = episodeTarget?.episode?.seasonId
            val targetSeason = sorted.firstOrNull { targetSeasonId != null && it.id == targetSeasonId }
            val seasonId = if (targetSeason == null) {
                // Seasons numbered 0 or below are skipped first. A null unwatchedCount counts as
                // unwatched. Example: seasons 0, 1 and 2 with 5, 0 and 3 unwatched pick season 2.
                // If every regular season is watched, the first regular season is used, else the
                // first season.
                val regular = sorted.filter { it.number > 0 }
                val season = regular.firstOrNull {
                    val unwatched = it.unwatchedCount
                    !(unwatched != null && unwatched == 0L)
                } ?: regular.firstOrNull() ?: sorted.firstOrNull()
                season?.id
            } else {
                targetSeason.id
            }
            // The episode selection is cleared only when the season actually changes.
            if (seasonId != selectedSeasonId) {
                selectedSeasonId = seasonId
                selectedEpisodeId = null
            }
        }
        val backdrop = images.backdrop
        val backdropUrl = backdrop?.let { buildImageUrl(it, api, "series", series.id, "backdrop", 1280) }
        setBackdrop(backdropUrl, images.backdrop?.blurHash)
        buildSeriesRows(api)
    }

    /**
     * The adapter and listeners are created once per fragment instance. Rows are matched to
     * presenters by class, and ListRow shares the titled-row presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selector = ClassPresenterSelector().apply {
            addClassPresenter(HeroRow::class.java, HeroRowPresenter())
            addClassPresenter(SeasonEpisodesRow::class.java, SeasonRowPresenter(1))
            addClassPresenter(TitledRow::class.java, TitledRowPresenter(1))
            addClassPresenter(androidx.leanback.widget.ListRow::class.java, TitledRowPresenter(1))
        }
        adapter = ArrayObjectAdapter(selector)
        onItemViewClickedListener = DetailItemListener(this)
        setOnItemViewSelectedListener(DetailItemListener(this))
    }

    /**
     * Skipped when the fragment is detached or the id is null. It runs on IO in the view lifecycle
     * scope with the application context, is cancelled if the view is destroyed, and cancels the
     * previous report.
     */
    fun reportPlayback(api: MediaServerClient, kind: ItemKind, itemId: Long?, mediaFileId: Long?) {
        val ctx = context ?: return
        val appContext = ctx.applicationContext
        if (appContext != null && itemId != null) {
            reportJob?.cancel()
            reportJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                sendPlaybackReport(appContext, api, kind, itemId, mediaFileId)
            }
        }
    }
}
