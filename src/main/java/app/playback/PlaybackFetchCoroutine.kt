/*
 * Fetches subtitles from the media server client for a generation and index.
 */
package app.playback

import api.ApiClient as MediaServerClient

private suspend fun playbackFetchCoroutine(
    api: MediaServerClient,
    generation: Long,
    index: Int,
) = api.getSubtitles(generation, index)
