package app.binders

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import app.catalog.CardActions
import app.catalog.DiscoverFragment
import app.catalog.QuicksilverCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The update block of a rows fragment embedded in a composition. Kind 3 (the search screen) shows
 * [adapter] in the fragment, stores the fragment in [fragmentState] (read by the focus handling
 * and the search job) and opens a clicked library card in [scope].
 */
class ResultsFragmentBinder(
    private val adapter: ArrayObjectAdapter,
    private val fragmentState: MutableState<Any?>,
    private val host: DiscoverFragment,
    private val scope: CoroutineScope,
    private val context: Context,
    private val kind: Int,
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        when (kind) {
            else -> {
                val rows = fragment as RowsSupportFragment
                if (rows.adapter !== adapter) {
                    rows.adapter = adapter
                }
                fragmentState.value = rows
                rows.onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
                    if (item is QuicksilverCard) {
                        scope.launch { CardActions.dispatchCardEvent(item) }
                    }
                }
            }
        }
    }
}
