package app.iptv

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Follows the login state of [accountId] on the Live TV screen. A new state means the login sync
 * may have saved, replaced or removed the account: the saved provider state is loaded again, the
 * sync's error (if any) is shown, and the channels and guide are refreshed.
 */
class GuideCollector(private val viewModel: ChannelViewModel, private val accountId: String) : FlowCollector<IptvSyncState> {
    override suspend fun emit(value: IptvSyncState) {
        viewModel.fetchProviderState(accountId)
        value.error?.let { error -> viewModel.mutableState.update { it.copy(message = error) } }
        viewModel.refreshChannels(force = false)
    }
}
