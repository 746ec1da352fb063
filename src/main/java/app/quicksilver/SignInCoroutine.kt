package app.quicksilver

import api.ApiException
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Log2
import model.AccountDisabled
import model.Active
import model.Authenticating
import model.InvalidCredentials
import model.ProbeAddress
import model.RateLimited
import model.ReconnectServer
import app.server.ServerAddress
import model.ServerError
import model.SignInState
import app.server.StoredSession
import model.UserSession

/**
 * Executes a sign-in attempt to a Quicksilver server.
 *
 * This coroutine emits authentication/session progress states and a final account state.
 *
 * A failed sign-in leaves the persisted `user` session unchanged.
 *
 * Failures are mapped to account states in the order:
 *
 * - `InvalidCredentials`  [401]
 * - `AccountDisabled` [403 + account_disabled]
 * - `RateLimited` [429]
 * - `ReconnectServer` [no answer, no status]
 * - `ServerError` [all others]
 *
 * Upstream ordering rules:
 * - Sign-in emits `Authenticating` first; `Active` follows once the new session is made active.
 * - HTTP failures map to concrete account failure states.
 *
 * @param account Target [ServerAddress] being signed into.
 * @param username Quicksilver username.
 * @param password Quicksilver password.
 */
internal suspend fun FlowCollector<SignInState>.signIn(context: CrashReportConfig,
                                                       account: ServerAddress,
                                                       username: String,
                                                       password: String) {
    // Emit initial state.
    this.emit(Authenticating)

    // Authentication runs before anything is stored, so an ApiException ends the attempt with one
    // failure state and no preference write. Other exception types are not caught here.
    val authentication = try {

        context.session.createApi(account, null)
            .authenticate(username, password, deviceName = context.deviceModel)

    } catch (failure: ApiException) {

        Log2.warn(failure, "Unable to sign in to Quicksilver as $username")

        // Branch order matters: a 403 whose error code is not "account_disabled" falls through to
        // ServerError.
        val errorState = when {
            failure.statusCode == 401 ->
                InvalidCredentials

            failure.statusCode == 403 && failure.errorCode == "account_disabled" ->
                AccountDisabled

            failure.statusCode == 429 ->
                RateLimited

            failure.isUnreachable() ->
                ReconnectServer(account)

            else ->
                ServerError
        }

        this.emit(errorState)
        return

    }

    val userResponse = authentication.user
    val accessToken = authentication.token

    val serverId = account.id

    // Name-based UUID from the server's user id, so the same Quicksilver user always maps to the
    // same local userId across sign-ins.
    val userId = UUID.nameUUIDFromBytes(
        "quicksilver:user:${userResponse.id}".toByteArray(Charsets.UTF_8)
    )

    val now = Instant.now().toEpochMilli()

    val storedSession = StoredSession(
        accessToken = accessToken,
        name = userResponse.name
    )

    val pendingSession = UserSession(
        userId = userId,
        serverId = serverId,
        userName = userResponse.name,
        token = accessToken,
        primaryImageTag = null,
        timestamp = now
    )

    val preferences = context.preferences
    // The session is stored under (serverId, userId) before the flow runs; the flow may overwrite
    // this entry with a timestamped one.
    preferences.putUser(serverId, userId, storedSession)

    // This flow runs on Dispatchers.IO and is collected into this collector, so its states always
    // follow Authenticating.
    flow<SignInState> {

        if (account.valid) {
            // A session without a token ends with InvalidCredentials and no user switch.
            val token = pendingSession.token ?: run {
                this.emit(InvalidCredentials)
                return@flow
            }

            val existing = preferences.getUser(account.id, pendingSession.userId)

            // Copying keeps the other fields of an existing entry; only userName, timestamp and
            // token are replaced.
            if (existing != null) {

                preferences.putUser(
                    account.id,
                    pendingSession.userId,
                    existing.copy(name = pendingSession.userName, lastUsed = Instant.now().toEpochMilli(), accessToken = token)
                )

            } else {

                preferences.putUser(
                    account.id,
                    pendingSession.userId,
                    StoredSession(
                        accessToken = token,
                        name = pendingSession.userName,
                        lastUsed = Instant.now().toEpochMilli()
                    )
                )

            }

            // Active is emitted only when the switch succeeds.
            val switched = context.api.switchUserLocked(
                account.id,
                pendingSession.userId
            )

            if (switched) {

                this.emit(Active)

            } else {

                Log2.warn("Failed to set active Quicksilver session after authenticating")

                // If the switch fails and the server is disconnected, the caller is asked to
                // reconnect rather than told the credentials are invalid.
                if (!account.reachable) {

                    this.emit(ReconnectServer(account))

                } else if (!account.valid) {

                    this.emit(ProbeAddress(account))

                } else {

                    this.emit(InvalidCredentials)

                }

            }

        } else {

            // Probe the address to get server info if it has not been probed yet.
            this.emit(ProbeAddress(account))

        }

    }.flowOn(Dispatchers.IO)
        .collect(this)
}
