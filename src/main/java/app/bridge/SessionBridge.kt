/*
 * Turns the signed-in session's Live TV settings into a LoginResult. load first needs both a
 * current session and a SessionState from the client holder, then fetches the settings on the
 * chosen dispatcher. Disabled settings give LoginResultDisabled, incomplete ones LoginResultEmpty,
 * complete ones LoginResultSuccess; any failure other than cancellation gives
 * LoginResultUnavailable.
 */
package app.bridge

import api.IptvSettings
import api.fetchIptvSettings
import app.iptv.LoginResult
import app.iptv.LoginResultDisabled
import app.iptv.LoginResultEmpty
import app.iptv.LoginResultSuccess
import app.iptv.LoginResultUnavailable
import app.quicksilver.SessionManager
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.LoginLoader
import timber.log.Timber

/**
 * Asks the media server of the signed-in session for the user's Live TV login (GET /api/me/iptv).
 * [defaults] bit 2 (or a null [dispatcher]) runs the request on Dispatchers.IO.
 */
class SessionBridge(
    private val clients: SessionManager2,
    private val sessions: SessionManager,
    dispatcher: CoroutineDispatcher?,
    defaults: Int,
) : LoginLoader {
    /**
     * Example: defaults 2 with a given dispatcher still picks Dispatchers.IO; defaults 0 keeps the
     * given one.
     */
    private val dispatcher: CoroutineDispatcher =
        if (dispatcher == null || defaults and 2 != 0) Dispatchers.IO else dispatcher

    override suspend fun load(): LoginResult {
        // Without a signed-in session there is no server to ask.
        if (sessions.currentSession.value == null) return LoginResultUnavailable
        val state = clients.stateHolder.value as SessionState? ?: return LoginResultUnavailable
        val settings: IptvSettings =
            try {
                withContext(dispatcher) { fetchIptvSettings(state.api) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the caller's coroutine stops rather than reporting
                // the server as unavailable.
                throw e
            } catch (e: Exception) {
                // Only the exception's class name is logged, not its message.
                Timber.w("Live TV settings unavailable: %s", e.javaClass.simpleName)
                return LoginResultUnavailable
            }
        if (!settings.enabled) return LoginResultDisabled
        val server = settings.playlistUrl
        val username = settings.username
        val password = settings.password
        // A blank password passes; only a null one gives LoginResultEmpty, while the server and
        // username must be non-blank.
        if (server.isNullOrBlank() || username.isNullOrBlank() || password == null) return LoginResultEmpty
        return LoginResultSuccess(server, username, password)
    }
}
