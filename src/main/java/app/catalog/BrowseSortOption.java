/*
 * Holds one sort choice for a browse grid as an immutable value: a sort string plus two integer
 * label references. Equality and hashing both cover all three fields, so equal choices match in
 * sets and maps.
 */
package app.catalog;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;

/**
 * A user-facing sort choice for a browse grid: the server sort [value] and
 * the string resources used to label it.
 */

public final class BrowseSortOption {
    public final String value;
    public final int label;
    /** Shorter variant of [label]. */
    public final int shortLabel;

    public BrowseSortOption(int label, int shortLabel, String value) {
        this.value = value;
        this.label = label;
        this.shortLabel = shortLabel;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once; otherwise the result is true only for another
        // BrowseSortOption whose value, label and shortLabel all match.
        if (this != o) {
            if (o instanceof BrowseSortOption) {
                BrowseSortOption other = (BrowseSortOption) o;
                // value must be non-null, because both equals and hashCode call methods on it.
                if (this.value.equals(other.value) && label == other.label && shortLabel == other.shortLabel) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from value's hash times 31, then folds in label and shortLabel, so hashCode
        // covers the same fields as equals.
        int i = value.hashCode() * 31;
        int b = DataStringUtils.hashInt(this.label, i, 31);
        return Integer.hashCode(shortLabel) + b;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.closeWithInt(new StringBuilder("BrowseSortOption(value=").append(value).append(", label=")
                .append(label).append(", shortLabel="), shortLabel, ')');
    }
}
