/*
 * Calls loadNext on the source's PagedDataSource component and suspends until it returns.
 */
package app.playback

import app.paging.PagedDataSource

suspend fun flowCollectCoroutine(
    playbackSource: PlaybackSource,
) {
    playbackSource.component<PagedDataSource>().loadNext()
}
