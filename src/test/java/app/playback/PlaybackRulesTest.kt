/*
 * Checks the recovery step that QuicksilverUtils.choosePlaybackDecoder picks from a playback
 * error, the queue item's fallback level and excluded video codecs, and a count passed as the
 * third argument. Every case builds its item with item and its error with error, then compares the
 * returned DecoderChoice or reads the codec out of an exclusion.
 */
package app.playback

import api.ItemKind
import app.playback3.ErrorKind
import app.playback3.PlaybackErrorInfo
import app.playback3.TrackType
import app.quicksilver.DecoderChoice
import app.quicksilver.ExcludeAudioCodec
import app.quicksilver.ExcludeVideoCodec
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.QuicksilverUtils
import org.junit.Assert.assertEquals
import org.junit.Test

/** The error-to-action map of the player's recovery (QuicksilverUtils.choosePlaybackDecoder). */
class PlaybackRulesTest {
    /**
     * Builds a Movie queue item where only the fallback level and the excluded video codecs vary;
     * every other positional argument is fixed, including an empty excluded-audio set.
     */
    private fun item(level: Int = 0, excludedVideo: Set<String> = emptySet()) = QuicksilverQueueItem(
        ItemKind.Movie, 1L, "Movie", null, null, 0L, null, emptyList<Any>(), null, null, null, null,
        level, excludedVideo, emptySet<String>(), 0, "remux", true, null,
    )

    /**
     * Wraps the error kind, track type and MIME type into a PlaybackErrorInfo with the fixed code
     * 4001; the two trailing fields are null.
     */
    private fun error(kind: ErrorKind, track: TrackType?, mime: String?) =
        PlaybackErrorInfo(4001, "ERROR_CODE_TEST", kind, track, mime, null, null)

    @Test
    fun networkErrorsRetryTwiceThenGiveUp() {
        val io = error(ErrorKind.IO, null, null)
        // An IO error with no track gives SoftwareDecoder at counts 0 and 1, and HardwareDecoder
        // at count 2, the result the test's name treats as giving up.
        assertEquals(DecoderChoice.SoftwareDecoder, QuicksilverUtils.choosePlaybackDecoder(item(), io, 0))
        assertEquals(DecoderChoice.SoftwareDecoder, QuicksilverUtils.choosePlaybackDecoder(item(), io, 1))
        assertEquals(DecoderChoice.HardwareDecoder, QuicksilverUtils.choosePlaybackDecoder(item(), io, 2))
    }

    @Test
    fun decoderErrorsExcludeTheCodecOnceThenEscalateUntilTheLastLevelGivesUp() {
        val hevc = error(ErrorKind.DECODER, TrackType.VIDEO, "video/hevc")
        // A first HEVC decoder failure returns an ExcludeVideoCodec whose codec is "hevc", taken
        // from "video/hevc"; the cast throws if another choice comes back.
        assertEquals("hevc", (QuicksilverUtils.choosePlaybackDecoder(item(), hevc, 0) as ExcludeVideoCodec).codec)
        // Once "hevc" is already excluded, the same error returns DefaultDecoder, so a codec is
        // excluded at most once.
        assertEquals(DecoderChoice.DefaultDecoder, QuicksilverUtils.choosePlaybackDecoder(item(excludedVideo = setOf("hevc")), hevc, 0))
        // h264 is never excluded: the fallback level goes up, and at the last level playback gives up
        val h264 = error(ErrorKind.DECODER, TrackType.VIDEO, "video/avc")
        assertEquals(DecoderChoice.DefaultDecoder, QuicksilverUtils.choosePlaybackDecoder(item(level = 1), h264, 0))
        // At level 2 the same h264 failure returns HardwareDecoder, whereas level 1 returned
        // DefaultDecoder.
        assertEquals(DecoderChoice.HardwareDecoder, QuicksilverUtils.choosePlaybackDecoder(item(level = 2), h264, 0))
        // An audio output error on an "audio/ac3" track is excluded by its codec, "ac3", through
        // the audio-side exclusion.
        val ac3 = error(ErrorKind.AUDIO_OUTPUT, TrackType.AUDIO, "audio/ac3")
        assertEquals("ac3", (QuicksilverUtils.choosePlaybackDecoder(item(), ac3, 0) as ExcludeAudioCodec).codec)
    }
}
