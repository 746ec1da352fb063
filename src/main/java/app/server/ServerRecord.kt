package app.server

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.UUID

/** A server as the authentication store keeps it, with the users signed in on it. */
@Serializable
data class ServerRecord(
    @JvmField val name: String,
    @JvmField val address: String,
    @JvmField val version: String? = null,
    /** The "androidtv" entry of the server's diagnostics. */
    @JvmField val androidTvVersion: Int? = null,
    @JvmField val product: String? = null,
    @JvmField val isLocal: Boolean = false,
    @JvmField val isOnline: Boolean = false,
    /** Epoch milliseconds. */
    @JvmField val lastUpdated: Long = 0L,
    /** Epoch milliseconds of the last server-info refresh. */
    @JvmField val lastChecked: Long = 0L,
    @JvmField val users: Map<@Contextual UUID, StoredSession> = emptyMap(),
) {
    companion object {
        /**
         * Copy for Java callers: an argument is used where its bit in mask is clear (1 name,
         * 2 address, 4 version, 8 product, 16 lastUpdated, 32 lastChecked, 512 users); the other
         * fields are kept.
         */
        @JvmStatic
        fun copy(
            record: ServerRecord,
            name: String?,
            address: String?,
            version: String?,
            product: String?,
            lastUpdated: Long,
            lastChecked: Long,
            users: Map<UUID, StoredSession>?,
            mask: Int,
        ): ServerRecord = record.copy(
            name = if (mask and 1 != 0 || name == null) record.name else name,
            address = if (mask and 2 != 0 || address == null) record.address else address,
            version = if (mask and 4 != 0) record.version else version,
            product = if (mask and 8 != 0) record.product else product,
            lastUpdated = if (mask and 16 != 0) record.lastUpdated else lastUpdated,
            lastChecked = if (mask and 32 != 0) record.lastChecked else lastChecked,
            users = if (mask and 512 != 0 || users == null) record.users else users,
        )
    }
}
