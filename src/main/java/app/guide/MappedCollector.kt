package app.guide

import app.session.Session
import app.ui.helpers.UiUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value before handing it to [downstream]. Mode 5 turns the current session into its
 * server-and-user key (null when signed out), the scope of the live-TV login.
 */
class MappedCollector(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            5 -> downstream.emit((value as Session?)?.let { UiUtils.serverUserKey(it.serverId, it.userId) })
            else -> error("Unknown collector mode $mode")
        }
    }
}
