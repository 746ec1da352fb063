/*
 * Value pair of removed and inserted index lists; two pairs are equal when both lists are equal
 * element by element.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

public final class InPlaceDiff {
    public final List<Integer> removed;
    public final ArrayList<Integer> inserted;

    public InPlaceDiff(List<Integer> removed, ArrayList<Integer> inserted) {
        this.removed = removed;
        this.inserted = inserted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InPlaceDiff next) {
            return this.removed.equals(next.removed) && this.inserted.equals(next.inserted);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The removed hash is weighted by 31, so swapping the two lists usually gives a different
        // hash.
        return this.inserted.hashCode() + (this.removed.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InPlace(removed=" + this.removed + ", inserted=" + this.inserted + ")";
    }
}
