package app.iptv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Syncs the selected provider, reloads its state and restarts the channel
 * loading job. The loading flag is cleared however the sync ends.
 */
internal class ChannelRefresher(
    private val viewModel: ChannelViewModel,
    private val forceRefresh: Boolean,
) {
    suspend fun run() {
        val state = viewModel.state.value
        val providerName = state.identity ?: return
        // Without a provider or an account, nothing is synced and the loading flag is never set.
        if (state.providerState.account == null) return
        viewModel.mutableState.update { it.copy(loading = true) }
        try {
            val message = withContext(Dispatchers.IO) {
                viewModel.repository.runInBackground(providerName, forceRefresh)
            }
            viewModel.fetchProviderState(providerName)
            // A refresh with nothing to tell keeps the message that stands (the provider's refusal of a login).
            viewModel.mutableState.update { it.copy(message = message ?: it.message) }
            val channels = viewModel.state.value.visibleChannels()
            viewModel.channels = channels
            // The previous loader is cancelled first, so it does not keep running beside the new
            // one.
            viewModel.refreshJob?.cancel()
            viewModel.refreshJob = viewModel.launchInScope { GuideDataUpdater(viewModel, channels)() }
        } finally {
            viewModel.mutableState.update { it.copy(loading = false) }
        }
    }
}
