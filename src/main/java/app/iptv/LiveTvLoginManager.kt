/*
 * Keeps each account's stored Live TV login in step with the login the server supplies, and
 * publishes the outcome through loginStateFlow. readStoredLogin seeds the state from storage and
 * then calls syncLogin. syncLogin calls refreshIfDue, which holds the mutex, throttles server
 * checks per key and passes the result to applySettings. applySettings chooses whether to keep,
 * replace or remove the account, and applyServerLogin saves a replacement and records failures.
 * Each step re-reads accountProvider, so a result for an account that is no longer current is not
 * published.
 */
package app.iptv

import kotlinx.coroutines.CoroutineScope as d_2
import timber.log.Timber
import app.image.loader.DispatchTask
import app.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import login.LoginLoader
import java.util.concurrent.CancellationException

internal class LiveTvLoginManager(
    internal val repository: ApiService,
    private val loader: LoginLoader,
    private val accountProvider: DispatchTask,
    @JvmField val scope: d_2,
) {
    private val clock: () -> Long = { System.currentTimeMillis() }
    internal val mutex = Mutex()
    /**
     * Time each key's last server check started, used for the 45-second throttle in refreshIfDue.
     */
    internal val loginTimes = mutableMapOf<String, Long>()
    /**
     * Last server login that failed to save for each key, with the clock time of that failure; it
     * is removed after a successful save or a turn-off.
     */
    internal val pendingLogins =
        mutableMapOf<String, Pair<LoginResultSuccess, Long>>()
    internal val loginState =
        MutableStateFlow(LoadedState())
    @JvmField val loginStateFlow: StateFlow<LoadedState> = loginState.asStateFlow()

    suspend fun refreshIfDue(force: Boolean) {
        // A null key means there is no current account, so nothing is checked.
        val key = accountProvider.run() ?: return
        mutex.lock()
        try {
            val now = clock()
            val last = loginTimes[key]
            // Ask the server at most every 45 seconds unless forced.
            if (force || last == null || now - last >= 45_000L) {
                // Stamped before loading, so a check started at 10_000 that then throws still
                // blocks unforced checks until 55_000.
                loginTimes[key] = now
                val settings = loader.load()
                // The account changed during the load, so the result is dropped; the finally block
                // still unlocks.
                if (accountProvider.run() != key) return
                val previous =
                    try {
                        repository.loadAccount(key)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine stops; any other read error is
                        // treated as having no stored account.
                        if (e is CancellationException) throw e
                        Timber.w(
                            "Stored Live TV login unreadable: %s",
                            e.javaClass.simpleName,
                        )
                        null
                    }
                applySettings(key, previous, settings, force, now)
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Swallows every failure except cancellation and logs only the exception's class name.
     */
    suspend fun syncLogin(force: Boolean) {
        try {
            refreshIfDue(force = force)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(
                "Live TV login sync failed: %s",
                e.javaClass.simpleName,
            )
        }
    }

    suspend fun readStoredLogin(scope: String?) {
        if (scope == null) {
            // With no account, the state resets to a default LoadedState, and the revision still
            // rises so collectors see a new value.
            loginState.value = LoadedState(revision = loginState.value.revision + 1L)
            return
        }
        val hasAccount =
            try {
                repository.epgCache.readStoredLogin(scope)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.w(
                    "Live TV storage unavailable: %s",
                    e.javaClass.simpleName,
                )
                false
            }
        // Skips publishing if the current account changed during the storage read.
        if (accountProvider.run() != scope) return
        publishState(scope, null, hasAccount)
        // Forced, so the 45-second throttle and the rejected-login wait are both bypassed.
        syncLogin(force = true)
    }

    suspend fun applySettings(
        key: String,
        current: IptvAccount?,
        settings: LoginResult,
        force: Boolean,
        now: Long,
    ) {
        val action =
            when (settings) {
                LoginResultUnavailable -> Unchanged
                is LoginResultSuccess -> {
                    // The comparison uses the normalized URL and falls back to the raw one if
                    // normalizing throws, but the saved account keeps the raw server.
                    val server =
                        try {
                            repository.normalizeServerUrl(settings.server)
                        } catch (_: Exception) {
                            settings.server
                        }
                    if (
                        current != null &&
                        current.server == server &&
                        current.username == settings.username &&
                        current.password == settings.password
                    ) {
                        Unchanged
                    } else {
                        ReplaceAccount(
                            IptvAccount(
                                server = settings.server,
                                username = settings.username,
                                password = settings.password,
                                playlistTypes = setOf("ts"),
                            ),
                        )
                    }
                }

                // Removes data only when an account is stored; with none there is nothing to turn
                // off.
                LoginResultEmpty,
                LoginResultDisabled ->
                    if (current == null) Unchanged else TurnOff
                // LoginResult can't be sealed (its success case is a Java class); no other kind exists.
                else -> Unchanged
            }
        if (action == Unchanged) {
            val hasAccount = current != null
            // Even when nothing changes, hasAccount is corrected to match storage, and the
            // existing error is kept.
            if (loginState.value.hasAccount != hasAccount) {
                publishState(key, error = loginState.value.error, hasAccount = hasAccount)
            }
            return
        }
        if (action == TurnOff) {
            Timber.i("Live TV is off for this account; removing its data")
            repository.clearAccount(key)
            pendingLogins.remove(key)
            publishState(key, null, false)
            return
        }
        // Only the success branch produces ReplaceAccount, so reaching this line means settings is
        // a LoginResultSuccess.
        val success = settings as LoginResultSuccess
        val pending = pendingLogins[key]
        // A login the server sent before and that failed is retried only after 15 minutes.
        val repeatedRejectedLogin =
            pending != null &&
                pending.first == success &&
                now - pending.second < 900_000L
        // For example, a login that failed at 0 and is sent again at 600_000 is skipped, and it is
        // retried at 900_000 or sooner if forced.
        if (!force && repeatedRejectedLogin) {
            return
        }
        applyServerLogin(
            key = key,
            current = current,
            success = success,
            account = (action as ReplaceAccount).account,
        )
    }

    suspend fun applyServerLogin(
        key: String,
        current: IptvAccount?,
        success: LoginResultSuccess,
        account: IptvAccount,
    ) {
        Timber.i("Applying the Live TV login set by the server")
        try {
            repository.saveAccount(key, account)
            pendingLogins.remove(key)
            publishState(key, error = null, hasAccount = true)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val errorName = e.javaClass.simpleName
            Timber.w(
                "Live TV login from the server was not accepted: %s",
                errorName,
            )
            // Stores the failed login with the failure time, which starts the 15-minute wait
            // checked in applySettings.
            pendingLogins[key] = success to clock()
            val fallbackError = "Live TV could not be set up. Try again later."
            // hasAccount follows the old account, which stays in place when the save fails.
            publishState(
                scope = key,
                error = (e as? IptvException)?.message ?: fallbackError,
                hasAccount = current != null,
            )
        }
    }

    fun publishState(
        scope: String,
        error: String?,
        hasAccount: Boolean,
    ) {
        // Drops the update if the account it belongs to is no longer current.
        if (accountProvider.run() != scope) return
        val current = loginState.value
        // Each publish raises the revision by one, so even an unchanged state is emitted as a
        // distinct value.
        loginState.value =
            LoadedState(
                scope,
                hasAccount,
                current.revision + 1L,
                error,
            )
    }
}
