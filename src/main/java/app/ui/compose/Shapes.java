/*
 * Value holder for five corner-based shapes. Its only constructor fills them from the
 * SpacingTokens constants, and equality, hashing and text are built from all five fields in size
 * order.
 */
package app.ui.compose;

import androidx.compose.foundation.shape.CornerBasedShape;
import kotlin.jvm.internal.Intrinsics;

public final class Shapes {
    public final CornerBasedShape extraSmall;
    public final CornerBasedShape small;
    public final CornerBasedShape medium;
    public final CornerBasedShape large;
    public final CornerBasedShape extraLarge;

    public Shapes() {
        CornerBasedShape extraSmall = SpacingTokens.extraSmall;
        CornerBasedShape small = SpacingTokens.small;
        CornerBasedShape medium = SpacingTokens.medium;
        CornerBasedShape large = SpacingTokens.large;
        CornerBasedShape extraLarge = SpacingTokens.extraLarge;
        // checkNotNullParameter throws on a null token and names the field, so no Shapes instance
        // holds a null shape, which hashCode relies on.
        Intrinsics.checkNotNullParameter(extraSmall, "extraSmall");
        Intrinsics.checkNotNullParameter(small, "small");
        Intrinsics.checkNotNullParameter(medium, "medium");
        Intrinsics.checkNotNullParameter(large, "large");
        Intrinsics.checkNotNullParameter(extraLarge, "extraLarge");
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) obj;
        // Two Shapes are equal only when all five shapes are equal pairwise.
        return Intrinsics.areEqual(this.extraSmall, shapes.extraSmall) && Intrinsics.areEqual(this.small, shapes.small) && Intrinsics.areEqual(this.medium, shapes.medium) && Intrinsics.areEqual(this.large, shapes.large) && Intrinsics.areEqual(this.extraLarge, shapes.extraLarge);
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the fields from extraSmall to extraLarge: for
        // hashes a, b, c, d, e the result is (((a*31+b)*31+c)*31+d)*31+e, with int overflow
        // wrapping.
        return this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ')';
    }
}
