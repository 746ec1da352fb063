package app.iptv;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Passes every call to the wrapped output unchanged. d() also checks sample timestamps for jumps.
 */
public final class JumpDetectingOutput
implements D2.K_2 {
    public final e5.c_2 onJump;
    public final TimestampJumpDetector detector;
    public final int trackType;
    public final D2.K_2 wrapped;

    public JumpDetectingOutput(D2.K_2 trackOutput, int trackType, TimestampJumpDetector timestampJumpDetector, e5.c_2 onJump) {
        Intrinsics.checkNotNullParameter(timestampJumpDetector, "detector");
        Intrinsics.checkNotNullParameter(onJump, "onJump");
        this.wrapped = trackOutput;
        this.trackType = trackType;
        this.detector = timestampJumpDetector;
        this.onJump = onJump;
    }

    @Override
    public final void b(d2.p_2 format) {
        Intrinsics.checkNotNullParameter(format, "format");
        this.wrapped.b(format);
    }

    @Override
    public final void a(g2.v_2 data, int length, int sampleDataPart) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.wrapped.a(data, length, sampleDataPart);
    }

    @Override
    public final int c(d2.h input, int length, boolean allowEndOfInput) throws EOFException {
        Intrinsics.checkNotNullParameter(input, "input");
        return this.wrapped.c(input, length, allowEndOfInput);
    }

    @Override
    public final void d(long timeUs, int flags, int size, int offset, D2.J_2 cryptoData) {
        // The sample is forwarded before the check, so a jump never holds it back.
        this.wrapped.d(timeUs, flags, size, offset, cryptoData);
        TimestampJumpDetector detector = this.detector;
        LinkedHashMap lastTimestamps = detector.lastTimestamps;
        TimestampJump jump = null;
        // -9223372036854775807L marks an unset timestamp.
        if (timeUs != -9223372036854775807L) {
            Set trackedTypes = TimestampJumpDetector.TRACKED_TYPES;
            int trackType = this.trackType;
            if (trackedTypes.contains(trackType)) {
                Long previous = (Long) lastTimestamps.get(trackType);
                Long delta = previous != null ? timeUs - previous.longValue() : null;
                // A jump is a change of more than three seconds in either direction.
                boolean jumped = delta != null && (delta > 3000000L || delta < -3000000L);
                // Without a jump the stored value only rises. Example: stored 10,000,000 and
                // timeUs 9,500,000 give delta -500,000, so the stored value stays 10,000,000.
                // After a jump the new time becomes the baseline.
                lastTimestamps.put(trackType, !jumped && previous != null ? Math.max(previous.longValue(), timeUs) : timeUs);
                if (jumped) {
                    int order = ++detector.jumpCount;
                    U7.b_2.a.k("Live TV source timestamp jump track=%s deltaUs=%d order=%d", trackType == 2 ? "video" : "audio", delta, order);
                    // jumpCount is shared across tracks and never reset here, so only the first
                    // jump reaches onJump. Later jumps are only logged.
                    if (detector.jumpCount == 1) {
                        jump = new TimestampJump(trackType, delta.longValue());
                    }
                }
            }
        }
        if (jump != null) {
            // Runs after the stored timestamp is updated.
            this.onJump.b(jump);
        }
    }
}
