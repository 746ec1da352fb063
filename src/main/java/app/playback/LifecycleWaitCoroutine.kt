/*
 * Suspends until the lifecycle is at least resumed, then requests focus on the given requester.
 */
package app.playback

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed

suspend fun lifecycleWaitCoroutine(
    lifecycle: Lifecycle,
    state: FocusRequester,
) {
    lifecycle.withResumed { state.requestFocus() }
}
