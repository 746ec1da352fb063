/*
 * Holds one page of a series listing: items plus total, limit and offset. Instances come from the
 * seen0 constructor, which requires all four fields, and equality, hashing and toString cover all
 * of them.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.List;

public final class PagedSeries {
    public static final PagedSeriesCompanion Companion = new PagedSeriesCompanion();
    /**
     * Only slot 0, for items, holds a lazy serializer, created from SerializerProvider(20) under
     * PUBLICATION mode. The other three slots are null.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(20)), null, null, null};
    public final int limit;
    public final int offset;
    public final long total;
    public final List items;

    public PagedSeries(int seen0, List items, long total, int limit, int offset) {
        // each bit of seen0 marks a field that was present in the decoded input
        if (15 != (seen0 & 15)) {
            // Mask 15 covers four bits. For example, seen0 = 7 gives 7 & 15 = 7, which is not 15,
            // so construction fails with MissingFieldException.
            PluginExceptionsKt.throwMissingFieldException(seen0, 15, PagedSeriesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items;
        this.total = total;
        this.limit = limit;
        this.offset = offset;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagedSeries)) {
            return false;
        }
        PagedSeries other = (PagedSeries) obj;
        if (!Intrinsics.areEqual(this.items, other.items) || this.total != other.total || this.limit != other.limit || this.offset != other.offset) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (((((this.items.hashCode() * 31) + Long.hashCode(this.total)) * 31) + Integer.hashCode(this.limit)) * 31) + Integer.hashCode(this.offset);
    }

    public String toString() {
        return "PagedSeries(items=" + this.items + ", total=" + this.total + ", limit=" + this.limit + ", offset=" + this.offset + ')';
    }
}
