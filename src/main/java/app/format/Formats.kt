package app.format

import api.MediaStream
import java.util.Locale

/** A short display name of a codec, e.g. "HEVC", "Dolby Digital+"; null for none. */
fun codecLabel(codec: String?): String? {
    val name = codec?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: return null
    return when (name) {
        "h264", "avc", "avc1" -> "H.264"
        "hevc", "h265", "hev1", "hvc1" -> "HEVC"
        "av1" -> "AV1"
        "vp9" -> "VP9"
        "mpeg2video" -> "MPEG-2"
        "aac" -> "AAC"
        "ac3" -> "Dolby Digital"
        "eac3" -> "Dolby Digital+"
        "truehd" -> "TrueHD"
        "dts" -> "DTS"
        "flac" -> "FLAC"
        "opus" -> "Opus"
        "mp3" -> "MP3"
        else -> name.uppercase(Locale.ROOT)
    }
}

/** The small line over a title: the kind, then up to two genres, e.g. "SERIES · DRAMA · CRIME". */
fun eyebrowText(kind: String, genres: List<*>): String =
    (listOf(kind) + genres.filterIsInstance<String>().filter { it.isNotBlank() }.take(2))
        .joinToString(" \u00b7 ") { it.uppercase(Locale.getDefault()) }

/** The default stream of a kind ("video", "audio", "subtitle"), else the first of that kind. */
fun findStream(kind: String, streams: List<MediaStream>): MediaStream? {
    val ofKind = streams.filter { it.kind == kind }
    return ofKind.firstOrNull { it.isDefault } ?: ofKind.firstOrNull()
}
