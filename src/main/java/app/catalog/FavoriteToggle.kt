/*
 * Adds the item to favorites with POST, or removes it with DELETE, on one path.
 */
package app.catalog

import api.ApiClient
import api.MediaKind

internal suspend fun ApiClient.favoriteToggle(kind: MediaKind, itemId: Long, favorite: Boolean) {
    val path = "/api/items/${kind.apiValue}/$itemId/favorite"
    if (favorite) sendRequest("POST", path) else sendRequest("DELETE", path)
}
