/*
 * Follows the session manager's current session and runs an ActiveAccountLoader for each one.
 * collectLatest cancels a load still running when a newer session arrives.
 */
package app.iptv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.quicksilver.SessionManager

class AccountFlowCollector(private val source: SessionManager, private val viewModel: ChannelViewModel, private val repository: Flow<Any?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        source.currentSession.collectLatest { session -> ActiveAccountLoader(viewModel, repository)(session) }
    }
}
