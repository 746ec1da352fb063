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
import api.EpisodeWithContext
import app.common.queueOf
import app.events.StreamResolveError
import app.quicksilver.SizedList
import app.playback3.VideoSize
import app.resolve.ResolveResult
import app.resolve.ResolveSuccess
import events.QueueEndedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.coroutineScope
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

/**
 * The play state goes to the player's flow collector (kind 1): a playback error leads to the
 * recovery chosen for the current item (retry, exclude, escalate, give up).
 */
class PlaybackStateObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        ObserveAndHaltBlock(fragment).invokeSuspend()
    }
}

/** Buffering that lasts 2 s counts as a stall, and 12 s as a severe one (see checkStall). */
class PlayStateObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        StateObserverBlock(fragment)()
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

/**
 * What the queue reports goes to the player's flow collector (kind 0): its end, with the entry
 * that played last (the next episode or leaving the screen), and an entry that no resolver could
 * play (a terminal failure).
 */
class AdvanceRequestObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        val hub = fragment.playerHolder
        val source = hub.findComponent(PagedDataSource::class) ?: return
        callbackFlow<ResolveResult> {
            val listener: (Any) -> Unit = { event ->
                when (event) {
                    // Sent before the queue clears its position, so the ended entry is still loaded.
                    is QueueEndedEvent -> source.lastLoaded.value?.let { trySend(ResolveSuccess(it)) }
                    is StreamResolveError -> trySend(event)
                }
            }
            hub.controller.listeners.list.add(listener)
            awaitClose { hub.controller.listeners.list.remove(listener) }
        }.collect(PlayerFlowCollector(fragment, 0))
    }
}

/**
 * Each loaded entry goes to the player's flow collector (kind 3): a new item resets the per-item
 * state and schedules its resume seek, and its server session id becomes the current request.
 */
class SessionStateObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        coroutineScope { SessionSuspender(fragment)(this) }
    }
}

/** The size and frame rate of the video go to the player's flow collector (refresh-rate matching). */
class DisplayModeObserver(private val fragment: PlaybackFragment) {
    suspend operator fun invoke() {
        val player = fragment.playerHolder.player
        @Suppress("UNCHECKED_CAST")
        combine(player.videoSize, player.frameRate, PlayerStateLambda(3, null) as suspend (VideoSize, Float) -> Triple<Int, Int, Float>)
            .collect(PlayerFlowCollector(fragment, 4))
    }
}

/**
 * Plays the episode that the next-episode prompt chose, on this player: the queue holds it alone,
 * from its stored position.
 */
class NextEpisodePlayer(private val fragment: PlaybackFragment) {
    fun play(episode: EpisodeWithContext) {
        val queue = queueOf(fragment.playerHolder)
        fragment.resolveHandled = false
        // The last position was the ended episode's: until this one plays, its own start stands.
        fragment.lastPositionMs = 0
        queue.reset()
        queue.addSource(SizedList(listOf(QuicksilverKt.toQuicksilverItem(episode, null))))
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
    suspend operator fun invoke(scope: CoroutineScope) {
        // A refusal the user can act on (another screen to stop) asks whether to try again.
        if (runningFailureInput != null) {
            ConfirmDialogBlock(request, fragment, position, item, runningFailureInput).invokeSuspend(scope)
            return
        }
        if (request != null) {
            fragment.endPlaybackSession(request, position ?: item.startPositionMs ?: 0L, true)
        }
        fragment.finishIfOffline()
    }
}
