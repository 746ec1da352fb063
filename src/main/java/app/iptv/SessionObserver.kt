package app.iptv

import app.quicksilver.SessionManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Follows the signed-in session for [viewModel]: each session loads its saved Live TV state and
 * then follows [syncState], the login state, through [AccountFlowCollector].
 */
internal class SessionObserver(
    private val sessionManager: SessionManager,
    private val viewModel: ChannelViewModel,
    private val syncState: Flow<Any?>,
) {
    suspend fun run() = coroutineScope { AccountFlowCollector(sessionManager, viewModel, syncState)(this) }
}
