/*
 * Waits for the prior job, sends the favorite change on the IO dispatcher, and on success bumps
 * the UI update counter and clears cached browse entries. The listener gets the success flag in
 * both cases.
 */
package app.catalog

import api.ApiClient
import api.ApiException
import api.MediaKind
import app.callbacks.FavoriteResultListener
import app.logging.Log2
import app.quicksilver.SessionManager2
import app.ui.helpers.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun favoriteUpdate(
    pending: Job?,
    sessionManager: SessionManager2,
    callback: FavoriteResultListener,
    api: ApiClient,
    kind: MediaKind,
    itemId: Long,
    favorite: Boolean,
) {
    // Joining first orders this request after the prior one; a null job skips the wait.
    pending?.join()
    val ok = try {
        withContext(Dispatchers.IO) {
            api.favoriteToggle(kind, itemId, favorite)
        }
        true
    } catch (error: ApiException) {
        Log2.logError(error, "Unable to update Quicksilver favorite")
        false
    }

    if (ok) {
        val cache = sessionManager.cache
        UiUtils.lastUpdateTime++
        synchronized(cache) {
            // Keys are removed through the iterator while the cache lock is held, dropping each
            // one that starts with "browse:".
            val iterator = cache.map.keys.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().startsWith("browse:")) iterator.remove()
            }
        }
    }
    callback.onResult(ok)
}
