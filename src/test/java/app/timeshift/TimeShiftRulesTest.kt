/*
 * Exercises three parts of the time-shift engine through their entry points. The HLS parser turns
 * playlist text into a MediaPlaylist or a MasterPlaylist, resolving relative URIs against the
 * source URL, and throws PlaylistParseException on input it refuses. The section reader joins
 * sections that are split across TS packets. The loopback tests share a temporary directory, a
 * reservoir and a server that each test instance builds afresh and close() tears down. store()
 * must run before publish() names a segment, so that the server can read the segment it lists.
 */
package app.timeshift

import java.io.ByteArrayInputStream
import java.io.File
import java.net.Socket
import java.nio.file.Files
import kotlin.concurrent.thread
import kotlinx.coroutines.Job
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The rules the time-shift engine rests on: HLS playlist parsing, TS sections and the loopback server. */
class TimeShiftRulesTest {
    /**
     * Relative playlist URIs resolve against this URL's directory, so "40.ts" becomes
     * .../live/u/p/40.ts.
     */
    private val source = "http://provider.test/live/u/p/501.m3u8".toHttpUrl()

    @Test
    fun mediaPlaylistsGiveTheirSegmentsAndMastersTheirWidestVariant() {
        val media = HlsPlaylistParser.parse(
            "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:40\n#EXT-X-DISCONTINUITY-SEQUENCE:3\n" +
                "#EXTINF:6.006,\n40.ts\n#EXT-X-DISCONTINUITY\n#EXTINF:5.5,\nhttp://cdn.test/41.ts\n",
            source,
        ) as MediaPlaylist
        // The TARGETDURATION of 6 seconds is kept as 6000 ms.
        assertEquals(6000L, media.targetDurationMs)
        val segments = media.segments.map { it as HlsSegment }
        // Sequences count up from MEDIA-SEQUENCE 40, one for each segment.
        assertEquals(listOf(40L, 41L), segments.map { it.sequence })
        // EXTINF seconds become milliseconds: 6.006 gives 6006 and 5.5 gives 5500.
        assertEquals(listOf(6006L, 5500L), segments.map { it.durationMs })
        // The discontinuity number starts at DISCONTINUITY-SEQUENCE 3, and the EXT-X-DISCONTINUITY
        // tag before segment 41 raises it to 4.
        assertEquals(listOf(3L, 4L), segments.map { it.discontinuity })
        assertEquals("http://provider.test/live/u/p/40.ts", segments[0].url.toString())

        val master = HlsPlaylistParser.parse(
            "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=3000000,RESOLUTION=1280x720\nhigh.m3u8\n",
            source,
        ) as MasterPlaylist
        // The variant with the larger BANDWIDTH (3000000 against 800000) is chosen, even though it
        // comes last.
        assertEquals("http://provider.test/live/u/p/high.m3u8", master.mediaUrl.toString())

        // Each of these must throw: text with no #EXTM3U, an EXT-X-KEY, an EXT-X-MAP, and a URI
        // with no EXTINF before it.
        for (bad in listOf(
            "<html>not a playlist</html>",
            "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-KEY:METHOD=AES-128,URI=\"k\"\n#EXTINF:6,\n1.ts\n",
            "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-MAP:URI=\"init.mp4\"\n#EXTINF:6,\n1.m4s\n",
            "#EXTM3U\n#EXT-X-TARGETDURATION:6\n1.ts\n",
        )) {
            try {
                HlsPlaylistParser.parse(bad, source)
                // fail() is reached only if parse returns, and its AssertionError is not caught by
                // the PlaylistParseException handler.
                fail("parsed: $bad")
            } catch (expected: PlaylistParseException) {
            }
        }
    }

    @Test
    fun aSectionEndingAfterTheNextPacketsPointerFieldIsStillRead() {
        val sections = mutableListOf<List<Byte>>()
        val reader = app.ts.PacketHandler { section: ByteArray -> sections += section.toList() }
        // A 200-byte PMT section that the next section's packet ends, through its pointer field.
        val long = ByteArray(200) { it.toByte() }.apply { this[0] = 2; this[1] = 0xB0.toByte(); this[2] = 197.toByte() }
        // section_length is 5, so the section is 3 header bytes plus 5, that is 8 bytes; the long
        // section's length of 197 gives 200 bytes the same way.
        val short = byteArrayOf(2, 0xB0.toByte(), 5, 1, 2, 3, 4, 5)
        // Builds a 188-byte packet: a 4-byte TS header with the payload-unit-start bit set, the
        // pointer byte, the payloads, then 0xFF stuffing to the end.
        fun packet(pointer: Int, vararg payload: ByteArray) =
            (byteArrayOf(0x47, 0x41, 0, 0x10, pointer.toByte()) + payload.reduce(ByteArray::plus)).copyOf(188).also { it.fill(0xFF.toByte(), 5 + payload.sumOf { p -> p.size }, 188) }
        // 188 minus 4 header bytes minus 1 pointer byte leaves room for 183 bytes of the long
        // section.
        reader.handle(4, true, packet(0, long.copyOf(183)))
        // A pointer of 17 marks the 200 − 183 = 17 bytes that finish the long section, and the
        // short section begins after them.
        reader.handle(4, true, packet(17, long.copyOfRange(183, 200), short))
        assertEquals(listOf(long.toList(), short.toList()), sections)
    }

    private val root = Files.createTempDirectory("timeshift").toFile()
    private val reservoir = TimeShiftReservoir(root, TimeShiftConfig()) { System.currentTimeMillis() }
    private val server = LocalHttpServer(reservoir)
    /**
     * The pattern repeats every 251 bytes, so each 10-byte range the tests read is distinct from
     * its neighbours.
     */
    private val bytes = ByteArray(1000) { (it % 251).toByte() }

    /**
     * Runs after each test; the directory is deleted only after the server and the reservoir that
     * use it are closed.
     */
    @After
    fun close() {
        server.close()
        reservoir.close()
        root.deleteRecursively()
    }

    /**
     * The segment is committed under its id before the server is told of it, so the server never
     * learns of an id that has no data.
     */
    private fun store(id: Long) {
        val download = PartialDownload(File(reservoir.directory, "$id.part"))
        reservoir.writeSegment(download, ByteArrayInputStream(bytes), Job())
        reservoir.commit(id, download)
        server.pendingSegmentIds.add(id)
    }

    private fun publish(vararg sequences: Long) {
        // Sequence n becomes id 100 + n with a duration of 2000 ms, so publish(0, 1) names the ids
        // 100 and 101 that store() wrote.
        val segments = ArrayList(sequences.map { PublishedSegment(100 + it, it, 2000, it * 2000, 0, false) })
        // Swapping the playlist and calling notifyAll under the lock wakes any request that is
        // blocked waiting for a newer playlist.
        synchronized(server.playlistCache.lock) {
            server.playlistCache.current = PublishedPlaylist(1, 2, segments, false)
            (server.playlistCache.lock as Object).notifyAll()
        }
    }

    /** One raw HTTP/1.1 exchange with the loopback server: status line, headers and body. */
    private fun get(path: String, range: String? = null): Triple<Int, String, ByteArray> =
        Socket("127.0.0.1", server.serverSocket.localPort).use { socket ->
            val request = "GET $path HTTP/1.1\r\nHost: 127.0.0.1\r\n" + (range?.let { "Range: $it\r\n" } ?: "") + "\r\n"
            socket.getOutputStream().write(request.toByteArray())
            // readBytes reads to end of stream, so this returns only once the server closes the
            // connection after one response.
            val all = socket.getInputStream().readBytes()
            // ISO-8859-1 maps each byte to one char, so a char index here is also a byte index
            // into all.
            val split = String(all, Charsets.ISO_8859_1).indexOf("\r\n\r\n")
            val head = String(all, 0, split, Charsets.ISO_8859_1)
            // The status code lies between the first two spaces: "HTTP/1.1 206 Partial Content"
            // gives 206.
            Triple(head.substringAfter(' ').substringBefore(' ').toInt(), head, all.copyOfRange(split + 4, all.size))
        }

    @Test
    fun theLoopbackServerAnswersOnlyItsTokenAndServesByteRanges() {
        store(100)
        publish(0)
        val token = server.sessionToken
        assertEquals(404, get("/not-the-token/1/index.m3u8").first)
        assertEquals(404, get("/not-the-token/segment/100.ts").first)
        // The right token with a path number other than 1 is refused as well.
        assertEquals(404, get("/$token/2/index.m3u8").first)
        val playlist = get("/$token/1/index.m3u8")
        assertEquals(200, playlist.first)
        // The duration of 2000 ms is printed as 2.000 seconds, and segment URIs are absolute paths
        // that carry the token.
        assertTrue(String(playlist.third).contains("#EXTINF:2.000,\n/$token/segment/100.ts\n"))

        assertArrayEquals(bytes, get("/$token/segment/100.ts").third)
        // The range is inclusive: bytes 10 through 19 are 10 bytes, the same as copyOfRange(10,
        // 20).
        val part = get("/$token/segment/100.ts", "bytes=10-19")
        assertEquals(206, part.first)
        assertTrue(part.second.contains("Content-Range: bytes 10-19/1000"))
        assertArrayEquals(bytes.copyOfRange(10, 20), part.third)
        // An open-ended range runs to the last byte, 999.
        assertArrayEquals(bytes.copyOfRange(990, 1000), get("/$token/segment/100.ts", "bytes=990-").third)
        // A start of 1000 equals the length, so no byte can be served.
        assertEquals(416, get("/$token/segment/100.ts", "bytes=1000-").first)
    }

    @Test
    fun aBlockingReloadWaitsForTheNextSegment() {
        store(100)
        publish(0)
        val token = server.sessionToken
        // more than two segments ahead, or no numeric _HLS_msn, is refused
        assertEquals(400, get("/$token/1/index.m3u8?_HLS_msn=3").first)
        assertEquals(400, get("/$token/1/index.m3u8?_HLS_part=1").first)
        // the segment asked for is there already
        assertEquals(200, get("/$token/1/index.m3u8?_HLS_msn=0").first)

        var answer: Triple<Int, String, ByteArray>? = null
        // Only sequence 0 is published, so this request for msn 1 blocks.
        val waiting = thread { answer = get("/$token/1/index.m3u8?_HLS_msn=1") }
        Thread.sleep(300)
        // After 300 ms the background request still has no answer.
        assertEquals(null, answer)
        store(101)
        publish(0, 1)
        // join waits at most 5 s; if the request is still blocked, answer stays null and the next
        // line fails.
        waiting.join(5000)
        assertEquals(200, answer!!.first)
        assertTrue(String(answer!!.third).contains("/$token/segment/101.ts"))
    }
}
