package app

import app.auth.Logger
import app.quicksilver.SessionManager
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.Koin
import timber.log.Timber

/**
 * Restores the session stored at the last sign-in (its server and user in [Logger]), once Koin
 * is up. Without a stored session, or when its token was cleared, the app starts signed out.
 */
class KoinStartupCoroutine(
    private val koin: Koin,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = koin.get<Logger>()
        val sessionManager = koin.get<SessionManager>()
        val serverId = (account.getPreferenceValue(Logger.Account) as String).toUuidOrNull()
        val userId = (account.getPreferenceValue(Logger.User) as String).toUuidOrNull()
        val session = if (serverId != null && userId != null) sessionManager.findSession(serverId, userId) else null
        val restored = sessionManager.restoreSession(session)
        Timber.i("Stored session %s", if (session == null) "absent" else if (restored) "restored" else "not reachable")
    }

    private fun String.toUuidOrNull(): UUID? = runCatching { UUID.fromString(this) }.getOrNull()
}
