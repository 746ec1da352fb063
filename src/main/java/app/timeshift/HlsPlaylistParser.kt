/*
 * Turns playlist text into either a master result with one variant URL or a media result with
 * numbered segments, and throws PlaylistParseException on anything it rejects. parse trims lines,
 * drops blank ones and routes the text by whether a stream-info tag appears anywhere in it.
 * parseMedia reads the lines in one pass: header tags set playlist-wide values, while per-segment
 * tags (duration, date-time, gap) build up until a URI line uses them and resets them.
 */
package app.timeshift

import okhttp3.HttpUrl
import kotlin.math.roundToLong

/**
 * Reads the text of an HLS playlist fetched from [HlsPlaylist] sources. A master playlist resolves
 * to its highest-bandwidth variant; a media playlist gives its MPEG-TS segments. Anything the
 * time-shift engine cannot store and re-serve as plain TS (encryption, fMP4 maps, byte ranges)
 * throws [PlaylistParseException].
 */
internal object HlsPlaylistParser {
    fun parse(text: String, url: HttpUrl): HlsPlaylist {
        val lines = text.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.toList()
        // An empty text fails here too, and the byte-order mark is stripped only from the first
        // line.
        check(lines.firstOrNull()?.removePrefix("\uFEFF") == "#EXTM3U", "The source did not return an HLS playlist.")
        return if (lines.any { it.startsWith("#EXT-X-STREAM-INF") }) parseMaster(lines, url) else parseMedia(lines, url)
    }

    private fun parseMaster(lines: List<String>, url: HttpUrl): MasterPlaylist {
        var best: HttpUrl? = null
        var bestBandwidth = -1L
        for ((index, line) in lines.withIndex()) {
            if (!line.startsWith("#EXT-X-STREAM-INF:")) continue
            val bandwidth = attributes(line)["BANDWIDTH"]?.toLongOrNull() ?: 0L
            // The variant URI must be the very next non-blank line; if a tag follows instead, that
            // entry is skipped.
            val uri = lines.getOrNull(index + 1)?.takeUnless { it.startsWith("#") } ?: continue
            val variant = url.resolve(uri) ?: continue
            // The strict comparison keeps the first of equally ranked variants, and a missing
            // BANDWIDTH counts as 0, which still beats the initial -1.
            if (bandwidth > bestBandwidth) {
                best = variant
                bestBandwidth = bandwidth
            }
        }
        return MasterPlaylist(best ?: throw PlaylistParseException("The HLS master playlist lists no usable variant."))
    }

    private fun parseMedia(lines: List<String>, url: HttpUrl): MediaPlaylist {
        var sequence = 0L
        var discontinuitySequence = 0L
        var targetDurationMs = 0L
        var endList = false
        val segments = ArrayList<HlsSegment>()
        var nextSequence = 0L
        var nextDiscontinuity = 0L
        var durationMs: Long? = null
        var programDateTime: String? = null
        var gap = false
        var started = false
        for (line in lines.drop(1)) {
            when {
                line.startsWith("#EXT-X-TARGETDURATION:") -> targetDurationMs = number(line) * 1000
                line.startsWith("#EXT-X-MEDIA-SEQUENCE:") -> sequence = number(line)
                line.startsWith("#EXT-X-DISCONTINUITY-SEQUENCE:") -> discontinuitySequence = number(line)
                line == "#EXT-X-ENDLIST" -> endList = true
                line == "#EXT-X-DISCONTINUITY" -> {
                    // The first segment or discontinuity fixes the numbering from the header
                    // values seen so far. For example, MEDIA-SEQUENCE 100 and
                    // DISCONTINUITY-SEQUENCE 3, then a discontinuity tag and two segments, give
                    // sequences 100 and 101, both with discontinuity 4.
                    if (!started) { nextSequence = sequence; nextDiscontinuity = discontinuitySequence; started = true }
                    nextDiscontinuity++
                }
                line == "#EXT-X-GAP" -> gap = true
                line.startsWith("#EXT-X-PROGRAM-DATE-TIME:") -> programDateTime = line.substringAfter(':')
                line.startsWith("#EXTINF:") -> {
                    val value = line.substringAfter(':').substringBefore(',').trim()
                    check(HlsTagParser.decimalNumberPattern.matches(value), "The HLS playlist has an invalid sequence or duration.")
                    // Seconds become rounded milliseconds: "6.006" gives 6006.
                    durationMs = (value.toDouble() * 1000).roundToLong()
                }
                line.startsWith("#EXT-X-KEY:") ->
                    check(attributes(line)["METHOD"] == "NONE", "Encrypted HLS sources are unsupported.")
                line.startsWith("#EXT-X-MAP:") -> throw PlaylistParseException("Only MPEG-TS HLS sources are supported.")
                line.startsWith("#EXT-X-BYTERANGE:") -> throw PlaylistParseException("Byte-range HLS segments are unsupported.")
                line.startsWith("#EXT-X-PLAYLIST-TYPE:") || line.startsWith("#") -> Unit
                else -> {
                    if (!started) { nextSequence = sequence; nextDiscontinuity = discontinuitySequence; started = true }
                    val segmentUrl = url.resolve(line) ?: throw PlaylistParseException("The HLS playlist has an invalid segment URI.")
                    // Each segment needs its own EXTINF, because the duration is cleared after
                    // every URI line.
                    val duration = durationMs ?: throw PlaylistParseException("The HLS playlist has an invalid sequence or duration.")
                    segments.add(HlsSegment(nextSequence++, segmentUrl, duration, nextDiscontinuity, programDateTime, gap))
                    durationMs = null
                    programDateTime = null
                    gap = false
                }
            }
        }
        check(targetDurationMs > 0, "The HLS playlist has no target duration.")
        return MediaPlaylist(sequence, discontinuitySequence, targetDurationMs, segments, endList)
    }

    private fun number(line: String): Long = HlsTagParser.parseNonNegativeLong(line)

    @Suppress("UNCHECKED_CAST")
    private fun attributes(line: String): Map<String, String> = HlsTagParser.parseAttributes(line) as Map<String, String>

    private fun check(condition: Boolean, message: String) {
        if (!condition) throw PlaylistParseException(message)
    }
}
