/*
 * Builds a create-request from the entry's type value, tmdbId, title, year and poster URL and
 * submits it through the session's API on the IO dispatcher.
 */
package app.catalog

import api.MediaRequest
import api.submitRequest
import app.quicksilver.SessionState
import api.CreateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SessionState.requestItemState(entry: DiscoverEntry): MediaRequest {
    val api = api
    val request = CreateRequest(entry.type.value, entry.item.tmdbId, entry.item.title, entry.item.year, entry.item.posterUrl)
    val result = withContext(Dispatchers.IO) {
        submitRequest(api, request)
    }
    return result
}
