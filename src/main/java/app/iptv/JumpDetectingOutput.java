/*
 * TrackOutput decorator that passes every call unchanged to the wrapped output. After each
 * committed sample it checks the timestamp against the last one seen for the same track type. That
 * state lives in a TimestampJumpDetector, so outputs sharing a detector share its timestamp map
 * and jump count. onJump fires only for the first jump that detector records.
 */
package app.iptv;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Set;

public final class JumpDetectingOutput
implements TrackOutput {
    public final Function1 onJump;
    public final TimestampJumpDetector detector;
    public final int trackType;
    public final TrackOutput wrapped;

    public JumpDetectingOutput(TrackOutput trackOutput, int trackType, TimestampJumpDetector timestampJumpDetector, Function1 onJump) {
        Intrinsics.checkNotNullParameter(timestampJumpDetector, "detector");
        Intrinsics.checkNotNullParameter(onJump, "onJump");
        this.wrapped = trackOutput;
        this.trackType = trackType;
        this.detector = timestampJumpDetector;
        this.onJump = onJump;
    }

    @Override
    public final void format(Format format) {
        Intrinsics.checkNotNullParameter(format, "format");
        this.wrapped.format(format);
    }

    @Override
    public final void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.wrapped.sampleData(data, length, sampleDataPart);
    }

    @Override
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        Intrinsics.checkNotNullParameter(input, "input");
        return this.wrapped.sampleData(input, length, allowEndOfInput, sampleDataPart);
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        // Forwarded first, so downstream gets the sample before detection and before any callback.
        this.wrapped.sampleMetadata(timeUs, flags, size, offset, cryptoData);
        TimestampJumpDetector detector = this.detector;
        LinkedHashMap lastTimestamps = detector.lastTimestamps;
        TimestampJump jump = null;
        // -9223372036854775807L marks an unset timestamp.
        if (timeUs != -9223372036854775807L) {
            Set trackedTypes = TimestampJumpDetector.TRACKED_TYPES;
            int trackType = this.trackType;
            // Track types outside TRACKED_TYPES skip detection entirely.
            if (trackedTypes.contains(trackType)) {
                Long previous = (Long) lastTimestamps.get(trackType);
                // null for the first sample of a track type, which therefore never counts as a
                // jump.
                Long delta = previous != null ? timeUs - previous.longValue() : null;
                // A jump is a change of more than three seconds in either direction.
                boolean jumped = delta != null && (delta > 3000000L || delta < -3000000L);
                // Without a jump the stored value never moves backwards: previous 10000000 and
                // timeUs 9500000 keep 10000000. After a jump the new time becomes the reference:
                // previous 10000000 and timeUs 20000000 store 20000000.
                lastTimestamps.put(trackType, !jumped && previous != null ? Math.max(previous.longValue(), timeUs) : timeUs);
                if (jumped) {
                    // Counted across all tracks on this detector. Every jump is logged, but only
                    // the first builds a TimestampJump.
                    int order = ++detector.jumpCount;
                    // Any tracked type other than 2 is labelled audio.
                    Timber.w("Live TV source timestamp jump track=%s deltaUs=%d order=%d", trackType == 2 ? "video" : "audio", delta, order);
                    if (detector.jumpCount == 1) {
                        jump = new TimestampJump(trackType, delta.longValue());
                    }
                }
            }
        }
        // Runs after the map and count are updated, so the callback sees the detector's new state.
        if (jump != null) {
            this.onJump.invoke(jump);
        }
    }
}
