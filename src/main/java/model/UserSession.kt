package model

import java.util.UUID

/**
 * A session the server has just granted, before it is stored and made active: the local user id
 * (derived from the server's user id), the server, the user's name and the access token.
 */
data class UserSession(
    val userId: UUID,
    val serverId: UUID,
    val userName: String,
    val token: String?,
    val primaryImageTag: String?,
    /** Epoch milliseconds of the sign-in. */
    val timestamp: Long,
)
