package auth

import api.PlaybackOutcomeUploader

/**
 * The server and account that playback outcomes are filed under: those of the session the outcome
 * uploader is bound to (see DiagnosticsSession.setPlaybackSession).
 */
class CredentialStore(private val uploader: PlaybackOutcomeUploader) {
    /** The server base URL and account key, or null while no session is bound. */
    fun load(): Pair<String, String>? =
        synchronized(uploader.lock) {
            uploader.pendingTarget?.let { it.api.baseUrl to it.accountKey }
        }
}
