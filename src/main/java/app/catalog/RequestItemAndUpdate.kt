/*
 * Submits a request for a discover entry on the IO dispatcher, then replaces the card at the given
 * adapter position with one marked Exists or Requested. On an API error it marks the card Error
 * and shows a toast. Both updates happen only if the starting session id is still current, so
 * results from a replaced session leave the list alone.
 */
package app.catalog

import api.ApiException
import app.logging.Log2
import app.quicksilver.SessionState
import app.ui.helpers.toDiscoverCard as toCardItem
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DiscoverFragment.requestItemAndUpdate(
    session: SessionState,
    entry: DiscoverEntry,
    context: Context,
    fragment: androidx.leanback.widget.ArrayObjectAdapter,
    position: Int,
) {
    val items = fragment
    val sessionId = session.id
    val type = entry.type
    val item = entry.item
    try {
        val request = withContext(Dispatchers.IO) {
            session.requestItemState(entry)
        }
        val current = getHomeViewModel().stateHolder.sessionToken.value
        if (current?.id == sessionId) {
            // A status of "exists" maps to Exists; every other status shows as Requested.
            items.replace(position, toCardItem(item, type, if (request.status == "exists") RequestStatus.Exists else RequestStatus.Requested))
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: ApiException) {
        Log2.logDebug(error, "Unable to request ${type.value} tmdb:${item.tmdbId}")
        val current = getHomeViewModel().stateHolder.sessionToken.value
        if (current?.id == sessionId) {
            items.replace(position, toCardItem(item, type, RequestStatus.Error))
            Toast.makeText(context, "Request failed", Toast.LENGTH_LONG).show()
        }
    }
}
