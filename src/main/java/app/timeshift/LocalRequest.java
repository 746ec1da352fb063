/*
 * Immutable description of a local request: a path, whether it is a HEAD request and an optional
 * range string, with value equality over all three.
 */
package app.timeshift;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LocalRequest {
    public final String path;
    public final boolean head;
    public final String range;

    /**
     * The parameter order (path, range, head) differs from the field order used by equals,
     * hashCode and toString; only path must be non-null.
     */
    public LocalRequest(String path, String range, boolean head) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.head = head;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalRequest)) {
            return false;
        }
        LocalRequest localRequest = (LocalRequest) obj;
        if (!Intrinsics.areEqual(this.path, localRequest.path)) {
            return false;
        }
        if (!(this.head == localRequest.head)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.range, localRequest.range)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from path hash times 31 and folds in head before adding range.
        int hash = DataStringUtils.mixBoolean(this.path.hashCode() * 31, 31, this.head);
        String range = this.range;
        // A null range adds 0, so only path and head shape the hash in that case.
        return hash + (range == null ? 0 : range.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalRequest(path=");
        sb.append(this.path);
        sb.append(", head=");
        sb.append(this.head);
        sb.append(", range=");
        return StringBuilderHelper.appendValue(sb, this.range, ')');
    }
}
