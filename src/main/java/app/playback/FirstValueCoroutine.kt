/*
 * Loads the page for the component's first key, or does nothing when there are no keys.
 */
package app.playback

import app.paging.PagedDataSource

suspend fun firstValueCoroutine(playbackSource: PlaybackSource) {
    val decoder = playbackSource.component<PagedDataSource>()
    val firstKey = decoder.keys.firstOrNull() ?: return
    decoder.loadPage(firstKey, false)
}
