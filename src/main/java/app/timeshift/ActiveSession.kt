package app.timeshift

import kotlinx.coroutines.coroutineScope
import okhttp3.HttpUrl

/**
 * One running time-shift session: its buffer, the loopback server that re-serves it, and the
 * connection the player sends its events through.
 */
class ActiveSession(
    val session: TimeShiftSession,
    val buffer: HlsPlaybackBuffer,
    val server: LocalHttpServer,
) {
    val connection = TimeShiftConnection(buffer.requestRunner)

    /** The presentation the player is (or was last) given; player events carry this id. */
    val sessionId: Long get() = buffer.presentationId

    /**
     * Runs the buffer's event loop until the session's job is cancelled, then closes the server and
     * the storage and releases the storage lock that [TimeShiftSession.startSession] took.
     */
    suspend fun run(url: HttpUrl, server: LocalHttpServer, buffer: HlsPlaybackBuffer) {
        buffer.environment = session
        buffer.server = server
        try {
            coroutineScope { buffer.runEventLoop(this, url) }
        } finally {
            try {
                server.close()
            } finally {
                try {
                    buffer.close()
                } finally {
                    synchronized(TimeShiftSession.openFiles) { TimeShiftSession.openFiles.remove(buffer.sessionDir) }
                    TimeShiftSession.storageLock.unlock()
                }
            }
        }
    }
}
