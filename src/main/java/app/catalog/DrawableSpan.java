/*
 * Draws a Drawable in place of a span of text, sized by the drawable's current bounds. getSize
 * reserves the bounds width plus iconPadding, and draw centres the icon on the middle of the
 * line's text. Both methods read getBounds() and never set it, so the bounds must be set before
 * the text is laid out.
 */
package app.catalog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableSpan extends ReplacementSpan {
    public final Drawable icon;
    public final int iconPadding;

    public DrawableSpan(Drawable drawable, int padding) {
        this.icon = drawable;
        this.iconPadding = padding;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the icon vertically on the text's middle line.
        float baseline = (fontMetrics.ascent + fontMetrics.descent) / 2 + y;
        Drawable iconDrawable = this.icon;
        // With ascent -20, descent 6 and y 100, the middle is 93. A 20 px tall icon then gets
        // offsetY 83, so if its bounds start at 0 it spans 83 to 103.
        float offsetY = baseline - iconDrawable.getBounds().height() / 2.0F;
        // Restoring to the saved count in finally undoes the translate even if the drawable's draw
        // throws, so later drawing is not shifted.
        int count = canvas.save();
        canvas.translate(x, offsetY);
        try {
            iconDrawable.draw(canvas);
        } finally {
            canvas.restoreToCount(count);
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fmi) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // fmi is left untouched, so the icon never changes the line height. The padding lands
        // after the icon, because draw places the icon at x.
        return this.icon.getBounds().width() + this.iconPadding;
    }
}
