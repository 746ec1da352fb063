package app.core

import app.notification.MediaNotificationProvider
import app.player.PlayerHub

/** The media session of the hub's notification component (none when it has no such component). */
fun PlayerHub.mediaSession(): PlayerMediaSession =
    PlayerMediaSession(findComponent(MediaNotificationProvider::class))

class PlayerMediaSession(private val provider: MediaNotificationProvider?) {
    /** Releases the session, if one was started. */
    fun release() {
        provider?.releaseSession()
    }
}
