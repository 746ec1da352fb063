/*
 * Keeps the favourites shelf of CardBrowseFragment current. Each pass rebuilds the cards with the
 * current time and touches the row only when the list differs from defaultRows.
 */
package app.home

import androidx.leanback.widget.ArrayObjectAdapter
import app.grid.ItemAdapter
import kotlinx.coroutines.delay

/**
 * Loads favourites once, then refreshes the shelf every minute by diffing the fresh
 * mapping of the cached favourites.
 */
internal suspend fun CardBrowseFragment.updateFavorites(source: LiveNowSource?) {
    val loader = lazyRowsAdapter.value
    val scope = source?.scope
    // A null source or scope gives no favourites, which ends the loop after the first pass.
    val favoriteChannels = scope?.let { loader.fetchPrograms(it) } ?: emptyList()
    while (true) {
        val favorites = scope?.let { loader.buildFavoriteItems(it, favoriteChannels, System.currentTimeMillis()) }
            ?: emptyList()
        if (favorites != defaultRows) {
            // An in-place diff needs both the old and the new list to be non-empty; otherwise
            // bindCards rebuilds the row.
            val diff =
                defaultRows.isNotEmpty() && favorites.isNotEmpty()
            defaultRows = favorites
            // With no pendingUpdate, the new list is only stored in defaultRows.
            if (pendingUpdate != null) {
                if (diff) {
                    val rows = (adapter as ArrayObjectAdapter).run {
                        (0 until size()).map { get(it) }.filterIsInstance<ShowRowPresenter>()
                    }
                    val row = rows.firstOrNull()
                    if (row != null) {
                        (row.adapter as ItemAdapter).setItemsWithDiff(
                            favorites,
                        ) { old: LiveChannelCard, new: LiveChannelCard -> old.id == new.id }
                    } else {
                        bindCards()
                    }
                } else {
                    bindCards()
                }
            }
        }
        // An empty list ends refreshing.
        if (favorites.isEmpty()) {
            return
        }
        delay(60_000)
    }
}
