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
import app.catalog.DiscoverEntry
import app.catalog.RequestStatus
import app.catalog.requestItemAndUpdate
import app.catalog.sessionToken
import app.ui.helpers.toDiscoverCard
import androidx.leanback.widget.ListRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The update block of a rows fragment embedded in a composition. Kind 3 (the search screen) shows
 * [adapter] in the fragment, stores the fragment in [fragmentState] (read by the focus handling
 * and the search job), opens a clicked library card and requests a clicked discover title in [scope].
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
                rows.onItemViewClickedListener = OnItemViewClickedListener { _, item, _, row ->
                    val entry = (item as? QuicksilverCard)?.item
                    if (entry is DiscoverEntry) {
                        // Only a title not requested yet, or whose request failed, is requested; its
                        // card shows Pending until the answer comes.
                        val cards = (row as? ListRow)?.adapter as? ArrayObjectAdapter
                        val index = cards?.indexOf(item) ?: -1
                        val session = host.getHomeViewModel().stateHolder.sessionToken.value
                        if ((entry.status == RequestStatus.Idle || entry.status == RequestStatus.Error) && index >= 0 && session != null) {
                            cards!!.replace(index, toDiscoverCard(entry.item, entry.type, RequestStatus.Pending))
                            scope.launch { host.requestItemAndUpdate(session, entry, context, cards, index) }
                        }
                    } else if (item is QuicksilverCard) {
                        scope.launch { CardActions.dispatchCardEvent(item) }
                    }
                }
            }
        }
    }
}
