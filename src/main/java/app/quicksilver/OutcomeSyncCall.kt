package app.quicksilver

import api.Bound
import api.PendingFlushLambda
import api.PlaybackOutcomeUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/**
 * The playback-outcome upload for one target, as the body Java callers hand to launch; a [gate]
 * given first is awaited.
 */
internal class OutcomeSyncCall(
    private val gate: Deferred<Unit>?,
    private val uploader: PlaybackOutcomeUploader,
    private val target: Bound,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PendingFlushLambda(gate, uploader, target).run()
    }
}
