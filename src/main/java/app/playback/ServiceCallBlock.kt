/*
 * Runs one of three calls chosen by selector, casting target to match. 0 deletes the session
 * within five seconds, 1 fetches IPTV settings on the IO dispatcher, and any other value validates
 * the session.
 */
package app.playback

import api.ApiClient
import api.fetchIptvSettings
import app.quicksilver.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class ServiceCallBlock(val target: Any, val selector: Int) {

    suspend operator fun invoke(): Any? {
        return when (selector) {
            0 -> withTimeout(5000) {
                DeleteSessionBlock(target as PlaybackSession).invokeSuspend()
            }
            1 -> withContext(Dispatchers.IO) {
                fetchIptvSettings(target as ApiClient)
            }
            else -> (target as SessionManager).validateSession()
        }
    }
}
