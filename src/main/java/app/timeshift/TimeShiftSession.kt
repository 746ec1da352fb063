package app.timeshift

import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Coordinates one active time-shift session at a time. [startSession] and [stop] serialize
 * state transitions on [lock]. Every request made through [fetch] has a bounded timeout.
 */
class TimeShiftSession(
    private val rootDir: File,
    holder: OkHttpClient,
    private val config: app.timeshift.TimeShiftConfig,
    private val resourceFactory: () -> AutoCloseable,
) {
    private val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * A SupervisorJob means a failed session coroutine does not cancel this scope, so later
     * sessions can still launch here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Mutex()
    /**
     * These are the in-flight calls that shutdownSession cancels, since a blocking execute() does
     * not react to coroutine cancellation.
     */
    private val activeCalls = ConcurrentHashMap.newKeySet<Call>()
    /**
     * newBuilder keeps the caller's connection pool and dispatcher but removes the disk cache, so
     * every segment or manifest read goes to the network.
     */
    private val httpClient =
        holder
            .newBuilder()
            .cache(null)
            .connectTimeout(6, TimeUnit.SECONDS)
            .readTimeout(6, TimeUnit.SECONDS)
            .callTimeout(20, TimeUnit.SECONDS)
            .build()
    /**
     * The same 60 * 1000L value is used when diagnostics are reset in shutdownSession.
     */
    internal val stateFlow = MutableStateFlow(TimeShiftDiagnostics(60 * 1000L))
    val diagnostics: StateFlow<TimeShiftDiagnostics> = stateFlow.asStateFlow()
    /**
     * With unlimited capacity, send never suspends, so shutdownSession can queue a stop command
     * while holding the lock.
     */
    internal val limiter = Channel<Any>(Channel.UNLIMITED)
    val channel: Flow<Any> = limiter.receiveAsFlow()

    @Volatile private var session: ActiveSession? = null

    /** The running session's event channel for the player, or null when no session runs. */
    @JvmField @Volatile var connection: TimeShiftConnection? = null

    /** The same connection, as the player manager names it when it sends a [ResetCommand]. */
    val pipeline: TimeShiftConnection? get() = connection

    private var sessionJob: Job? = null

    var timestampMs: Long = 0L

    /**
     * An invalid URL is detected only after the old session is shut down. In that case the call
     * leaves the diagnostics at FAILED with no session running, and finally still releases the
     * lock.
     */
    suspend fun startSession(manifestUrl: String) {
        lock.lock()
        try {
            shutdownSession()
            val validated =
                try {
                    manifestUrl.toHttpUrl()
                } catch (_: IllegalArgumentException) {
                    stateFlow.value = stateFlow.value.copy(
                        state = app.timeshift.PlayerState.FAILED,
                        errorCode = "INCOMPATIBLE_HLS",
                        message = "The HLS source URL is invalid.",
                    )
                    return
                }
            // Released here only if the local storage cannot be set up.
            storageLock.lock()
            try {
                synchronized(openFiles) {
                    // The root is wiped only when no registered directory lies directly under it.
                    // This stops one instance from deleting storage that another instance still
                    // has open under the same root.
                    if (openFiles.none { it.parentFile == rootDir }) {
                        rootDir.deleteRecursively()
                    }
                }
                val buffer =
                    HlsPlaybackBuffer(rootDir, config, clock)
                // The directory is registered before the server starts, so a concurrent
                // startSession on the same root will not delete it.
                synchronized(openFiles) { openFiles.add(buffer.sessionDir) }
                val server =
                    try {
                        LocalHttpServer(buffer.store)
                    } catch (t: IOException) {
                        // Cleanup happens before rethrowing, so the catch below reports
                        // LOCAL_STORAGE_ERROR without leaving a stale entry in openFiles.
                        buffer.close(); synchronized(openFiles) { openFiles.remove(buffer.sessionDir) }; throw t
                    }
                val active = ActiveSession(this, buffer, server)
                session = active
                // connection is published before the job launches, so the player can read it as
                // soon as startSession returns.
                connection = active.connection
                sessionJob =
                    scope.launch {
                        active.run(validated, server, buffer)
                    }
            } catch (_: IOException) {
                storageLock.unlock()
                stateFlow.value = stateFlow.value.copy(
                    state = app.timeshift.PlayerState.FAILED,
                    errorCode = "LOCAL_STORAGE_ERROR",
                    message = "Cannot create local time-shift storage.",
                )
            }
        } finally {
            lock.unlock()
        }
    }

    suspend fun stop() {
        lock.lock()
        try {
            shutdownSession()
        } finally {
            lock.unlock()
        }
    }

    /**
     * The order of steps matters here. Stop is signalled to the player first, then the job is
     * cancelled, then the HTTP calls are cancelled so a blocked execute() returns, and only then
     * is the job awaited. If the calls were not cancelled, join could wait up to the 20 s call
     * timeout.
     */
    private suspend fun shutdownSession() {
        val active = session
        if (active != null) {
            stateFlow.value = stateFlow.value.copy(state = app.timeshift.PlayerState.STOPPING)
            limiter.send(StopPlayerCommand(active.sessionId))
            sessionJob?.cancel()
            activeCalls.forEach { it.cancel() }
            sessionJob?.join()
        }
        // These fields are cleared even when no session existed, so diagnostics always return to
        // their initial value.
        session = null
        connection = null
        sessionJob = null
        stateFlow.value = TimeShiftDiagnostics(60 * 1000L)
    }

    private fun <T> executeCall(
        call: Call,
        context: CoroutineContext,
        action: (Response) -> T,
    ): T {
        // The call is registered before the active check. If shutdown cancels it in between,
        // execute() fails at once instead of running unobserved.
        activeCalls.add(call)
        try {
            context.ensureActive()
            // use closes the response after action returns, so action must read the body inside
            // this block. A non-2xx response throws with its status code and URL instead.
            call.execute().use { response ->
                if (!response.isSuccessful) throw app.timeshift.UpstreamHttpException(
                    response.code,
                    response.request.url,
                )
                return action(response)
            }
        } finally {
            activeCalls.remove(call)
        }
    }

    /** The session clock, read by the buffer's event loop. */
    fun nowMs(): Long = clock()

    /**
     * Cancellation is checked before the resource is created and again before the request is
     * built. The resource from resourceFactory is held for the whole request and closed in
     * finally, including on timeout, HTTP error or cancellation.
     */
    suspend fun <T> fetch(
        request: HttpUrl,
        timeoutMs: Long = TimeUnit.SECONDS.toMillis(20),
        action: (Response) -> T,
    ): T {
        val context = coroutineContext
        context.ensureActive()
        val value = resourceFactory()
        try {
            context.ensureActive()
            val req =
                Request.Builder()
                    .url(request)
                    .header("Cache-Control", "no-cache, no-store")
                    .build()
            val call = httpClient.newCall(req)
            // This per-call timeout replaces the client's 20 s callTimeout for this request only.
            // The default of 20 000 ms matches it.
            call.timeout().timeout(timeoutMs, TimeUnit.MILLISECONDS)
            return executeCall(call, context, action)
        } finally {
            value.close()
        }
    }

    companion object {
        val activeSegmentStates: Set<SegmentState> = setOf(SegmentState.RETRY_WAIT, SegmentState.DOWNLOADING)
        /**
         * 403 appears here and also in goneErrorCodes, so a caller checking both sets must pick
         * which one takes priority.
         */
        val authErrorCodes: Set<Int> = setOf(401, 403)
        val goneErrorCodes: Set<Int> = setOf(403, 404, 410)
        val playingStates: Set<PlayerState> = setOf(PlayerState.PLAYING, PlayerState.PREPARING)
        val fillingStates: Set<PlayerState> = setOf(PlayerState.PREFILLING, PlayerState.REBUILDING)
        /**
         * Because it sits in the companion, this lock and openFiles are shared by every
         * TimeShiftSession in the process.
         */
        val storageLock = Mutex()
        /**
         * Every access shown goes through synchronized(openFiles), since linkedSetOf is not
         * thread-safe.
         */
        val openFiles = linkedSetOf<File>()
        val skippedSegmentStates: Set<SegmentState> = setOf(SegmentState.MISSING_BY_POLICY, SegmentState.CANCELLED)
        val pendingSegmentStates: Set<SegmentState> =
            setOf(SegmentState.DISCOVERED, SegmentState.DOWNLOADING, SegmentState.RETRY_WAIT)
    }
}
