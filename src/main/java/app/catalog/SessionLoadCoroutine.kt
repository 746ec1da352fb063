/*
 * Collects the fragment view model's stateHolder, handing each emitted value to a SessionLoadBlock
 * built around fragment.load.
 */
package app.catalog

import app.quicksilver.QuicksilverSeasonViewModel
import app.quicksilver.SessionLoadBlock
import kotlinx.coroutines.flow.collectLatest

class SessionLoadCoroutine(
    private val fragment: QuicksilverSeasonFragment
) {
    suspend operator fun invoke() {
        val viewModel: QuicksilverSeasonViewModel = this.fragment.viewModel
        // collectLatest cancels the block's work for a value when a newer value arrives.
        viewModel.stateHolder.collectLatest(SessionLoadBlock(this.fragment::load))
    }
}
