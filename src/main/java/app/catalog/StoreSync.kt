/*
 * Delegates to the store's refreshBrowse for the given id, adding nothing.
 */
package app.catalog

internal suspend fun BrowseMediaStore.storeSync(id: Long) {
    refreshBrowse(id)
}
