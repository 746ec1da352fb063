/*
 * Waits for any session job to finish, then uploads through CrashReportUploader.
 */
package api

import kotlinx.coroutines.Job

internal suspend fun sessionSyncCall(
    session: Job?,
    report: CrashReportUploader,
    api: BoundApi2,
) {
    session?.join()
    CrashReportUploader.uploadTarget(report, api)
}
