/*
 * Immutable value pairing a required letter with an optional count; equality, hash and text form
 * are all built from both fields.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseLetterCard {
    /**
     * Nullable: a null count hashes as 0 and is equal only to another null count.
     */
    public final Integer count;
    public final String letter;

    public BrowseLetterCard(Integer count, String letter) {
        // A null letter is rejected here because hashCode calls letter.hashCode() with no null
        // check.
        Intrinsics.checkNotNullParameter(letter, "letter");
        this.letter = letter;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseLetterCard)) {
            return false;
        }
        BrowseLetterCard browseLetterCard = (BrowseLetterCard) obj;
        return Intrinsics.areEqual(this.letter, browseLetterCard.letter) && Intrinsics.areEqual(this.count, browseLetterCard.count);
    }

    @Override
    public final int hashCode() {
        int letterHash = this.letter.hashCode() * 31;
        Integer count = this.count;
        return letterHash + (count == null ? 0 : count.hashCode());
    }

    @Override
    public final String toString() {
        return "BrowseLetterCard(letter=" + this.letter + ", count=" + this.count + ")";
    }
}
