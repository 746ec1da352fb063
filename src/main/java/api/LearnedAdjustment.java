/*
 * Carries one named adjustment with an integer level, a recheck flag and an optional reason, and
 * compares, hashes and prints it by value. Its only constructor takes a presence mask in which
 * adjustment and level must both be marked present. When their bits are clear, recheck falls back
 * to false and reason to null.
 */
package api;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.fonts.DataStringUtils;

/** A learned adjustment with its level, recheck flag and optional reason. */
public final class LearnedAdjustment {
    public static final LearnedAdjustmentCompanion Companion = new LearnedAdjustmentCompanion();
    /** Name of the adjustment. */
    public final String adjustment;
    /** Numeric level of the adjustment. */
    public final int level;
    /** Whether the adjustment is to be rechecked; false when absent. */
    public final boolean recheck;
    /** Reason for the adjustment, or null when absent. */
    public final String reason;

    /**
     * Parameters come in a different order from the fields (level before adjustment, recheck
     * last), so callers must match this signature. Bits 0 and 1 (mask 3) are required. For
     * example, seen = 1 gives 1 & 3 = 1 and throws, while seen = 11 passes, keeps the reason
     * because bit 8 is set, and sets recheck to false because bit 4 is clear.
     */
    public LearnedAdjustment(int seen, int level, String adjustment, String reason, boolean recheck) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LearnedAdjustmentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.adjustment = adjustment;
        this.level = level;
        if ((seen & 4) == 0) {
            this.recheck = false;
        } else {
            this.recheck = recheck;
        }
        if ((seen & 8) == 0) {
            this.reason = null;
        } else {
            this.reason = reason;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LearnedAdjustment)) {
            return false;
        }
        LearnedAdjustment learnedAdjustment = (LearnedAdjustment) obj;
        if (Intrinsics.areEqual(this.adjustment, learnedAdjustment.adjustment) && this.level == learnedAdjustment.level && this.recheck == learnedAdjustment.recheck && Intrinsics.areEqual(this.reason, learnedAdjustment.reason)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the adjustment's hash times 31 and folds in level and then recheck through
        // the DataStringUtils helpers. A null reason adds 0.
        int hash = DataStringUtils.mixBoolean(DataStringUtils.mixInt(this.level, this.adjustment.hashCode() * 31, 31), 31, this.recheck);
        String reason = this.reason;
        return hash + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LearnedAdjustment(adjustment=");
        sb.append(this.adjustment);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", recheck=");
        sb.append(this.recheck);
        sb.append(", reason=");
        return StringBuilderHelper.appendString(sb, this.reason, ')');
    }
}
