package app.quicksilver

import api.BoundApi2
import api.CrashReportUploader
import api.sessionSyncCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * The crash-report upload for one target, as the body Java callers hand to launch: it waits for
 * [session] (the previous upload job) when there is one.
 */
internal class SessionSyncCall(
    private val session: Job?,
    private val report: CrashReportUploader,
    private val api: BoundApi2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sessionSyncCall(session, report, api)
    }
}
