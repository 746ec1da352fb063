package app.playback

import app.engine.NativePlayer
import app.paging.PagedDataSource
import app.paging.QueueEntry
import app.playback3.PlaybackState
import app.quicksilver.QuicksilverKt
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.QuicksilverUtils
import app.quicksilver.SessionState
import android.app.AlertDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** The next-episode prompt of the player screen: its load and countdown jobs and its dialog. */
class PlaybackOverlay(val fragment: PlaybackFragment) {
    var loadJob: Job? = null
    var refreshJob: Job? = null
    var dialog: AlertDialog? = null
}

/** A playback error leads to the recovery chosen for the current item (retry, exclude, escalate, give up). */
class PlaybackStateObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        val player = fragment.playerHolder.player
        player.playState.collect { state ->
            if (state != PlaybackState.ERROR) return@collect
            val entry = fragment.playerHolder.findComponent(PagedDataSource::class)?.state?.value ?: return@collect
            val item = QuicksilverKt.getQuicksilverItem(entry) ?: return@collect
            val error = player.errorState.value
            val choice = QuicksilverUtils.choosePlaybackDecoder(item, error)
            fragment.handlePlaybackError(choice, error?.describe() ?: "playback error", item.ioRetryCount)
        }
    }
}

/** Buffering that lasts 2 s counts as a stall, and 12 s as a severe one (see checkStall). */
class PlayStateObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        val buffering = fragment.playerHolder.player.isBuffering
        // collectLatest cancels the wait when buffering ends.
        buffering.collectLatest { isBuffering ->
            if (!isBuffering) return@collectLatest
            delay(2000)
            fragment.checkStall(false)
            delay(10000)
            fragment.checkStall(true)
        }
    }
}

/** Follows the position of a native engine, which the ExoPlayer snapshot doesn't see. */
class NativePositionObserver(private val player: NativePlayer, private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        player.positionMs.collect { position ->
            if (position > 0) {
                fragment.lastPositionMs = position
            }
        }
    }
}

/** When the queue runs out (no entry is loaded any more after one played), the screen is left. */
class AdvanceRequestObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        val source = fragment.playerHolder.findComponent(PagedDataSource::class) ?: return
        var played = false
        source.lastLoaded.collect { entry ->
            if (entry != null) {
                played = true
            } else if (played) {
                fragment.finishIfOffline()
            }
        }
    }
}

/** Each entry's server session id becomes the fragment's current request. */
class SessionStateObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        val source = fragment.playerHolder.findComponent(PagedDataSource::class) ?: return
        source.lastLoaded.collect { entry ->
            val sessionId = entry?.let { QuicksilverKt.getQuicksilverSessionId(it) } ?: return@collect
            fragment.updateRequest(sessionId)
        }
    }
}

/** Signing out (no API session any more) stops playback and leaves the screen. */
class SessionHaltObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        var hadSession = false
        fragment.sessionManager.stateHolder.collect { state ->
            if (state as SessionState? != null) {
                hadSession = true
            } else if (hadSession) {
                fragment.playerHolder.player.stop()
                fragment.activity?.finish()
            }
        }
    }
}

/** On resume: once the queue has an entry, it plays. */
class StartPlaybackBlock(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        val source = fragment.playerHolder.findComponent(PagedDataSource::class) ?: return
        source.lastLoaded.filterNotNull().first()
        fragment.playerHolder.backend.play()
    }
}

/**
 * Retries the current entry with a changed item (lower bitrate, excluded codec, next fallback
 * level): the old server session is ended, then the entry is played again with the new item.
 */
class ApplyFallbackBlock(
    private val fragment: PlaybackFragment,
    private val source: QueueEntry,
    private val item: QuicksilverQueueItem,
    private val sessionId: String?,
    private val position: Long,
    private val request: ActivePlaybackSession?,
    private val preferNetwork: Boolean,
) {
    suspend operator fun invoke() {
        try {
            if (request != null) {
                fragment.endPlaybackSession(request, position, preferNetwork)
            }
            val data = fragment.playerHolder.findComponent(PagedDataSource::class) ?: return
            // A new entry with the same elements and metadata, so the queue player resolves it
            // again; the stream found for the old item is not carried over.
            val entry = QueueEntry()
            entry.values.putAll(source.values)
            entry.queueEntry = source.queueEntry
            QuicksilverKt.setQuicksilverItem(entry, item)
            data.replaceCurrent(entry)
        } finally {
            fragment.isDownshifting = false
        }
    }
}

/** After a terminal failure: the server session is ended and the screen is left. */
class FinalizeBlock(
    private val request: ActivePlaybackSession?,
    private val fragment: PlaybackFragment,
    private val position: Long?,
    private val item: QuicksilverQueueItem,
    private val runningFailureInput: String?,
) {
    suspend operator fun invoke() {
        if (request != null) {
            fragment.endPlaybackSession(request, position ?: item.startPositionMs ?: 0L, true)
        }
        fragment.finishIfOffline()
    }
}
