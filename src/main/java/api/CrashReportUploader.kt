/*
 * Uploads queued crash reports from a CrashReportStore to one target's server. uploadTarget first
 * asks the server, once per base URL, whether its diagnostics show a positive crashReports count.
 * If so, uploadAll collects the store entries matching the target's base URL and account key and
 * posts them in batches of five. Accepted reports are deleted; a batch refused with status 400 is
 * retried entry by entry, and a refused single entry is deleted. Other failures are logged and
 * leave the reports queued.
 */
package api

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class CrashReportUploader(
    private val store: CrashReportStore,
    private val logger: (String, Throwable?) -> Unit,
) {
    @JvmField
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField
    val lock: Any = Any()
    private val crashReportCache: MutableMap<String, Boolean> = mutableMapOf()

    // Current upload target and the job running it; guarded by lock.
    @JvmField
    var pendingTarget: BoundApi2? = null
    @JvmField
    var syncJob: Job? = null

    // Server base URL and account key of the current target, if any.
    fun current(): Pair<String, String>? =
        synchronized(lock) {
            pendingTarget?.let { Pair(it.api.baseUrl, it.accountKey) }
        }

    private suspend fun hasCrashReports(api: ApiClient, baseUrl: String): Boolean {
        // The cached answer is read under lock, but the lock is released before the network call,
        // so concurrent first calls may each fetch server info.
        synchronized(lock) { crashReportCache[baseUrl] }?.let { return it }

        // A missing or null crashReports value counts as zero, giving false.
        val count =
            api.getServerInfo().diagnostics["crashReports"] as Int?
                ?: 0
        val has = count >= 1
        synchronized(lock) { crashReportCache[baseUrl] = has }
        return has
    }

    private suspend fun uploadAll(api: BoundApi2) {
        val serverBaseUrl: String = api.api.baseUrl
        val accountKey: String = api.accountKey
        val pending: List<CrashReportQueueEntry> =
            synchronized(store.lock) {
                store.prune()
                (store.listReports() as List<Pair<*, CrashReportQueueEntry>>).map { it.second }.filter {
                    it.serverBaseUrl ==
                      serverBaseUrl &&
                        it.accountKey ==
                        accountKey
                }
            }

        // For example, 12 matching reports go out as chunks of 5, 5 and 2.
        for (chunk in pending.chunked(5)) {
            val batchAccepted: Boolean = uploadBatch(api.api, chunk)
            // A 400 on a multi-entry batch does not say which report was bad, so each is resent
            // alone; a refused single chunk is not retried.
            if (!batchAccepted && chunk.size != 1) {
                for (entry in chunk) {
                    uploadBatch(api.api, listOf(entry))
                }
            }
        }
    }

    private suspend fun uploadBatch(api: ApiClient, chunk: List<CrashReportQueueEntry>): Boolean {
        val names: List<String> = chunk.map { it.report.reportId }
        try {
            api.sendRequest(
                "POST",
                "/api/client/crash-reports",
                ClientCrashReportBatch(ArrayList(chunk.map { it.report })),
            )
        } catch (e: ApiException) {
            // Any other status propagates, stopping the remaining chunks and keeping their reports
            // for a later run.
            if (e.statusCode != 400) throw e

            if (chunk.size == 1) {
                store.deleteReports(names)
                logger("Server rejected a crash report (${e.message}); dropped", null)
            }
            return false
        }
        store.deleteReports(names)
        logger("Uploaded ${names.size} crash report(s)", null)
        return true
    }

    internal companion object {
        suspend fun uploadTarget(uploader: CrashReportUploader, api: BoundApi2) {
            val client: ApiClient = api.api
            val baseUrl: String = client.baseUrl
            try {
                if (!uploader.hasCrashReports(client, baseUrl)) return
                uploader.uploadAll(api)
            } catch (e: CancellationException) {
                // Rethrown before the RuntimeException handler, which would otherwise swallow
                // coroutine cancellation.
                throw e
            } catch (e: ApiException) {
                uploader.logger(
                    "Crash report upload failed (status=${e.statusCode}); kept for retry",
                    e,
                )
            } catch (e: RuntimeException) {
                uploader.logger("Crash report upload failed: ${e.javaClass.simpleName}", e)
            }
        }
    }
}
