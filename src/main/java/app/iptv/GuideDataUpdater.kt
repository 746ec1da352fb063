/*
 * Publishes programs for the given channels, waits 250 ms, and runs ChannelsRefreshJob in a child
 * scope. It then reads the programs again and publishes them a second time.
 */
package app.iptv

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class GuideDataUpdater(private val viewModel: ChannelViewModel, private val accountIds: List<IptvChannel>) {
    suspend operator fun invoke() {
        // Both an identity and a snapshot account are required; if either is null, nothing runs.
        val currentIdentity = viewModel.state.value.identity ?: return
        val snapshotAccount = viewModel.state.value.snapshot?.account ?: return
        val activeRepository = viewModel.repository
        val programs = activeRepository.runInBackground(currentIdentity, accountIds)
        viewModel.mutableState.update { it.copy(programs = programs) }
        delay(250)
        // coroutineScope returns only after every coroutine ChannelsRefreshJob starts in it has
        // finished, so the second read comes after the refresh.
        coroutineScope {
            ChannelsRefreshJob(activeRepository, currentIdentity, accountIds, snapshotAccount).run(this)
        }
        val refreshedPrograms = activeRepository.runInBackground(currentIdentity, accountIds)
        viewModel.mutableState.update { it.copy(programs = refreshedPrograms) }
    }
}
