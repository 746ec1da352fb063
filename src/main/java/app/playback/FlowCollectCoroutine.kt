package app.playback

import app.media.detail.PreferenceDecoder

suspend fun flowCollectCoroutine(
    playbackSource: PlaybackSource,
) {
    // Asks the decoder held by playbackSource to load its next page.
    playbackSource.requireInstance<Unit, PreferenceDecoder<Unit, Unit>>().loadNext()
}
