/*
 * Hands seekbar colours to q0.d_2.w and q0.d_2.V in a fixed order within a draw-with-content
 * scope: first the track colour over the full size, then the secondary and active colours with
 * sizes scaled by their fractions, then the thumb colour with an alpha read from shared state.
 * Each scaled length is the float in the high half of drawScope.c() times a fraction. The same
 * corner value, derived from n0.e_2.c of that size, goes with every call.
 */
package app.ui.compose;

import app.dispatch2.ComposeState;
import app.function.Action;
import app.graphics.DrawWithContentScope;

public final class OutlineDrawer implements Action {
    public final float secondaryFraction;
    public final SeekbarColors colors;
    public final float fraction;
    public final ComposeState thumbAlphaState;

    public OutlineDrawer(SeekbarColors colors, float secondaryFraction, float fraction, ComposeState thumbAlphaState) {
        this.colors = colors;
        this.secondaryFraction = secondaryFraction;
        this.fraction = fraction;
        this.thumbAlphaState = thumbAlphaState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawWithContentScope drawWithContent = (DrawWithContentScope) obj;
        f5.j_2.e(drawWithContent, "$this$drawWithContent");
        q0.d_2 drawScope = drawWithContent.drawScope;
        float radiusX = n0.e_2.c(drawScope.c());
        // radiusX and radiusY come from the same expression, so the two halves of the packed value
        // are equal.
        float radiusY = n0.e_2.c(drawScope.c());
        // Both radii packed into one long, x in the high bits
        long cornerRadius = (long) Float.floatToRawIntBits(radiusX) << 32 | Float.floatToRawIntBits(radiusY) & 0xffffffffL;
        SeekbarColors seekbarColors = this.colors;
        q0.d_2.w(drawWithContent, seekbarColors.trackColor, 0L, 0L, cornerRadius, null, 246);
        float f = this.secondaryFraction;
        // Segments whose fraction is zero or less are skipped; the thumb below is still handed on,
        // with its offset scaled by the same fraction.
        if (f > 0.0f) {
            q0.d_2.w(drawWithContent, seekbarColors.secondaryColor, 0L, n0.e_2.a(drawScope.c(), Float.intBitsToFloat((int) (drawScope.c() >> 32)) * f), cornerRadius, null, 242);
        }
        float f2 = this.fraction;
        if (f2 > 0.0f) {
            // Example: a high-half value of 200 with fraction 0.25 gives a scaled length of 50,
            // which is also the thumb offset below.
            q0.d_2.w(drawWithContent, seekbarColors.activeColor, 0L, n0.e_2.a(drawScope.c(), Float.intBitsToFloat((int) (drawScope.c() >> 32)) * f2), cornerRadius, null, 242);
        }
        long thumbColor = seekbarColors.thumbColor;
        float alpha = ((Number) this.thumbAlphaState.getValue()).floatValue();
        long center = n0.b_2.a(drawScope.S(), Float.intBitsToFloat((int) (drawScope.c() >> 32)) * f2, 0.0F, 2);
        // The thumb size passed is twice n0.e_2.c of the scope size, the same value used for the
        // corner radii.
        q0.d_2.V(drawWithContent, thumbColor, n0.e_2.c(drawScope.c()) * 2, center, alpha, 112);
        return O4.A.a;
    }
}
