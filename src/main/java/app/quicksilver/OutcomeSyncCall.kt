package app.quicksilver

import api.Bound
import api.PendingFlushLambda
import api.PlaybackOutcomeUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * The playback-outcome upload for one target, as the body Java callers hand to launch; a [gate]
 * given first (the previous upload job) is waited for.
 */
internal class OutcomeSyncCall(
    private val gate: Job?,
    private val uploader: PlaybackOutcomeUploader,
    private val target: Bound,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gate?.join()
        PendingFlushLambda(null, uploader, target).run()
    }
}
