package app.support

import app.iptv.TimeShiftManager

/**
 * Posted on the main thread once the Live TV player is built: it publishes the reserve status of
 * the state the manager starts with.
 */
class StartRunnable(private val manager: TimeShiftManager) : Runnable {
    override fun run() {
        manager.updateBufferedState(manager.stateHolder.value.timeShift)
    }
}
