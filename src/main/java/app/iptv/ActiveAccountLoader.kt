/*
 * Resets the view model for a new session by clearing its scope and channels. It sets a fresh
 * state whose loading flag is true only when a session exists. If there is an identity, it runs
 * SavedLiveTvLoader inside a child coroutine scope.
 */
package app.iptv

import app.session.Session
import app.ui.helpers.UiUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

class ActiveAccountLoader(private val viewModel: ChannelViewModel, private val repository: Flow<Any?>) {
    suspend operator fun invoke(session: Session?) {
        viewModel.scope = null
        val identity = session?.let { UiUtils.serverUserKey(it.serverId, it.userId) }
        viewModel.mutableState.value = LiveTvState(identity = identity, loading = session != null)
        viewModel.channels = emptyList()
        // A null session gives a null identity, so nothing more runs and the state stays not
        // loading.
        viewModel.mutableState.value.identity?.let { account ->
            coroutineScope {
                SavedLiveTvLoader(viewModel, account, repository)(this)
            }
        }
    }
}
