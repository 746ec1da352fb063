package app.timeshift

import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Streams one captured segment's response into the buffer's reservoir and commits it under the
 * segment id. Returns the admitted byte count and the first video PTS. Any failure before the
 * commit deletes the partial file and gives its bytes back to the reservoir's budget.
 */
internal fun commitResponse(
    response: Response,
    body: ResponseBody?,
    buffer: HlsPlaybackBuffer,
    segment: CapturedSegment,
): Committed {
    // A missing body fails before any reservoir file is touched.
    if (body == null) throw IOException("Empty upstream segment.")
    val store = buffer.store
    // The download's own job, so that cancelling it stops the copy; else the session's scope.
    val context: CoroutineContext = buffer.activeDownloads[segment.id] ?: buffer.jobScope.coroutineContext
    val contentLength = body.contentLength()
    // Declared lengths above the segment limit are rejected before any file is created.
    if (contentLength > HlsPlaybackBuffer.MAXIMUM_SEGMENT_BYTES) throw SegmentTooLargeException()
    val download = PartialDownload(File(store.directory, "${segment.id}.part"))
    var committed = false
    try {
        body.byteStream().use { store.writeSegment(download, it, context) }
        val written = download.admittedBytes
        // An empty body is always rejected; a declared length must match the bytes written.
        if (written == 0L || (contentLength >= 0L && contentLength != written)) {
            throw IOException("Incomplete source segment.")
        }
        val firstPts = HlsMediaProbe.readFirstPts(download.file)
        store.commit(segment.id, download)
        committed = true
        return Committed(written, firstPts)
    } finally {
        if (!committed) {
            download.file.delete()
            synchronized(store) {
                store.usedBytes -= download.admittedBytes
                check(store.usedBytes >= 0L)
            }
        }
    }
}
