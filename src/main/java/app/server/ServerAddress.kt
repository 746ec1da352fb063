package app.server

import java.time.Instant
import java.util.UUID

/** A known server as the app uses it: its id, its base URL and what it last reported. */
data class ServerAddress(
    @JvmField val id: UUID,
    @JvmField val name: String,
    @JvmField val address: String,
    @JvmField val version: String?,
    @JvmField val androidTvVersion: Int?,
    @JvmField val product: String?,
    @JvmField val isLocal: Boolean,
    @JvmField val isOnline: Boolean,
    @JvmField val lastUpdated: Instant,
) {
    /** The base URL that clients for this server are built with. */
    @JvmField
    val value: String = address

    /** An address a client can be built with: an http or https URL. */
    val valid: Boolean
        get() = address.startsWith("http://") || address.startsWith("https://")

    /** The server answered when it was last asked. */
    val reachable: Boolean
        get() = isOnline
}
