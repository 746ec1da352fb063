package app.sync

import androidx.lifecycle.lifecycleScope
import app.home.CardBrowseFragment
import app.home.HomeSelector
import app.quicksilver.SessionState
import app.state.showEmptyState
import kotlinx.coroutines.launch
import org.daldano.androidtv.R
import timber.log.Timber

/**
 * Error handlers of loads, selected by [kind]. 9: a failed home load of a [CardBrowseFragment] is
 * logged and, while no rows are shown, the error is shown with a retry that loads home again.
 */
class EffectRunner(private val kind: Int, private val owner: Any?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            else -> {
                val fragment = owner as CardBrowseFragment
                Timber.e(error, "Home load failed")
                if (fragment.view != null && fragment.pendingUpdate == null) {
                    showEmptyState(fragment, R.string.quicksilver_error) { reloadHome(fragment) }
                }
            }
        }
    }

    /** Loads home again for the current session, as the session-state collector does. */
    private fun reloadHome(fragment: CardBrowseFragment) {
        val selector = fragment.lazyHeaderAdapter.value as HomeSelector
        val state = selector.apiSession.stateHolder.value as SessionState? ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch { selector.load(state) }
    }
}
