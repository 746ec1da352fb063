/*
 * Value holding a default and a display text style, with equals, hashCode and toString based on
 * the two. The no-argument constructor always takes both from Catalog, so any two instances
 * compare equal.
 */
package app.ui.compose;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public final class Typography {
    public final TextStyle defaultStyle;
    public final TextStyle displayStyle;

    public Typography() {
        TextStyle density = Catalog.defaultTextStyle;
        TextStyle density2 = Catalog.displayTextStyle;
        Intrinsics.checkNotNullParameter(density, "default");
        Intrinsics.checkNotNullParameter(density2, "display");
        this.defaultStyle = density;
        this.displayStyle = density2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Typography)) {
            return false;
        }
        Typography typography = (Typography) obj;
        // Compares both styles through Intrinsics.areEqual, which tolerates null on either side.
        if (Intrinsics.areEqual(this.defaultStyle, typography.defaultStyle) && Intrinsics.areEqual(this.displayStyle, typography.displayStyle)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the default style's hash times 31 plus the display style's hash.
        return this.displayStyle.hashCode() + (this.defaultStyle.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Typography(default=" + this.defaultStyle + ", display=" + this.displayStyle + ")";
    }
}
