package app.server

import java.util.UUID

/** One stored user of a server, for the user list. */
data class ServerUser(
    @JvmField val userId: UUID,
    @JvmField val serverId: UUID,
    @JvmField val accessToken: String?,
    @JvmField val avatar: String?,
    @JvmField val lastUsed: Long?,
    @JvmField val name: String?,
)
