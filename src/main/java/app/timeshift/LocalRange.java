/*
 * Immutable value of two long bounds, first and last, and a requested flag, with equality and
 * hashing over all three.
 */
package app.timeshift;

import app.fonts.DataStringUtils;
import app.text.ToStringHelper;

public final class LocalRange {
    public final long first;
    public final long last;
    public final boolean requested;

    public LocalRange(long first, long last, boolean requested) {
        this.first = first;
        this.last = last;
        this.requested = requested;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof LocalRange) {
            LocalRange localRange = (LocalRange) object;
            return this.first == localRange.first && this.last == localRange.last && this.requested == localRange.requested;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes first times 31, folds in last through DataStringUtils.mixLong, then adds the
        // Boolean hash of requested.
        return Boolean.hashCode(this.requested) + DataStringUtils.mixLong(Long.hashCode(this.first) * 31, 31, this.last);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LocalRange(first=");
        stringBuilder.append(this.first);
        stringBuilder.append(", last=");
        stringBuilder.append(this.last);
        stringBuilder.append(", requested=");
        // The helper finishes the text with requested and the closing parenthesis passed to it.
        return ToStringHelper.appendValue(stringBuilder, this.requested, ')');
    }
}
