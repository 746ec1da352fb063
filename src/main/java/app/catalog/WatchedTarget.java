/*
 * Immutable value naming a media item by type and id together with a played flag. Equality,
 * hashing and toString all cover the three fields.
 */
package app.catalog;

import api.MediaType;
import app.dispatch.StringBuilderHelper;

public final class WatchedTarget {
    public final MediaType itemType;
    public final long itemId;
    public final boolean played;

    public WatchedTarget(final MediaType itemType, final long itemId, final boolean played) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.played = played;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WatchedTarget)) {
            return false;
        }
        final WatchedTarget watchedTarget = (WatchedTarget) o;
        // All three fields must match, and itemType is compared by identity with ==.
        return this.itemType == watchedTarget.itemType && this.itemId == watchedTarget.itemId && this.played == watchedTarget.played;
    }

    @Override
    public final int hashCode() {
        // itemType hash times 31 is folded with itemId through combineLong, then the played hash
        // is added; this uses the same three fields as equals.
        return Boolean.hashCode(this.played) + StringBuilderHelper.combineLong(this.itemType.hashCode() * 31, 31, this.itemId);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("WatchedTarget(itemType=");
        sb.append(this.itemType);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(", played=");
        return StringBuilderHelper.finishBoolean(sb, this.played, ')');
    }
}
