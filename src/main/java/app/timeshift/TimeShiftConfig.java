/*
 * Fixed configuration with no instance fields: every instance equals every other, hashCode is a
 * constant, and toString reports the fixed settings, including a 60-second target that the
 * constructor checks against the allowed set of 60, 90 and 120.
 */
package app.timeshift;

import kotlin.collections.SetsKt;
import app.fonts.DataStringUtils;
import java.util.Set;

public final class TimeShiftConfig {
    public static final Set allowedTargetSeconds =
            SetsKt.setOf(new Integer[] {60, 90, 120});

    public TimeShiftConfig() {
        // Throws IllegalArgumentException with the message Failed requirement. if 60 is ever
        // removed from allowedTargetSeconds.
        require(allowedTargetSeconds.contains(60));
    }

    private static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof TimeShiftConfig;
        }
        return true;
    }

    public int hashCode() {
        // Chains the same numbers toString reports, the 60-second target and then six of the byte
        // and millisecond settings, through the helper with multiplier 31, so the value is the
        // same for every instance.
        return DataStringUtils.combineLong(
                DataStringUtils.combineLong(
                        DataStringUtils.combineLong(
                                DataStringUtils.combineLong(
                                        DataStringUtils.combineLong(
                                                DataStringUtils.combineLong(
                                                        Integer.hashCode(60) * 31,
                                                        31,
                                                        256000000L),
                                                31,
                                                48000000L),
                                        31,
                                        90000L),
                                31,
                                15000L),
                        31,
                        2000000L),
                31,
                16000000L);
    }

    public String toString() {
        return "TimeShiftConfig(targetSeconds=60, quotaBytes=256000000, maximumSegmentBytes=48000000, recoveryDeadlineMs=90000, sourceStallMs=15000, metadataAllowanceBytes=2000000, minimumFreeSpaceBytes=16000000, initialWindowCapMs=null)";
    }
}
