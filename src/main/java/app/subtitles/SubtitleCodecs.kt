package app.subtitles

import app.subtitle.SubtitleMimeTypes

object SubtitleCodecs {
    /** Subtitle codec or file extension to its mime type. */
    @Suppress("UNCHECKED_CAST")
    val mimeTypes: Map<String, String>
        get() = SubtitleMimeTypes.mimeTypesByExtension as Map<String, String>
}
