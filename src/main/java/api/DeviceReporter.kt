/*
 * Posts a device self-report to the server in the background, once the server's info shows support
 * for it. scheduleReport bumps a version counter under the lock, cancels any running job and may
 * launch reportDevice tied to that generation. reportDevice records lastReport only if its
 * generation is still current. Support answers are cached per base URL, and shared state is read
 * and written only inside the lock.
 */
package api

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Uploads the device's self-report to the server.
 *
 * Reports are fire-and-forget and versioned: scheduling a new report cancels the one in flight.
 */
class DeviceReporter(
    private val details: Details,
    private val reporterProfile: (String) -> ClientDeviceReport,
    private val logger: (String, Throwable?) -> Unit,
) {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField
    val lock = Any()
    private var version = 0L
    @JvmField
    var pendingRequest: BoundApi? = null
    @JvmField
    var reportJob: Job? = null
    private var lastReport: Pair<Long, ClientDeviceReport>? = null
    private val supportCache = LinkedHashMap<String, Boolean>()

    private suspend fun reportDevice(bound: BoundApi) {
        try {
            val api = bound.api
            val baseUrl = api.baseUrl
            // The support check posts nothing and logs nothing further when the server does not
            // accept reports.
            if (!supportsDeviceReport(api, baseUrl)) return
            val clientProfile = reporterProfile(details.snapshot(baseUrl))
            val unchanged =
                synchronized(lock) {
                    val previous = lastReport
                    // The upload is skipped only when this same generation already posted an equal
                    // profile.
                    previous != null && previous.first == bound.generation && previous.second == clientProfile
                }
            if (unchanged) return
            api.postDeviceReport(clientProfile)
            synchronized(lock) {
                // Version bumps happen under this lock (see `scheduleReport`
                // below), so an unchanged version means this report is still
                // the current one.
                if (version == bound.generation) {
                    lastReport = bound.generation to clientProfile
                }
            }
            logger("Reported device to server", null)
        } catch (error: CancellationException) {
            // Cancellation is rethrown, so a job cancelled by scheduleReport stops instead of
            // being logged as a failure.
            throw error
        } catch (error: ApiException) {
            logger("Device report failed (status=${error.statusCode}, code=${error.errorCode})", error)
        } catch (error: IOException) {
            logger("Device report failed: ${error.javaClass.simpleName}", error)
        } catch (error: RuntimeException) {
            logger("Device report failed: ${error.javaClass.simpleName}", error)
        }
    }

    private suspend fun supportsDeviceReport(api: ApiClient, baseUrl: String): Boolean {
        synchronized(lock) {
            // Both true and false answers are cached, so each base URL is usually queried once;
            // two concurrent first calls may both query.
            supportCache[baseUrl]?.let { return it }
        }
        // A missing or null "deviceReport" entry counts as 0, which means unsupported.
        val supported = (api.getServerInfo().diagnostics["deviceReport"] as Int? ?: 0) >= 1
        synchronized(lock) {
            supportCache[baseUrl] = supported
        }
        if (!supported) logger("Server does not accept device reports; skipping", null)
        return supported
    }

    // Only one report is in flight at a time
    // Later calls replace earlier ones, and unchanged snapshots are skipped when the report runs
    fun scheduleReport(api: ApiClient?, force: Boolean) {
        synchronized(lock) {
            version += 1
            val generation = version
            // Cancelling only signals the old job; it may still finish its post, but the version
            // check stops it from recording lastReport.
            reportJob?.cancel()
            reportJob = null
            // With force false or a null api, no job starts, but any earlier job is still
            // cancelled and pendingRequest is cleared. For example, a call at version 4 uses
            // generation 5.
            val bound = api.takeIf { force }?.let { BoundApi(it, generation) }
            pendingRequest = bound
            lastReport = null
            if (bound != null) {
                reportJob = scope.launch {
                    reportDevice(bound)
                }
            }
        }
    }
}
