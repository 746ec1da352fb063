package app.quicksilver

import api.ApiClient
import api.ApiException
import api.ServerInfo
import app.auth.AuthenticationStore
import kotlinx.coroutines.flow.StateFlow
import app.logging.Log2
import app.quicksilver.QuicksilverUtils.serverIdFor
import app.quicksilver.QuicksilverUtils.toServer
import app.server.ServerAddress
import app.server.ServerRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant
import java.util.UUID
import kotlin.concurrent.withLock

/**
 * Server catalog for Quicksilver.
 *
 * Responsibilities:
 * - Persist server records into the auth store.
 * - Refresh stale server info from the server.
 * - Publish the server list to a state flow.
 */
class QuicksilverRepository(
    val authStore: AuthenticationStore,
    val sessionManager: SessionManager2,
) {

    // Server list
    val builtInAddresses: List<String> = ServerAddresses.SERVER_ADDRESSES
    /**
     * Derived from the first built-in address only, so reordering that list changes the id and
     * records stored under the old id stop matching.
     */
    val serverId: UUID = serverIdFor(builtInAddresses)
    val serverList = MutableStateFlow<List<ServerAddress>>(emptyList())
    val serverListView: StateFlow<List<ServerAddress>> = serverList.asStateFlow()

    /** The address of the current session's server; null while no session is active. */
    val currentServer = MutableStateFlow<ServerAddress?>(null)

    /** Finds the server's answering address among the built-in ones and saves it. */
    suspend fun resolveServer(serverId: UUID): ServerAddress? = app.quicksilver.resolveServer(serverId, this)

    /** The HTTP client that probes share with the sessions' clients. */
    val client get() = sessionManager.store

    /** The server info at [address], asked without a session. */
    suspend fun probe(address: String): ServerInfo = lookupAddress(address, this)

    // Server record
    // Fetch the requested server record, optionally refresh metadata.
    suspend fun fetchServer(serverId: UUID, refresh: Boolean): ServerAddress? {
        val record = authStore.getServer(serverId) ?: return null
        val server = record.toServer(serverId)
        if (!refresh) return server
        // A null refresh result (throttled, failed, or record gone) keeps the stored, unrefreshed
        // server.
        return refreshServerInfo(serverId, server) ?: server
    }

    suspend fun publishServers() {
        // Only the copy is taken under the lock; the emit happens after it is released.
        val copy = authStore.lock.withLock {
            // A data class copy is shallow, so the serializers map is copied explicitly to keep
            // the published records from sharing it with the store.
            authStore.loadServers().mapValues { (_, server) ->
                server.copy(users = server.users.toMap())
            }
        }

        // Sorted by name so subscribers get a stable order regardless of how the store iterates.
        serverList.emit(copy.map { (serverId, server) -> server.toServer(serverId) }.sortedBy { it.name })
    }

    // Refresh server info if it is stale.
    suspend fun refreshServerInfo(serverId: UUID, server: ServerAddress): ServerAddress? {
        val now = Instant.now().toEpochMilli()
        val current = authStore.getServer(serverId) ?: return null
        // At most one refresh per server every ten minutes, measured from lastChecked. A throttled
        // call returns null.
        if (now - current.lastChecked < SERVER_REFRESH_THROTTLE_MS) return null

        // runCatching also catches cancellation, so the fold below rethrows anything that isn't an
        // ApiException.
        val result = runCatching {
            sessionManager
                .createApi(server, null)
                .getServerInfo()
        }

        // Only an ApiException counts as a failed refresh and is logged. lastChecked is left
        // unchanged, so the next call retries.
        return result.fold(
            onSuccess = { info ->
                var updated = current

                authStore.update { auth ->
                    @Suppress("UNCHECKED_CAST") val servers = auth as Map<UUID, ServerRecord>
                    updated = (servers[serverId] ?: current).copy(
                        name = info.name,
                        version = info.version,
                        androidTvVersion = info.diagnostics["androidtv"] as Int?,
                        lastChecked = now,
                    )
                    servers + (serverId to updated)
                }

                publishServers()
                return updated.toServer(serverId)
            },

            onFailure = { error ->
                if (error !is ApiException) throw error
                Log2.d(error, "Unable to refresh Quicksilver server info")
                return null
            },
        )
    }

    companion object {
        /**
         * Ten minutes.
         */
        private const val SERVER_REFRESH_THROTTLE_MS = 600_000L

        // Persist server metadata and broadcast updated server list.
        suspend fun saveServer(repo: QuicksilverRepository, id: UUID, address: String, info: ServerInfo): ServerAddress {
            val now = Instant.now().toEpochMilli()
            val current = repo.authStore.getServer(id)
            // An existing record keeps its product, isLocal and serializers. Only server-reported
            // fields, address, online flag and timestamps change.
            val updated = if (current != null) {
                current.copy(
                    name = info.name,
                    address = address,
                    version = info.version,
                    androidTvVersion = info.diagnostics["androidtv"] as Int?,
                    isOnline = true,
                    lastUpdated = now,
                    lastChecked = now,
                )
            } else {
                ServerRecord(
                    name = info.name,
                    address = address,
                    version = info.version,
                    androidTvVersion = info.diagnostics["androidtv"] as Int?,
                    product = null,
                    isLocal = false,
                    isOnline = true,
                    lastUpdated = now,
                    lastChecked = now,
                    users = emptyMap(),
                )
            }

            repo.authStore.update { auth ->
                @Suppress("UNCHECKED_CAST") (auth as Map<UUID, ServerRecord>) + (id to updated)
            }

            // Published after the store update so the flow reflects the saved record.
            repo.publishServers()
            return updated.toServer(id)
        }
    }
}
