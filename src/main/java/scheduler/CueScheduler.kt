package scheduler

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.webvtt.WebvttParser

/** The cues of one parsed subtitle file, looked up by playback position. */
class CueScheduler(private val subtitle: Subtitle?) {
    /** The cues to show at positionMs. */
    fun cuesAt(positionMs: Long): List<Cue> = subtitle?.getCues(positionMs * 1000L).orEmpty()

    companion object {
        /** Parses WebVTT; empty data gives no cues. */
        fun parse(data: ByteArray): CueScheduler =
            if (data.isEmpty()) CueScheduler(null)
            else CueScheduler(WebvttParser().parseToLegacySubtitle(data, 0, data.size))
    }
}
