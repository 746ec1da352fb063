/*
 * On the IO dispatcher, runs ChannelRemover when mode is 0 and RecentChannelsSaver for any other
 * mode. Both act on the given id under the current identity, and provider state is refetched
 * afterwards.
 */
package app.iptv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelSyncTask(private val viewModel: ChannelViewModel, private val accountId: String, private val mode: Int) {
    suspend operator fun invoke() {
        // Returns without work when no identity is loaded.
        val currentAccountId = viewModel.state.value.identity ?: return
        val activeRepository = viewModel.repository
        withContext(Dispatchers.IO) {
            if (this@ChannelSyncTask.mode == 0) ChannelRemover(activeRepository, currentAccountId, accountId).run()
            else RecentChannelsSaver(activeRepository, currentAccountId, accountId).save()
        }
        // Runs only after the IO block completes, so the refetch follows the change.
        viewModel.fetchProviderState(currentAccountId)
    }
}
