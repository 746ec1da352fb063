package app.quicksilver

import api.Device as DeviceItem
import api.ApiClient as MediaServerClient
import api.fetchDevices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Log2
import app.server.ServerRecord as ServerInfo
import app.server.StoredSession

/**
 * Attempts to revoke the current Quicksilver device token on the server.
 * Runs with a 3 second timeout; failures of the revocation are logged.
 *
 * @param server Quicksilver server.
 * @param token Stored session holding the Quicksilver access token.
 */
internal suspend fun delayedRevoke(context: CrashReportConfig, server: ServerInfo, token: StoredSession) {

    // The 3000 ms limit covers client setup, the device lookup and the delete together.
    withTimeout(3000L) {

        // Failures are caught and logged below, not rethrown to the caller.
        val result = Result.runCatching {

            val client = MediaServerClient(
                QuicksilverUtils.normalizeAddress(server.address),
                token.accessToken,
                context.session.store
            )

            val currentDevice = withContext(Dispatchers.IO) {
                fetchDevices(client)
            }.firstOrNull(DeviceItem::current)

            if (currentDevice != null) {
                client.sendRequest("DELETE", "/api/me/devices/${currentDevice.id}")
            }

        }

        result.exceptionOrNull()?.let {
            Log2.error(it, "Failed to revoke Quicksilver device token during logout")
        }

    }
}

/** The sign-out's launch (DispatchRunnable kind 28): [delayedRevoke] of the signed-out user's token. */
class DelayedRevokeCoroutine(
    private val context: CrashReportConfig,
    private val server: ServerInfo,
    private val token: StoredSession,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = delayedRevoke(context, server, token)
}
