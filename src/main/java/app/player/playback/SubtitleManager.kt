/*
 * Wraps a lazily built ExoPlayer, applies audio and embedded-subtitle track choices, and draws
 * external subtitle cues into a SubtitleView it owns. Each track update compares the requested
 * group and the player's current group count with the last values it applied, and rebuilds the
 * track selection parameters only when one of them differs. A count of -1 forces the next update
 * to reapply. External subtitles flow from subtitleSession through onCues into
 * subtitleSchedulerState. refreshRunnable then redraws every 100 ms while both a scheduler and a
 * view exist, and attachToView, selectSubtitleGroup and release reset this shared state.
 */
package app.player.playback

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.SubtitleView
import cache.CueCache
import com.google.common.collect.ImmutableList
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import logging.AppLog
import media.AudioTrack
import media.StreamInfo
import progress.PlaybackProgress
import scheduler.CueScheduler
import session.SubtitleSession
import source.SubtitleSource
import ui.SubtitleContainer
import ui.VideoSurface

class SubtitleManager(
    private val context: Context,
    private val callbacks: ExoPlayerOptions
) {
    /**
     * Built on first access, which includes reads from refreshRunnable and playback.
     */
    val player: ExoPlayer by lazy {
        createPlayer()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Source of the desired audio group; when it is null, updateSubtitleTrack does nothing and
     * updateAudioTrack clears the audio overrides.
     */
    @JvmField var trackInfo: StreamInfo? = null
    @JvmField internal var subtitleSource: SubtitleSource? = null
    @JvmField internal var subtitleView: SubtitleView? = null
    /**
     * Used only when no scheduler is set; attachToView and selectSubtitleGroup reset it to null.
     */
    private var cues: List<Cue>? = null
    @JvmField
    var cuesPending = false
    private var subtitleSchedulerState: CueScheduler? = null

    /**
     * The SupervisorJob keeps one failed load from cancelling the scope for later loads.
     */
    private val subtitleSession =
        SubtitleSession(
            fetchScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            cache = CueCache(4),
            onCues = { parsed: CueScheduler ->
                subtitleSchedulerState = parsed
                cuesPending = true
                if (subtitleView != null) {
                    // Cancels any queued refresh so that only one 100 ms loop runs.
                    mainHandler.removeCallbacks(refreshRunnable)
                    refreshRunnable.run()
                }
            }
        )

    /**
     * A null value means the player's default selection.
     */
    private var selectedAudioGroup: Int? = null
    private var selectedSubtitleGroup: Int? = null
    private var lastSubtitleGroup: Int? = null
    /**
     * -1 never equals a real group count, so the next update always reapplies.
     */
    private var audioGroupCount = -1
    private var subtitleGroupCount = -1
    @JvmField var subtitleTextSize = 0f

    // Pushes the cached cues to the attached view.
    private val refreshRunnable: Runnable = Runnable {
        val scheduler = subtitleSchedulerState
        // Cues are looked up at the current playback position. Without a scheduler the cached cues
        // are drawn, or an empty list, which clears the view.
        subtitleView?.setCues(scheduler?.cuesAt(player.currentPosition) ?: cues.orEmpty())
        // External cues follow the position, so the refresh repeats while they are shown.
        if (scheduler != null && subtitleView != null) {
            mainHandler.postDelayed(this.refreshRunnable, 100L)
        }
    }

    private fun createPlayer(): ExoPlayer =
        androidx.media3.exoplayer.ExoPlayer.Builder(context)
            .apply {
                setTrackSelector(
                    androidx.media3.exoplayer.trackselection.DefaultTrackSelector(context)
                )
            }.build()
            // Track changes reapply the track choices; state, errors and cues go to the listener.
            .also { it.addListener(PlaybackEventHandler(this)) }

    val playback: PlaybackProgress
        get() =
            player.run {
                PlaybackProgress(
                    position = currentPosition.milliseconds,
                    bufferedPosition = bufferedPosition.milliseconds,
                    duration =
                    if (duration == -9223372036854775807L) {
                        0.milliseconds
                    } else {
                        duration.milliseconds
                    }
                )
            }

    /**
     * Selects the group of the first AudioTrack in trackInfo. For example, with desiredGroup 1, a
     * stored group of 1 and two audio groups seen both times, it returns early. If only one audio
     * group exists, getOrNull(1) is null, so it logs a warning. It still records group 1 and count
     * 1, so the warning does not repeat until the count changes.
     */
    fun updateAudioTrack() {
        val tracks = trackInfo
        val audioGroups = tracks?.tracks.orEmpty()

        val selectedAudio =
            audioGroups
                .filterIsInstance<AudioTrack>()
                .firstOrNull()
        val desiredGroup = selectedAudio?.groupIndex

        val currentTrackGroups = player.currentTracks.groups
        val androidAudioGroups =
            currentTrackGroups.filter { it.type == C.TRACK_TYPE_AUDIO }
        val audioChanged = desiredGroup != selectedAudioGroup || audioGroupCount != androidAudioGroups.size
        if (!audioChanged) return

        val builder = player.trackSelectionParameters.buildUpon()
        // Clearing the overrides and re-enabling audio leaves the default selection in place when
        // no override is added below.
        builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO)
        builder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)

        if (desiredGroup != null) {
            // desiredGroup indexes the audio-only groups, not every group in currentTracks.
            val targetGroup = androidAudioGroups.getOrNull(desiredGroup)
            val trackIndex = targetGroup?.let(::findSupportedTrackIndex)

            if (targetGroup != null && trackIndex != null) {
                builder.addOverride(
                    TrackSelectionOverride(
                        targetGroup.mediaTrackGroup,
                        ImmutableList.of(trackIndex)
                    )
                )
                AppLog
                    .info("Selected ExoPlayer audio track group $desiredGroup for current stream")
            } else if (androidAudioGroups.isNotEmpty()) {
                AppLog
                    .warn(
                        "Requested audio track group $desiredGroup but only ${androidAudioGroups.size} audio groups are available"
                    )
            }
        }

        player.trackSelectionParameters = builder.build()
        selectedAudioGroup = desiredGroup
        audioGroupCount = androidAudioGroups.size
    }

    /**
     * Returns without recording anything when trackInfo is missing or embedded subtitles are
     * disabled, so a later call can still apply.
     */
    fun updateSubtitleTrack() {
        val tracks = trackInfo ?: return
        if (tracks.embeddedSubtitlesDisabled) return

        val requestedGroup = selectedSubtitleGroup
        val androidTextGroups =
            player.currentTracks.groups
                .filter { it.type == C.TRACK_TYPE_TEXT }

        val textTrackChanged =
            lastSubtitleGroup != requestedGroup ||
                subtitleGroupCount != androidTextGroups.size

        if (!textTrackChanged) return

        val builder = player.trackSelectionParameters.buildUpon()
        builder.clearOverridesOfType(C.TRACK_TYPE_TEXT)

        // A null request, an index past the text groups, or a group with no supported track
        // disables text tracks below.
        val targetGroup =
            requestedGroup
                ?.let(androidTextGroups::getOrNull)
        val trackIndex = targetGroup?.let(this@SubtitleManager::findSupportedTrackIndex)

        if (targetGroup != null && trackIndex != null) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            builder.addOverride(
                TrackSelectionOverride(
                    targetGroup.mediaTrackGroup,
                    ImmutableList.of(trackIndex)
                )
            )
            AppLog
                .info(
                    "Selected embedded subtitle group $requestedGroup (${targetGroup.getTrackFormat(
                            trackIndex
                        ).label})"
                )
        } else {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            if (requestedGroup != null && androidTextGroups.isNotEmpty()) {
                AppLog
                    .warn(
                        "Requested subtitle group $requestedGroup but only ${androidTextGroups.size} text groups are available"
                    )
            }
        }

        player.trackSelectionParameters = builder.build()
        lastSubtitleGroup = requestedGroup
        subtitleGroupCount = androidTextGroups.size
    }

    fun play() {
        if (player.playbackState == Player.STATE_ENDED) {
            // Restart from the beginning once playback has ended.
            player.seekTo(0L)
        }
        player.play()
    }

    /**
     * Clamps the position into range. For example, -5 s becomes 0; 90 s with a duration of 60000
     * becomes 60000; with an unknown or zero duration only the lower bound applies.
     */
    fun seekTo(timestamp: Duration) {
        if (!player.currentTimeline.isEmpty &&
            player.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM) &&
            player.isCurrentMediaItemSeekable
        ) {
            val clamp = player.duration
            val rawPosition = timestamp.inWholeMilliseconds
                .let { max(it, 0L) }
            val clampedPosition =
                if (clamp != -9223372036854775807L && clamp > 0) {
                    min(rawPosition, clamp)
                } else {
                    rawPosition
                }
            player.seekTo(clampedPosition)
        } else {
            AppLog
                .warn("Trying to seek but ExoPlayer doesn't support it for the current item")
        }
    }

    /** The playback position in milliseconds, for Java callers. */
    val positionMs: Long
        get() = player.currentPosition

    /** seekTo for Java callers: the position in milliseconds. */
    fun seekToMs(positionMs: Long) = seekTo(positionMs.milliseconds)

    /**
     * A non-null id switches to an embedded group and clears the external cues; a null id leaves
     * any external subtitle loaded. The count reset forces updateSubtitleTrack to reapply.
     */
    fun selectSubtitleGroup(id: Int?) {
        if (id != null) {
            // Drops the external subtitle.
            subtitleSession.load(
                { ByteArray(0) },
                null
            )
            cuesPending = false
            cues = null
            subtitleView?.setCues(emptyList())
        }
        selectedSubtitleGroup = id
        subtitleGroupCount = -1
        updateSubtitleTrack()
    }

    /**
     * A non-null container gets the existing view, or a new one, and draws pending cues at once. A
     * null container detaches the view and stops the refresh loop.
     */
    fun attachToView(folder: SubtitleContainer?) {
        folder?.let {
            if (subtitleView == null) {
                subtitleView = SubtitleView(it.getContext(), null)
            }

            it.addView(subtitleView)
            cues = null
            if (cuesPending) {
                mainHandler.removeCallbacks(refreshRunnable)
                refreshRunnable.run()
            }
            return
        }

        val currentParent = subtitleView?.parent as? ViewGroup
        if (currentParent != null) {
            currentParent.removeView(subtitleView)
        }
        subtitleView = null
        mainHandler.removeCallbacks(refreshRunnable)
    }

    /** Loads the external subtitle at url; its cues are drawn over the video. */
    fun loadExternalSubtitle(url: String) {
        // The fetch runs through fetchSubtitle, so the download happens on Dispatchers.IO.
        subtitleSession.load({ fetchSubtitle(this, url) }, null)
    }

    fun setVideoSurface(video: VideoSurface?) {
        player.setVideoSurfaceView(video?.getSurface())
    }

    /**
     * Stops playback and resets every track choice and count so that the next stream's updates
     * reapply.
     */
    fun release() {
        // Drops the external subtitle.
        subtitleSession.load(
            { ByteArray(0) },
            null
        )
        player.stop()
        player.clearMediaItems()
        trackInfo = null
        selectedAudioGroup = null
        audioGroupCount = -1
        selectedSubtitleGroup = null
        lastSubtitleGroup = null
        subtitleGroupCount = -1
    }

    companion object {
        /**
         * Loads the subtitle at the given URL on Dispatchers.IO.
         */
        suspend fun fetchSubtitle(
            subtitleManager: SubtitleManager,
            subtitleUrl: String
        ): ByteArray {
            // The loading itself is delegated to callbacks.loadSubtitle.
            return withContext(Dispatchers.IO) {
                subtitleManager.callbacks.loadSubtitle(subtitleUrl)
            }
        }
    }


    /**
     * Returns the first track that isTrackSupported accepts with its second argument true, or null
     * when none does, including for an empty group.
     */
    private fun findSupportedTrackIndex(trackGroup: Tracks.Group): Int? {
        return (0 until trackGroup.length)
            .firstOrNull { trackGroup.isTrackSupported(it, true) }
    }

}
