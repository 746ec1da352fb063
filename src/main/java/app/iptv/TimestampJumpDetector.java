package app.iptv;

import kotlin.collections.SetsKt;

import java.util.LinkedHashMap;
import java.util.Set;

public final class TimestampJumpDetector {
    // Track types checked for jumps: video (2) and audio (1).
    public static final Set TRACKED_TYPES = SetsKt.setOf(new Integer[]{2, 1});
    public final LinkedHashMap lastTimestamps = new LinkedHashMap();
    public int jumpCount;
}
