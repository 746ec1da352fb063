package api;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.dispatch.StringBuilderHelper;

import java.util.List;

public final class DiscoverResponse {
    public final List items;
    public static final DiscoverResponseCompanion Companion = new DiscoverResponseCompanion();
    public static final Lazy[] lazySerializers = new Lazy[]{
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(2))
    };

    // Deserialization constructor: items is required, so a missing one fails
    public DiscoverResponse(int seen, List items) {
        // Bit 1 (items) must be set. Otherwise throwMissingFieldException is given the mask, the required mask 1 and
        // the descriptor, and construction never completes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DiscoverResponseSerializer.INSTANCE.getDescriptor());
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
