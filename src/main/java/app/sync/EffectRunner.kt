package app.sync

import app.home.CardBrowseFragment
import app.home.ViewModelFactory
import app.state.showEmptyState
import org.daldano.androidtv.R
import timber.log.Timber

/**
 * Error handlers of loads, selected by [kind]. 9: a failed home load of a [CardBrowseFragment] is
 * logged and, while no rows are shown, the empty state offers a retry.
 */
class EffectRunner(private val kind: Int, private val owner: Any?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            else -> {
                val fragment = owner as CardBrowseFragment
                Timber.e(error, "Home load failed")
                if (fragment.view != null && fragment.pendingUpdate == null) {
                    showEmptyState(fragment, R.string.empty_discover, ViewModelFactory(fragment, 3))
                }
            }
        }
    }
}
