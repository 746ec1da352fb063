/*
 * Delegates to the store's loadBrowsePage for the given id, adding nothing.
 */
package app.catalog

internal suspend fun BrowseMediaStore.storeRefresh(id: Long) {
    loadBrowsePage(id)
}
