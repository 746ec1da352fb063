package app.ui.compose;

public final class Shapes {
    public final I.d_2 extraSmall;
    public final I.d_2 small;
    public final I.d_2 medium;
    public final I.d_2 large;
    public final I.d_2 extraLarge;

    /**
     * Every instance takes the same static SpacingTokens values, so any two Shapes are equal.
     */
    public Shapes() {
        I.d_2 extraSmall = SpacingTokens.extraSmall;
        I.d_2 small = SpacingTokens.small;
        I.d_2 medium = SpacingTokens.medium;
        I.d_2 large = SpacingTokens.large;
        I.d_2 extraLarge = SpacingTokens.extraLarge;
        f5.j_2.e(extraSmall, "extraSmall");
        f5.j_2.e(small, "small");
        f5.j_2.e(medium, "medium");
        f5.j_2.e(large, "large");
        f5.j_2.e(extraLarge, "extraLarge");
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
        return f5.j_2.a(this.extraSmall, shapes.extraSmall) && f5.j_2.a(this.small, shapes.small) && f5.j_2.a(this.medium, shapes.medium) && f5.j_2.a(this.large, shapes.large) && f5.j_2.a(this.extraLarge, shapes.extraLarge);
    }

    @Override
    public final int hashCode() {
        // Folds the five fields with multiplier 31, extraSmall innermost. It must stay in step
        // with equals, which compares the same five fields.
        return this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ')';
    }
}
