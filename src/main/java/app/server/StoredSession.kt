package app.server

import kotlinx.serialization.Serializable

/** A user signed in on a server, as the authentication store keeps it. */
@Serializable
data class StoredSession(
    @JvmField val name: String? = null,
    /** Null once the server rejected the token; the user is then no longer signed in. */
    @JvmField val accessToken: String? = null,
    @JvmField val avatar: String? = null,
    /** Epoch milliseconds of the last sign-in. */
    @JvmField val lastUsed: Long? = null,
)
