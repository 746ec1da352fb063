package app.playback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import api.ApiClient
import api.MediaFile
import api.MediaStream
import app.playback3.PlaybackState
import app.player.control.PlayerState
import app.prefs.PlayerPrefs
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// The model members and effects that the player overlay (PlayerOverlayKt.kt) reads, under the
// names it uses.

/** The current session (null when signed out). */
@Suppress("UNCHECKED_CAST")
val SessionManager2.session: StateFlow<SessionState?>
    get() = stateHolder as StateFlow<SessionState?>

/** The API client of the session. */
val SessionState.client: ApiClient get() = api

/** The absolute URL of a server path. */
fun ApiClient.absoluteUrl(pathOrUrl: String): String = resolveUrl(pathOrUrl)

/** The path with the non-blank parameters appended as a query. */
fun ApiClient.Companion.withQuery(path: String, vararg parts: Pair<String, Any?>): String = query(path, *parts)

/** How the server delivers the item ("direct", "remux" or "transcode"). */
val QuicksilverQueueItem.playMethod: String? get() = playbackMode

/** The streams of a media file. */
@Suppress("UNCHECKED_CAST")
val MediaFile.streamList: List<MediaStream> get() = streams as List<MediaStream>

/** The stream index of a track choice (null for Auto). */
val AudioTrackOption.streamIndex: Int? get() = index

/** The stream index of a subtitle choice (null for Off). */
val SubtitleTrackOption.streamIndex: Int? get() = index

/** Waits until the session check confirms (true when there is no session or it closed). */
suspend fun SessionCloseCheck.awaitConfirmation(): Boolean = invoke()

/** Modifier chaining under the overlay's short name. */
internal fun Modifier.c(other: Modifier): Modifier = then(other)

/** Once the lifecycle is resumed, moves the focus to [requester]. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun LifecycleWaitCoroutine(lifecycle: Lifecycle, requester: FocusRequester, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { lifecycleWaitCoroutine(lifecycle, requester) }

/** Refreshes the shown position and duration from the player every 500 ms. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun PositionPollCoroutine(
    state: PlayerState,
    position: MutableState<Any?>,
    duration: MutableState<Any?>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    while (true) {
        val snapshot = state.playback.snapshot()
        position.value = snapshot.position
        duration.value = snapshot.duration
        delay(500L)
    }
}

/** Applies the saved player preferences and keeps saving their changes. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun PrefsEffectCoroutine(prefs: PlayerPrefs, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { prefs.applyAndTrack() }

/**
 * A state flow mapped by [kind], emitting only changes. Kind 0: whether the play state is
 * PLAYING.
 */
class MappedStateFlow(private val kind: Int, private val source: StateFlow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { value ->
            when (kind) {
                0 -> value == PlaybackState.PLAYING
                else -> value
            }
        }.distinctUntilChanged().collect(collector)
    }
}
