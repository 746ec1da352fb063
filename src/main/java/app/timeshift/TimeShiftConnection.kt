package app.timeshift

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * The player's way into a running session: events sent here reach the session's event loop.
 */
class TimeShiftConnection(@JvmField val events: Channel<PlayerEvent>) {
    /** The same channel, seen as the place to send commands such as [ResetCommand]. */
    val commands: SendChannel<PlayerEvent> get() = events
}
