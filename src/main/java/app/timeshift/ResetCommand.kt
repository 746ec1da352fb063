package app.timeshift

/**
 * Asks the running session to rebuild its presentation after a player failure, like a
 * [PlayerStoppedEvent] with the same fields.
 */
data class ResetCommand(val presentationId: Long, val error: Boolean, val decoder: Boolean) : PlayerEvent
