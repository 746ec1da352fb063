package app.stream

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.ExoPlayer
import app.iptv.BufferedLivePlaybackCallbacks
import app.iptv.PlayerEventCollector
import app.timeshift.PositionEvent
import app.timeshift.TimeShiftConfig
import app.timeshift.TimeShiftSession
import java.io.File
import java.io.UncheckedIOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * One buffered (time-shift) Live TV stream: a [TimeShiftSession] re-serves the channel's HLS on the
 * loopback server, and its player commands (Prepare, Play, Stop) and diagnostics go to
 * [PlayerEventCollector], which drives [player]. The player's events go back into the session
 * through its connection, stamped with [sessionId], the presentation of the last Prepare.
 */
class LiveStream(
    cacheDir: File,
    client: OkHttpClient,
    config: TimeShiftConfig,
    @JvmField val player: ExoPlayer,
    @JvmField val callbacks: BufferedLivePlaybackCallbacks,
) {
    /** The session; each of its upstream requests holds a channel lease for as long as it runs. */
    @JvmField
    val owner = TimeShiftSession(cacheDir, client, config) {
        // The lease task wraps the gate's IOException (a superseded or blocked tune) for Java;
        // the session's fetch gets it back as the IOException it is.
        try {
            callbacks.acquireRequestLease.invoke() as AutoCloseable
        } catch (e: UncheckedIOException) {
            throw e.cause ?: e
        }
    }

    val timeShiftSession: TimeShiftSession get() = owner

    /**
     * Reads the loopback server's playlists and segments, and notes the first segment that the
     * player reads of each presentation: the player's positions count from its start.
     */
    @JvmField
    val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory().setTransferListener(object : TransferListener {
        override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) = Unit
        override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) = Unit
        override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) = Unit
        override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            val path = dataSpec.uri.pathSegments
            if (path.size != 3) return
            if (path[2] == "index.m3u8") {
                val presentation = path[1].toLongOrNull() ?: return
                if (presentation != readPresentation) {
                    readPresentation = presentation
                    firstSegmentId = -1L
                }
            } else if (path[1] == "segment" && firstSegmentId < 0) {
                firstSegmentId = path[2].removeSuffix(".ts").toLongOrNull() ?: -1L
            }
        }
    })

    /** The presentation whose playlist the player read last, and the first segment it read of it. */
    @Volatile
    private var readPresentation = 0L
    @Volatile
    private var firstSegmentId = -1L

    /** The media id of every presentation starts with this; the presentation id follows. */
    @JvmField
    val mediaId = "iptv-timeshift-"

    /** The presentation of the last Prepare command; player events carry it. */
    @JvmField @Volatile
    var sessionId = 0L

    /** The presentation is prepared, so a matching Play may start it. */
    @JvmField @Volatile
    var prepared = false

    /** The player reported buffering since the presentation was last prepared or played. */
    @JvmField @Volatile
    var buffering = false

    @Volatile
    private var closed = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Open, and still the stream of the manager's current tune. */
    val isActive: Boolean
        get() = !closed && callbacks.isCurrent.invoke() as Boolean

    /** A session runs and takes player events, so it can rebuild its reserve. */
    fun hasReserve(): Boolean = isActive && owner.connection != null

    fun markBuffering() {
        buffering = true
    }

    /**
     * Tells the session where the player is: the first segment the player read of the presentation
     * and the player's position from its start, so the session's playhead follows the player.
     */
    fun reportPosition() {
        val first = firstSegmentId
        if (!prepared || first < 0 || readPresentation != sessionId || !isActive) return
        owner.connection?.events?.trySend(PositionEvent(sessionId, first, player.currentPosition))
    }

    /** Starts the session on the channel's HLS [url], with the player following its commands. */
    suspend fun start(url: String) {
        scope.launch { owner.channel.collect(PlayerEventCollector(this@LiveStream, 1)) }
        scope.launch { owner.diagnostics.collect(PlayerEventCollector(this@LiveStream, 0)) }
        scope.launch {
            while (true) {
                delay(POSITION_INTERVAL_MS)
                reportPosition()
            }
        }
        owner.startSession(url)
    }

    /** Stops the session (its Stop command still reaches the player) and then the collectors. */
    suspend fun close() {
        owner.stop()
        closed = true
        scope.cancel()
    }

    companion object {
        const val POSITION_INTERVAL_MS = 250L
    }
}
