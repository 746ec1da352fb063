package app.playback

import app.media.detail.PreferenceDecoder

suspend fun firstValueCoroutine(playbackSource: PlaybackSource) {
    val decoder = playbackSource.requireInstance<Unit, PreferenceDecoder<Unit, Unit>>()
    // With no keys there is nothing to load.
    val firstKey = decoder.keys.firstOrNull() ?: return
    decoder.loadPage(firstKey, false)
}
