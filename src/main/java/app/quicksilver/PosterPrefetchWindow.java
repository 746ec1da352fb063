/*
 * Immutable triple of prefetch sizing values, with equality, hashing and toString based on all
 * three fields.
 */
package app.quicksilver;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;

public final class PosterPrefetchWindow {
    public final int columns;
    public final int count;
    public final int fallbackBoundCount;

    /**
     * Arguments arrive as count, fallbackBoundCount, columns, which is not the field declaration
     * order, so callers must pass them in this order.
     */
    public PosterPrefetchWindow(int i, int i2, int i3) {
        this.count = i;
        this.fallbackBoundCount = i2;
        this.columns = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PosterPrefetchWindow) {
                PosterPrefetchWindow posterPrefetchWindow = (PosterPrefetchWindow) obj;
                if (this.count == posterPrefetchWindow.count && this.fallbackBoundCount == posterPrefetchWindow.fallbackBoundCount && this.columns == posterPrefetchWindow.columns) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Count's hash times 31 is combined with fallbackBoundCount through
        // DataStringUtils.combineHash, and columns' hash is added last, so all three fields affect
        // the result.
        int m = DataStringUtils.combineHash(this.fallbackBoundCount, Integer.hashCode(this.count) * 31, 31);
        return Integer.hashCode(this.columns) + m;
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order, e.g. PosterPrefetchWindow(count=12,
        // fallbackBoundCount=4, columns=6).
        return StringBuilderHelper.appendIntAndClose(new StringBuilder("PosterPrefetchWindow(count=").append(this.count).append(", fallbackBoundCount=").append(this.fallbackBoundCount).append(", columns="), this.columns, ')');
    }
}
