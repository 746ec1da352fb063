package api;

import J5.O_2;
import O4.Lazy;
import O4.LazyThreadSafetyMode;
import O4.a_2;
import app.dispatch.StringBuilderHelper;
import f5.Intrinsics;

import java.util.List;

public final class DiscoverResponse {
    public final List items;
    public static final DiscoverResponseCompanion Companion = new DiscoverResponseCompanion();
    public static final Lazy[] lazySerializers = new Lazy[]{
            a_2.c(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(2))
    };

    // Deserialization constructor: items is required, so a missing one fails
    public DiscoverResponse(int seen, List items) {
        // Bit 1 (items) must be set. Otherwise O_2.e is given the mask, the required mask 1 and
        // the descriptor, and construction never completes.
        if (1 != (seen & 1)) {
            O_2.e(seen, 1, DiscoverResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DiscoverResponse)) return false;
        return Intrinsics.areEqual(this.items, ((DiscoverResponse) obj).items);
    }

    @Override
    public final int hashCode() {
        // items is dereferenced, so a decoded null items makes hashCode throw.
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.finishWithObject(new StringBuilder("DiscoverResponse(items="), this.items, ')');
    }
}
