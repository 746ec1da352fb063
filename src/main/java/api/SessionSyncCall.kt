package api

import kotlinx.coroutines.Job

suspend fun sessionSyncCall(
    session: Job?,
    report: CrashReportUploader,
    api: BoundApi,
) {
    // Upload begins only after the session job ends; null skips waiting.
    session?.join()
    report.uploadTarget(api)
}
