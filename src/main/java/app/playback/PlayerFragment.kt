package app.playback

/** The video player screen, under the name the coroutine blocks use. */
typealias PlayerFragment = PlaybackFragment
