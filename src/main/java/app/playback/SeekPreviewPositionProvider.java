/*
 * Places a popup centred on a point that lies a given fraction across the anchor's width and a
 * fixed gap above the anchor's top, then keeps it inside the window on both axes.
 */
package app.playback;

import app.dispatch.StringBuilderHelper;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeekPreviewPositionProvider extends PackedPopupPositionProvider {
    public final float fraction;
    public final int gap;

    public SeekPreviewPositionProvider(int gap, float fraction) {
        this.gap = gap;
        this.fraction = fraction;
    }

    @Override
    public final long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        Intrinsics.checkNotNullParameter(anchorBounds, "anchorBounds");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        int left = anchorBounds.getLeft();
        // A fraction of 0 is the anchor's left edge and 1 is its right edge. For left 100, right
        // 500 and fraction 0.25, anchorX is 400 * 0.25 + 100 = 200.
        float anchorX = (anchorBounds.getRight() - left) * this.fraction + left;
        // Popup and window sizes are packed longs, with the width in the high 32 bits and the
        // height in the low 32 bits.
        int popupWidth = (int) (popupSize >> 32);
        // An 80-wide popup centred on 200 starts at round(200 - 40) = 160.
        int x = MathKt.roundToInt(anchorX - popupWidth / 2.0F);
        int maxX = (int) (windowSize >> 32) - popupWidth;
        // A negative maximum means the popup is wider than the window. coerceIn throws when its
        // upper bound is below its lower bound, so the maximum is floored at 0, which pins the
        // popup to the left edge.
        int clampedX = RangesKt.coerceIn(x, 0, maxX < 0 ? 0 : maxX);
        int popupHeight = (int) (popupSize & 4294967295L);
        // For a top of 300, a 60-high popup and a gap of 8, y is 232. A negative y is clamped to
        // 0, so the popup never starts above the window.
        int y = anchorBounds.getTop() - popupHeight - this.gap;
        int maxY = (int) (windowSize & 4294967295L) - popupHeight;
        // The result is packed the same way as the sizes, with x high and y low. The mask keeps
        // y's sign bits out of the x half.
        return (((long) clampedX) << 32) | (((long) RangesKt.coerceIn(y, 0, maxY < 0 ? 0 : maxY)) & 4294967295L);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekPreviewPositionProvider)) {
            return false;
        }
        SeekPreviewPositionProvider seekPreviewPositionProvider = (SeekPreviewPositionProvider) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        if (Float.compare(this.fraction, seekPreviewPositionProvider.fraction) != 0 || this.gap != seekPreviewPositionProvider.gap) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (Float.hashCode(this.fraction) * 31) + Integer.hashCode(this.gap);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SeekPreviewPositionProvider(fraction=");
        sb.append(this.fraction);
        sb.append(", gap=");
        return StringBuilderHelper.finishWithInt(sb, this.gap, ')');
    }
}
