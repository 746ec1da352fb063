package app.session

import java.util.UUID

/** The signed-in user of the current session, as the app shows it. */
data class SessionRecord(
    @JvmField val userId: UUID,
    @JvmField val serverId: UUID,
    @JvmField val userName: String,
    @JvmField val pinHash: String?,
    /** Epoch milliseconds. */
    @JvmField val lastUsed: Long?,
)
