/*
 * Keeps the active Quicksilver session in a StateFlow and copies it into preferences, the token
 * manager, the access token store and the server repository. restoreSession looks up the server,
 * stores the session and then launches checkSession in the background. checkSession asks the
 * server for the current user and ends the session on 401 or 403. When the server is unreachable
 * it retries once at a newly discovered address. switchMutex serializes user switches and the
 * final state writes, while sessionMutex guards the 30-second address-discovery throttle.
 */
package app.quicksilver

import api.ApiException
import app.auth.AuthenticationStore
import app.auth.Logger
import app.di.ClientConfig
import app.network.QuicksilverApi
import app.session.AccessTokenStore
import app.session.Session
import app.session.SessionState
import app.quicksilver.QuicksilverUtils.createUser
import app.server.ServerAddress
import app.session.SessionRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.UUID

/**
 * Manages Quicksilver session lifecycle, including authentication,
 * server discovery, and user switching.
 */
class SessionManager(
    private val cookieStore: Logger,
    private val sessionRepository: AuthenticationStore,
    private val apiClient: QuicksilverApi,
    private val accessTokenStore: AccessTokenStore,
    private val serverRepository: QuicksilverRepository,
    private val tokenManager: SessionManager2,
    private val eventListener: ClientConfig
) {
    /**
     * Read only through clock() in discoverAddress, as the time source for the 30-second throttle.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * SupervisorJob keeps a failed background check from cancelling the scope, so later launches
     * still run.
     */
    private val sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Kotlin's Mutex is not reentrant, so code holding this lock must not call switchUserLocked or
     * validateSession.
     */
    private val switchMutex = Mutex()
    /**
     * Guards lastCheckMillis; a caller that finds it held gets null instead of waiting.
     */
    private val sessionMutex = Mutex()
    /**
     * Long.MIN_VALUE means "never checked", so the first discovery always goes ahead.
     */
    private var lastCheckMillis = Long.MIN_VALUE
    private val sessionState = MutableStateFlow<Session?>(null)
    val currentSession: StateFlow<Session?> = sessionState.asStateFlow()
    private val statusState = MutableStateFlow(SessionState.READY)
    val sessionStatus: StateFlow<SessionState> = statusState.asStateFlow()
    /**
     * The one background checkSession started by restoreSession; it is cancelled before a
     * replacement starts and in destroySession.
     */
    private var sessionJob: Job? = null

    /**
     * Stores the given session and address, and updates the token manager.
     */
    suspend fun storeSession(session: Session, address: ServerAddress, stored: SessionRecord?) {
        val account = cookieStore
        val userUuid = session.userId
        val accountId = session.serverId
        // The account and user ids go to preferences before any in-memory state changes.
        account.putPreference(Logger.Account, accountId.toString())
        account.putPreference(Logger.User, userUuid.toString())

        val token = session.accessToken
        val serverKey = session.sessionKey()
        tokenManager.setSession(address, token, serverKey)

        // With no stored record, a record with an empty name and null extra fields is published
        // instead.
        val record = stored ?: SessionRecord(session.userId, session.serverId, "", null, null)
        accessTokenStore.stateFlow.value = record
        val repo = serverRepository
        repo.currentServer.value = address
        // The API client is notified before sessionState changes, so collectors of currentSession
        // see the new session only after that notification.
        apiClient.onSessionChanged()
        sessionState.value = session
    }

    /**
     * Finds a session for the given account and user IDs.
     */
    fun findSession(accountId: UUID, userId: UUID): Session? {
        val stored = sessionRepository.getUser(accountId, userId)

        if (stored == null) {
            return null
        }

        // A stored user without an access token counts as no session.
        val token = stored.accessToken ?: return null

        return Session(userId, accountId, token)
    }

    fun destroySession() {
        Timber.i("Destroying Quicksilver session")
        // The background check is cancelled first so it does not keep running against a session
        // that is being torn down.
        sessionJob?.cancel()
        sessionJob = null
        tokenManager.setSession(null, null, null)
        accessTokenStore.stateFlow.value = null
        serverRepository.currentServer.value = null
        sessionState.value = null
        // Status returns to READY even if a switch was in progress.
        statusState.value = SessionState.READY
    }

    /**
     * Looks up the server's current address, at most once every 30 seconds.
     */
    private suspend fun discoverAddress(session: Session): ServerAddress? {
        // If another discovery is already running, this call returns null immediately instead of
        // waiting for the lock.
        val locked = sessionMutex.isLocked
        if (locked) {
            return null
        }
        sessionMutex.lock()
        try {
            val nowMillis = clock()
            // Example: last check at 10000 ms and now 35000 ms gives a gap of 25000, which is
            // under 30000, so the call returns null; at 40000 ms the lookup goes ahead.
            if (lastCheckMillis != Long.MIN_VALUE && nowMillis - lastCheckMillis < 30000L) {
                return null
            }
            // The time is recorded before resolving, so a failed or null lookup still uses up the
            // 30-second window.
            lastCheckMillis = nowMillis
            val repo = serverRepository
            val sessionUser = session.serverId
            return withContext(Dispatchers.IO) {
                repo.resolveServer(sessionUser)
            }
        } finally {
            sessionMutex.unlock()
        }
    }

    /**
     * Returns a newly discovered server address if it differs from the given one.
     */
    suspend fun findAlternateAddress(session: Session, address: ServerAddress): ServerAddress? {
        val resolved = discoverAddress(session)

        if (resolved == null) {
            return null
        }

        // Only the address fields are compared; an equal address means there is no alternate.
        if (resolved.address == address.address) {
            return null
        }

        Timber.w("Quicksilver address %s stopped answering; using %s", address.address, resolved.address)

        return resolved
    }

    /**
     * Validates the current session, returning true if it is still valid.
     */
    suspend fun validateSession(): Boolean {
        val current = sessionState.value ?: return false

        // Returns false when discovery is throttled, already running or finds nothing, even if the
        // session itself is still valid.
        val resolved = discoverAddress(current)

        if (resolved == null) {
            return false
        }

        switchMutex.lock()
        try {
            // Discovery ran without switchMutex held, so the session may have been replaced in the
            // meantime.
            val sessionMatch = sessionState.value == current
            if (!sessionMatch) {
                return false
            }

            val token = current.accessToken
            val serverKey = current.sessionKey()
            val valid = tokenManager.validate(resolved, token, serverKey)

            if (valid) {
                val repo = serverRepository
                // The repository takes the resolved address only when the token manager accepts
                // it.
                repo.currentServer.value = resolved
            }

            return valid
        } finally {
            switchMutex.unlock()
        }
    }

    /**
     * Restores the given session with the server's discovered address,
     * or destroys the current session when none is given.
     */
    suspend fun restoreSession(session: Session?): Boolean {
        if (session == null) {
            destroySession()
            // destroySession does not notify the API client, so it is notified here.
            apiClient.onSessionChanged()
            return true
        }

        val repo = serverRepository
        val serverUser = session.serverId
        val serverAddr = repo.fetchServer(serverUser, false)

        // Unlike destroySession, this teardown neither cancels sessionJob nor resets the status.
        if (serverAddr == null || !serverAddr.valid || !serverAddr.reachable) {
            tokenManager.setSession(null, null, null)
            accessTokenStore.stateFlow.value = null
            serverRepository.currentServer.value = null
            sessionState.value = null
            return false
        }

        val storedUser = sessionRepository.getUser(session.serverId, session.userId)

        // The old check is cancelled before new state is stored, so it does not keep running
        // against the replaced session.
        sessionJob?.cancel()
        val name = storedUser?.name
        // A record is built only when the stored user has a name; otherwise storeSession falls
        // back to its default record.
        val record2 = if (name != null) {
            SessionRecord(session.userId, session.serverId, name, null, null)
        } else {
            null
        }
        storeSession(session, serverAddr, record2)
        // The check runs asynchronously with refresh set to true, so this method returns true
        // before the server has answered.
        sessionJob = sessionScope.launch {
            checkSession(session, serverAddr, true)
        }
        return true
    }

    /**
     * Switches the active session locked.
     */
    suspend fun switchUserLocked(serverId: UUID, userId: UUID): Boolean {
        switchMutex.lock()
        try {
            val u = userId
            val s = serverId
            return switchToUser(s, u)
        } finally {
            switchMutex.unlock()
        }
    }

    /**
     * Switches to the given user on the current session, restoring their session if found.
     */
    suspend fun switchToUser(serverId: UUID, userId: UUID): Boolean {
        val current = currentSession.value
        // Asking for the current user re-runs restoreSession on that session, which fetches the
        // server again and restarts the check without changing the status.
        if (current != null && current.userId == userId) {
            Timber.d("Current Quicksilver session user is the same as the requested user")
            return restoreSession(currentSession.value)
        }

        // Status stays SWITCHING_SESSION until the lookup and restore finish; both the
        // missing-session path and the normal path reset it to READY.
        statusState.value = SessionState.SWITCHING_SESSION
        Timber.i("Switching current Quicksilver session to user $userId")
        val session = findSession(serverId, userId)
        if (session == null) {
            Timber.w("Could not switch to non-existing Quicksilver session for user $userId")
            statusState.value = SessionState.READY
            return false
        }
        val result = restoreSession(session)
        statusState.value = SessionState.READY
        return result
    }

    /**
     * Checks the given session against the server, falling back to an alternate
     * address when allowed and ending the session if the server rejects it.
     */
    suspend fun checkSession(session: Session, address: ServerAddress, refresh: Boolean) {
        val client = tokenManager.createApi(address, session.accessToken)
        val result = try {
            coroutineScope {
                // The address is paired with the fetched user so the success path knows which
                // server answered.
                address to client.getCurrentUser()
            }
        } catch (e: ApiException) {
            val status = e.statusCode
            // Only 401 and 403 count as rejection; any other ApiException keeps the session.
            if (status == 401 || status == 403) {
                Timber.w(e, "Quicksilver rejected the stored session")
                switchMutex.lock()
                try {
                    // A check for a session that has since been replaced changes nothing.
                    if (sessionState.value != session) {
                        return
                    }
                    if (e.statusCode == 401) {
                        val stored = sessionRepository.getUser(session.serverId, session.userId)
                        // On 401 the stored token is cleared, so findSession later returns null
                        // for this user; a 403 leaves it in place.
                        if (stored != null && !sessionRepository.putUser(session.serverId, session.userId, stored.copy(accessToken = null))) {
                            Timber.w("Unable to clear rejected Quicksilver access token")
                        }
                    }
                    destroySession()
                } finally {
                    switchMutex.unlock()
                }
                // The listener is called after the lock is released, for a 401 or an
                // account_disabled error code; any other 403 ends the session silently.
                if (e.statusCode == 401 || e.errorCode == "account_disabled") {
                    eventListener.onSessionRejected(session)
                }
                return
            }

            // The recursive call passes refresh as false, so at most one alternate address is
            // tried.
            val alternate = if (refresh && e.isUnreachable()) {
                findAlternateAddress(session, address)
            } else {
                null
            }
            if (alternate != null) {
                checkSession(session, alternate, false)
                return
            }
            Timber.e(e, "Could not validate Quicksilver session (status=%s); keeping it for offline use", e.statusCode)
            return
        }

        val (server, user) = result
        switchMutex.lock()
        try {
            if (sessionState.value != session) {
                return
            }
            if (server.valid && server.reachable) {
                // The result of validate is not checked here; the server and a record built from
                // the returned user are published either way.
                tokenManager.validate(server, session.accessToken, session.sessionKey())
                serverRepository.currentServer.value = server
                accessTokenStore.stateFlow.value = user.createUser(server)
                return
            }
            // A server that answered but is not valid or not reachable ends the session.
            destroySession()
        } finally {
            switchMutex.unlock()
        }
    }
}
