/*
 * Collects the entry's quicksilverSessionId flow with collector mode 2, suspending until that flow
 * completes or is cancelled.
 */
package app.playback

import app.paging.QueueEntry as SuspendPager
import app.quicksilver.quicksilverSessionIdFlow as quicksilverSessionId

class ResolveFlowBlock(val pager: SuspendPager, val viewModel: PlaybackFragment) {

    suspend operator fun invoke() {
        val sessionIdFlow = pager.quicksilverSessionId
        val flowCollector = PlayerFlowCollector(viewModel, 2)
        sessionIdFlow.collect(flowCollector)
    }
}
