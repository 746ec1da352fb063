/*
 * Keeps the live TV screen state in a MutableStateFlow, published read-only as state and changed
 * through copy updates. Construction starts a SessionObserver in viewModelScope. Background work
 * goes through launchInScope, which needs scope to be set first. A channel sync starts only while
 * active is true and no earlier sync job is running; the ChannelRefresher it launches writes
 * channels and replaces refreshJob.
 */
package app.iptv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quicksilver.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ChannelViewModel(
    val repository: EpgCache,
    sessionManager: SessionManager,
    syncState: StateFlow<IptvSyncState>
) : ViewModel() {

    val mutableState = MutableStateFlow(LiveTvState())
    var scope: CoroutineScope? = null
    val state: StateFlow<LiveTvState> = mutableState.asStateFlow()

    var channels: List<IptvChannel> = emptyList()

    var active = false
    var refreshJob: Job? = null
    var syncJob: Job? = null

    init {
        viewModelScope.launch {
            SessionObserver(sessionManager, this@ChannelViewModel, syncState).run()
        }
    }

    /**
     * Loads the provider state and drops a provider filter or a selected
     * channel that no longer exists in it.
     */
    suspend fun fetchProviderState(providerName: String) {
        val providerState = withContext(Dispatchers.IO) { repository.loadProviderState(providerName) }
        mutableState.update { current ->
            val selectedId = current.selectedChannelId
            var next = current.copy(providerState = providerState)
            val filter = current.filter
            // A "provider:" filter whose provider is gone resets to "all" and drops the selection;
            // otherwise the selection is dropped only if no visible channel has its id.
            if (filter.startsWith("provider:") &&
                providerState.catalog.providers.none { "provider:" + it.id == filter }
            ) {
                next = next.copy(filter = "all", selectedChannelId = null)
            } else if (selectedId != null && next.visibleChannels().none { it.id == selectedId }) {
                next = next.copy(selectedChannelId = null)
            }
            next
        }
    }

    fun selectChannel(id: String) {
        val time = state.value.selectedTime
        mutableState.update { it.copy(selectedChannelId = id, selectedTime = time) }
    }

    fun refreshChannels(force: Boolean) {
        if (active) {
            val job = syncJob
            // A finished or cancelled sync job lets a new one start, while a call during a running
            // sync does nothing.
            if (job == null || !job.isActive) {
                syncJob = launchInScope { ChannelRefresher(this, force).run() }
            }
        }
    }

    fun setQuery(query: String) {
        mutableState.update { it.copy(query = query, selectedChannelId = null) }
    }

    fun setTimeRange(start: Long, end: Long) {
        val now = System.currentTimeMillis()
        // Start is clamped to now through now plus 22 hours and the selected time to now through
        // 24 hours less one millisecond, so a start an hour in the past becomes now.
        mutableState.update { it.copy(
            windowStart = start.coerceIn(now, now + 22 * 60 * 60 * 1000L),
            selectedTime = end.coerceIn(now, now + 24 * 60 * 60 * 1000L - 1)
        ) }
    }

    fun launchInScope(block: suspend () -> Unit): Job? {
        // With no scope set nothing is launched and null is returned, which refreshChannels then
        // stores as its sync job.
        val scope = scope ?: return null
        return scope.launch { block() }
    }
}
