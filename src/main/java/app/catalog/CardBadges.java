package app.catalog;

/**
 * Marks a poster card can carry over its image: a "new" mark for recently added items and an
 * unwatched episode count. {@link #DEFAULT} carries none.
 */
public final class CardBadges {
    public static final CardBadges DEFAULT = new CardBadges(false, null);

    public final boolean isNew;
    public final Integer unwatchedCount;

    public CardBadges(boolean isNew, Integer unwatchedCount) {
        this.isNew = isNew;
        this.unwatchedCount = unwatchedCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardBadges)) {
            return false;
        }
        CardBadges other = (CardBadges) o;
        return isNew == other.isNew && java.util.Objects.equals(unwatchedCount, other.unwatchedCount);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isNew) * 31 + (unwatchedCount == null ? 0 : unwatchedCount.hashCode());
    }

    @Override
    public String toString() {
        return "CardBadges(isNew=" + isNew + ", unwatchedCount=" + unwatchedCount + ")";
    }
}
