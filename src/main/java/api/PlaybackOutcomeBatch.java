/*
 * Wraps a list of playback outcomes, with equality, hashing and text all taken from that list.
 * childSerializers holds one lazily created serializer for the single element, outcomes.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.ArrayList;
import java.util.List;

public final class PlaybackOutcomeBatch {
    public static final PlaybackOutcomeBatchCompanion Companion = new PlaybackOutcomeBatchCompanion();
    public static final Lazy[] childSerializers;
    public final List outcomes;

    static {
        SerializerProvider serializerProvider = new SerializerProvider(22);
        childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerProvider)};
    }

    // Bits of mask mark which fields were present in the decoded input.
    public PlaybackOutcomeBatch(int mask, List outcomes) {
        // outcomes is required, so mask bit 1 must be set; input without it ends in
        // throwMissingFieldException.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, PlaybackOutcomeBatchSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.outcomes = outcomes;
    }

    /**
     * Stores the given list itself, so later changes to that list show in equals, hashCode and
     * toString.
     */
    public PlaybackOutcomeBatch(ArrayList arrayList) {
        this.outcomes = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackOutcomeBatch)) {
            return false;
        }
        return Intrinsics.areEqual(this.outcomes, ((PlaybackOutcomeBatch) obj).outcomes);
    }

    @Override
    public final int hashCode() {
        return this.outcomes.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("PlaybackOutcomeBatch(outcomes=");
        m.append(this.outcomes);
        m.append(')');
        return m.toString();
    }
}
