package app.iptv

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Hands each value of [flow] on to [LiveTvLoginManager.readStoredLogin].
 */
internal class FlowCollectJob(val flow: kotlinx.coroutines.flow.Flow<*>, val repository: LiveTvLoginManager) {

    suspend fun run() {
        // Repeated equal values are skipped, and a newer value cancels an unfinished read. Each
        // value must be a String.
        flow.distinctUntilChanged().collectLatest { repository.readStoredLogin(it as String?) }
    }
}
