package app.playback

import app.paging.PagedDataSource
import app.playback.PlayerFlowCollector as FragmentFlowCollector
import kotlinx.coroutines.CoroutineScope

/** Collects the registered data source's last-loaded flow into the fragment, if a data source is registered. */
internal class SessionSuspender(private val owner: PlayerFragment) {
    suspend operator fun invoke(s: CoroutineScope) {
        // Returns at once without collecting when no data source is registered or it has no
        // lastLoaded flow.
        owner.playerHolder.findComponent(PagedDataSource::class)?.lastLoaded?.collect(FragmentFlowCollector(owner, 3))
    }
}
