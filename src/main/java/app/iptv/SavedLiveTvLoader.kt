/*
 * Opens saved Live TV data for one account in the given scope. It stores the scope on the view
 * model and starts a StatePoller. It then fetches provider state, clears loading, refreshes
 * channels, and feeds distinct account-scoped values to GuideCollector. After that it suspends
 * until cancelled. A storage failure sets a message and also waits, and the scope is cleared on
 * any exit.
 */
package app.iptv

import app.util3.Log2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class SavedLiveTvLoader(private val viewModel: ChannelViewModel, private val accountId: String, private val repository: Flow<Any?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The view model holds this scope only while this call runs; the finally block resets it
        // to null.
        viewModel.scope = scope
        scope.launch { StatePoller(viewModel)(this) }
        try {
            viewModel.fetchProviderState(accountId)
            viewModel.mutableState.update { it.copy(loading = false) }
            viewModel.refreshChannels(false)
            // distinctUntilChanged drops consecutive equal emissions, so GuideCollector skips
            // repeats.
            AccountScopedFlow(repository, accountId).distinctUntilChanged().collect(GuideCollector(viewModel, accountId))
            // Keeps the loader's scope alive until it is cancelled
            awaitCancellation()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log2.tree.warn("IPTV storage unavailable: %s", error::class.java.simpleName)
            viewModel.mutableState.update { it.copy(loading = false, message = "Saved Live TV data could not be opened.") }
            // Waiting keeps the launched poller and the error state in place until the scope is
            // cancelled.
            awaitCancellation()
        } finally {
            viewModel.scope = null
        }
    }
}
