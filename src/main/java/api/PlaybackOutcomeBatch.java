package api;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackOutcomeBatch {
    public static final PlaybackOutcomeBatchCompanion Companion = new PlaybackOutcomeBatchCompanion();
    public static final O4.h[] childSerializers;
    public final List outcomes;

    static {
        SerializerProvider serializerProvider = new SerializerProvider(22);
        // Single lazy entry for outcomes, at element index 0. It is resolved through getValue when
        // first needed.
        childSerializers = new O4.h[]{O4.a_2.c(O4.i_2.PUBLICATION, serializerProvider)};
    }

    // Bits of mask mark which fields were present in the decoded input.
    public PlaybackOutcomeBatch(int mask, List outcomes) {
        // Outcomes is the only field and is required, so bit 1 must be set.
        if (1 != (mask & 1)) {
            J5.O_2.e(mask, 1, PlaybackOutcomeBatchSerializer.INSTANCE.d());
            throw null;
        }
        this.outcomes = outcomes;
    }

    /**
     * Keeps the given list itself as outcomes.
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
        return f5.j_2.a(this.outcomes, ((PlaybackOutcomeBatch) obj).outcomes);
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
