/*
 * Immutable pair of a filter set and a page value with value equality on both fields, so two
 * entries built from equal inputs compare and hash alike. The constructor rejects a null for
 * either field, which is what lets equals and hashCode use them without null checks.
 */
package app.catalog;

import api.BrowseFilters;

public final class BrowseCacheEntry {
    public final BrowseFilters facets;

    public final Object page;

    public BrowseCacheEntry(BrowseFilters facets, Object page) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facets, "facets");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "page");
        this.facets = facets;
        this.page = page;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BrowseCacheEntry)) {
            return false;
        }
        BrowseCacheEntry other = (BrowseCacheEntry) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.facets, other.facets)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.page, other.page);
    }

    @Override
    public final int hashCode() {
        // Computes facets hash times 31 plus page hash; equals compares exactly these two fields,
        // so equal entries always produce equal hashes.
        return this.page.hashCode() + this.facets.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BrowseCacheEntry(facets=");
        stringBuilder.append(this.facets);
        stringBuilder.append(", page=");
        stringBuilder.append(this.page);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
