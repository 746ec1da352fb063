package app.catalog

import api.MediaRequest
import api.submitRequest
import app.quicksilver.SessionState
import api.CreateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SessionState.requestItemState(entry: DiscoverEntry): MediaRequest {
    val api = api
    // Fields are copied from the entry as given; nothing is checked here.
    val request = CreateRequest(mediaType = entry.type.value, tmdbId = entry.item.tmdbId, title = entry.item.title, year = entry.item.year, posterUrl = entry.item.posterUrl)
    // Submission runs on the IO dispatcher, and submitRequest's errors reach the caller.
    val result = withContext(Dispatchers.IO) {
        api.submitRequest(request)
    }
    return result
}
