/*
 * Immutable pair of a row index and a card index with value equality, so two targets naming the
 * same position compare and hash equal.
 */
package app.home;

import app.dispatch.StringBuilderHelper;

public final class HomeFocusTarget {

    public final int row;

    public final int card;

    public HomeFocusTarget(int row, int card) {
        this.row = row;
        this.card = card;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeFocusTarget)) {
            return false;
        }
        HomeFocusTarget homeFocusTarget = (HomeFocusTarget) obj;
        return this.row == homeFocusTarget.row && this.card == homeFocusTarget.card;
    }

    @Override
    public final int hashCode() {
        // Row is weighted by 31 before card is added, e.g. row 1, card 2 hashes to 33.
        return Integer.hashCode(this.card) + (Integer.hashCode(this.row) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.closeWithInt(new StringBuilder("HomeFocusTarget(row=").append(this.row).append(", card="), this.card, ')');
    }
}
