/*
 * Plays whichever entry the session queue marks as current. Each change of the current entry is
 * handled in order on the playback dispatcher. A null entry stops the player. Otherwise the
 * entry's stream info is resolved, or reused from an earlier call, and then put into the player
 * engine. If resolution fails, a StreamResolveError is reported and the queue advances, or
 * playback stops when no next entry exists. start needs the session's player to be set, and
 * playEntry keeps state on that player across calls: the current stream, the track selections and
 * a playlist of up to ten media items.
 */
package app.playback2

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.controller.PlaybackController
import app.engine.PlayerEngine
import app.events.StreamResolveError
import app.logging.UrlRedactor
import app.queue.QueueEntry
import app.session.queue
import app.subtitles.SubtitleCodecs
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import timber.log.Timber

class QueuePlayer @JvmOverloads constructor(
    private val resolvers: ArrayList<StreamResolver>,
    private val playbackDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : PlaybackController() {

    override fun start() {
        session().queue().currentEntryFlow.asStateFlow()
            .onEach { entry ->
                Timber.d("Queue entry changed to $entry")
                // Throws IllegalArgumentException if an entry arrives before the session has a
                // player.
                val player = requireNotNull(session().player)
                if (entry == null) {
                    playEntry(player, null)
                    return@onEach
                }
                // Collection is sequential, so a slow resolve delays handling of the next emitted
                // entry.
                val result = resolveStream(entry)
                if (result.resolved) {
                    playEntry(player, entry)
                    return@onEach
                }
                Timber.w("Unable to resolve stream for entry $entry")
                session().report(StreamResolveError(entry, result.failures))
                // Skip to the next entry, or stop when there is none.
                if (session().queue().nextEntry() == null) {
                    playEntry(player, null)
                } else {
                    // Advancing changes the current entry and re-triggers this collector, so
                    // unresolvable entries are skipped one at a time.
                    session().queue().advance(false)
                }
            }
            .launchIn(scope() + playbackDispatcher)
    }

    /**
     * Cached streamInfo skips the resolvers entirely. Otherwise the resolvers run in list order on
     * the IO dispatcher, and the first non-null result wins. Thrown errors are counted and logged,
     * but a resolver that returns null is not counted. For example, if the first resolver throws,
     * the second returns null and the third returns info, the result has 1 failure and resolved is
     * true.
     */
    private suspend fun resolveStream(entry: QueueEntry): ResolveResult {
        var failures = 0
        // Try each resolver in turn until one returns stream info.
        val streamInfo = entry.streamInfo ?: resolvers.firstNotNullOfOrNull { resolver ->
            runCatching { withContext(Dispatchers.IO) { resolver.resolve(entry) } }
                .onFailure {
                    failures++
                    Timber.e(it, "Media stream resolver failed for $entry")
                }
                .getOrNull()
        }
        // A failed lookup stores null, so a later call for this entry tries the resolvers again.
        entry.streamInfo = streamInfo
        return ResolveResult(failures, entry.streamInfo != null)
    }

    private fun playEntry(player: PlayerEngine, entry: QueueEntry?) {
        Timber.d("Current item changed to $entry")
        if (entry == null) {
            player.stop()
            return
        }
        val subtitleJob = player.subtitleJob
        val info = requireNotNull(entry.streamInfo)
        val tracks = info.tracks
        val subtitlesDisabled = info.subtitlesDisabled
        // Returning early when the stream is already current keeps the track selections and
        // playback position.
        if (player.currentStream == info) {
            return
        }
        subtitleJob.replace({}, null)
        player.subtitlesDisabled = subtitlesDisabled
        // The first subtitle track without a URL counts as the embedded one.
        val embeddedTrack = tracks.filterIsInstance<SubtitleTrack>().firstOrNull { it.url == null }
        player.embeddedSubtitleIndex = if (subtitlesDisabled) null else embeddedTrack?.index

        val exoPlayer = player.exoPlayer
        // The text track type is disabled when subtitles are off or no embedded track exists.
        val parameters = (player.exoPlayer.trackSelectionParameters as DefaultTrackSelector.Parameters)
            .buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, subtitlesDisabled || player.embeddedSubtitleIndex == null)
            .build()
        exoPlayer.trackSelectionParameters = parameters
        player.currentStream = info
        // Null and -1 mean no selection; updateAudioTracks and updateSubtitleTracks below refill
        // them.
        player.selectedAudio = null
        player.selectedAudioIndex = -1
        player.selectedSubtitle = null
        player.selectedSubtitleIndex = -1

        // Reuse the playlist item if this stream was already added.
        val index = (0 until player.exoPlayer.currentTimeline.windowCount).firstOrNull {
            // The media id is the stream info's hashCode, so an equal stream finds the item it
            // already added.
            player.exoPlayer.getMediaItemAt(it).mediaId == info.hashCode().toString()
        } ?: run {
            val streamInfo = requireNotNull(entry.streamInfo)
            // External WebVTT subtitles are loaded separately, not side-loaded into the media item.
            val subtitleConfigurations = streamInfo.tracks.filterIsInstance<SubtitleTrack>()
                .filterNot {
                    it.url != null && (it.codec.equals("vtt", ignoreCase = true) ||
                        it.codec.equals("webvtt", ignoreCase = true))
                }
                .mapNotNull { track ->
                    track.url?.let { url ->
                        val codec = track.codec.lowercase(Locale.ROOT)
                        // The codec is looked up in SubtitleCodecs, then through Media3's text
                        // MIME lookup, and otherwise passed through as-is; "SRT" is lowercased to
                        // "srt" first.
                        val mimeType = SubtitleCodecs.mimeTypes[codec]
                            ?: MimeTypes.getTextMediaMimeType(codec)
                            ?: track.codec
                        MediaItem.SubtitleConfiguration.Builder(Uri.parse(url))
                            .setMimeType(mimeType)
                            .setLanguage(track.language)
                            .setLabel(track.label)
                            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                            .build()
                    }
                }
            val mediaItem = MediaItem.Builder()
                .setMediaId(streamInfo.hashCode().toString())
                .setUri(streamInfo.url)
                .setSubtitleConfigurations(subtitleConfigurations)
                .setTag(entry)
                .build()
            // Trim the playlist before appending the new item.
            while (player.exoPlayer.currentTimeline.windowCount > 9) {
                // Items are dropped from the front until nine remain, so the playlist holds at
                // most ten after the append. With 12 windows, three are removed and the new item
                // lands at index 9.
                player.exoPlayer.removeMediaItem(0)
            }
            player.exoPlayer.addMediaItem(mediaItem)
            player.exoPlayer.prepare()
            // The new item is last in the timeline, so its index is windowCount minus one.
            player.exoPlayer.currentTimeline.windowCount - 1
        }

        val url = entry.streamInfo?.url
        val redactedUrl = if (url == null) {
            "null"
        } else {
            // The query is masked first and then the path, so the full URL never reaches the log.
            UrlRedactor.pathRegex.replace(
                UrlRedactor.queryRegex.replace(url, UrlRedactor::maskQuery),
                UrlRedactor::maskPath,
            )
        }
        Timber.i("Playing %s", redactedUrl)
        // Neighbouring items use the previous or next seek, a farther item seeks to position 0,
        // and the current item needs no seek.
        if (index == player.exoPlayer.currentMediaItemIndex - 1) {
            player.exoPlayer.seekToPreviousMediaItem()
        } else if (index == player.exoPlayer.currentMediaItemIndex + 1) {
            player.exoPlayer.seekToNextMediaItem()
        } else if (index != player.exoPlayer.currentMediaItemIndex) {
            player.exoPlayer.seekTo(index, 0L)
        }
        player.updateAudioTracks()
        player.updateSubtitleTracks()

        // The first external WebVTT track is loaded through subtitleJob after the seek, using
        // loadSubtitles.
        val externalSubtitle = tracks.filterIsInstance<SubtitleTrack>().firstOrNull {
            it.url != null && (it.codec.equals("vtt", ignoreCase = true) ||
                it.codec.equals("webvtt", ignoreCase = true))
        }
        if (externalSubtitle != null) {
            val subtitleUrl = externalSubtitle.url
            if (subtitleUrl != null) {
                subtitleJob.replace({}, { player.loadSubtitles(subtitleUrl) })
            }
        }
        // Playback is requested even when an existing playlist item was reused.
        player.exoPlayer.playWhenReady = true
    }
}
