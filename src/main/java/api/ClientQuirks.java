/*
 * Holds a version number and a list of quirks, built by ClientQuirksSerializer through the seen0
 * constructor. That constructor insists that version was present and fills in the empty list when
 * quirks was absent.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.List;

public final class ClientQuirks {
    public static final ClientQuirksCompanion Companion = new ClientQuirksCompanion();
    /**
     * Slot 1 lazily builds the quirks list serializer from SerializerFactory(25) under PUBLICATION
     * mode, so concurrent first calls may each build one but all see a single published value.
     * Slot 0 is null because version needs no lazy serializer.
     */
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(25))};
    public final List quirks;
    public final int version;

    public ClientQuirks(int seen0, int version, List quirks) {
        // Bit 1 marks version and bit 2 marks quirks. For example, seen0 = 1 gives the empty list,
        // seen0 = 3 keeps the decoded list, and seen0 = 2 throws MissingFieldException.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ClientQuirksSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        if ((seen0 & 2) == 0) {
            this.quirks = EmptyList.INSTANCE;
        } else {
            this.quirks = quirks;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientQuirks)) {
            return false;
        }
        ClientQuirks other = (ClientQuirks) obj;
        return this.version == other.version && Intrinsics.areEqual(this.quirks, other.quirks);
    }

    public int hashCode() {
        return (Integer.hashCode(this.version) * 31) + this.quirks.hashCode();
    }

    public String toString() {
        return "ClientQuirks(version=" + this.version + ", quirks=" + this.quirks + ')';
    }
}
