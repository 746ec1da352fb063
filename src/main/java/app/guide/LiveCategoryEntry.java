/*
 * Immutable value holding a category id, name and count, with equality, hashing and text all built
 * from those three fields.
 */
package app.guide;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LiveCategoryEntry {
    public final String id;
    public final String name;
    public final int count;

    /**
     * The count comes first in the parameter list although the fields and toString list id, name,
     * count; id and name must be non-null or the checks throw.
     */
    public LiveCategoryEntry(int count, String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveCategoryEntry)) {
            return false;
        }
        LiveCategoryEntry liveCategoryEntry = (LiveCategoryEntry) obj;
        if (Intrinsics.areEqual(this.id, liveCategoryEntry.id) && Intrinsics.areEqual(this.name, liveCategoryEntry.name) && this.count == liveCategoryEntry.count) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Draws on the same three fields that equals compares: it passes the id hash times 31, the
        // multiplier 31 and the name to StringBuilderHelper.mixHash, then adds the count's hash.
        return Integer.hashCode(this.count) + StringBuilderHelper.mixHash(this.id.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveCategoryEntry(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", count=");
        return StringBuilderHelper.closeWithInt(sb, this.count, ')');
    }
}
