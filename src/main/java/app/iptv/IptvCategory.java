/*
 * Value type for a category's id and name, with equals and hashCode comparing both strings.
 * Companion hands out IptvCategorySerializer, and the mask constructor is the entry point for
 * decoded data.
 */
package app.iptv;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class IptvCategory {
    public static final IptvCategoryCompanion Companion = new IptvCategoryCompanion();
    public final String id;
    public final String name;

    public IptvCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String toString() {
        return "IptvCategory(id=" + this.id + ", name=" + this.name + ")";
    }

    public int hashCode() {
        // Both fields are dereferenced here, so neither may be null.
        int result = (this.id.hashCode() * 31) + this.name.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IptvCategory)) {
            return false;
        }
        IptvCategory iptvCategory = (IptvCategory) other;
        if (!Intrinsics.areEqual(this.id, iptvCategory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, iptvCategory.name)) {
            return false;
        }
        return true;
    }

    // Deserialization constructor: seen0 marks which fields were present.
    public IptvCategory(int seen0, String id, String name) {
        // Bit 1 stands for id and bit 2 for name, and both must be set. For example, seen0 = 1
        // gives 1 & 3 = 1, which raises the missing-field error.
        if ((seen0 & 3) == 3) {
            this.id = id;
            this.name = name;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, IptvCategorySerializer.INSTANCE.getDescriptor());
            // The helper throws, so execution never passes it; throw null only lets the final
            // fields stay unassigned on this branch.
            throw null;
        }
    }
}
