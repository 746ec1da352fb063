/*
 * Draw callback for a canvas showing two hours of programs from windowStart. It reads the current
 * time from a State and resizes the two shared TextPaints, whose size and colour are overwritten
 * on every draw. For each LiveCell it draws a rounded cell spanning the program's time within the
 * window, coloured by selection and by whether the program is airing now, with an ellipsized title
 * and time inside. An empty list shows a placeholder message. Live mode with no selected program
 * outlines the area, and a thin line marks the current time when it falls inside the window.
 */
package app.guide;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.compose.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.List;

import app.iptv.IptvProgram;

public final class TimelineDrawer implements Function1 {
    public final State target;
    public final TextPaint titlePaint;
    public final TextPaint subtitlePaint;
    public final List programs;
    public final boolean isLive;
    public final IptvProgram callback;
    /**
     * The window start uses the same millisecond units as the program start and end times, and
     * every x position is measured from it.
     */
    public final long delegate;

    public TimelineDrawer(
            State nowState,
            TextPaint titlePaint,
            TextPaint subtitlePaint,
            List programs,
            boolean isLive,
            IptvProgram selectedProgram,
            long windowStart) {
        this.target = nowState;
        this.titlePaint = titlePaint;
        this.subtitlePaint = subtitlePaint;
        this.programs = programs;
        this.isLive = isLive;
        this.callback = selectedProgram;
        this.delegate = windowStart;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long now = ((Number) target.getValue()).longValue();
        // After toPx, this value serves as the corner radius of the background and of every cell,
        // and as the title's top offset.
        float inset = 5;
        float corner = ComposeCalls.toPx(drawScope, inset);
        // two floats packed into one long: x in the high 32 bits, y in the low 32 bits
        long cornerRadius = (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL;
        float titleSize = ComposeCalls.spToPx(drawScope, TextUnitKt.getSp(12));
        TextPaint titlePaint = this.titlePaint;
        titlePaint.setTextSize(titleSize);
        float subtitleSize = ComposeCalls.spToPx(drawScope, TextUnitKt.getSp(9));
        TextPaint subtitlePaint = this.subtitlePaint;
        subtitlePaint.setTextSize(subtitleSize);
        List programs = this.programs;
        // The empty case draws the background and the message but does not return. The loop then
        // does nothing, and the live outline and the now line can still be drawn on top.
        if (programs.isEmpty()) {
            ComposeCalls.drawRoundRect(drawScope, GuideComponents.backgroundColor, 0L, 0L, cornerRadius, null, 246);
            titlePaint.setColor(ComposeCalls.toArgb(GuideComponents.labelColor));
            Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas());
            float margin = 10;
            // The ascent is negative, so subtracting it moves the baseline down and puts the top
            // of the text at the margin.
            canvas.drawText(
                    "No program information",
                    ComposeCalls.toPx(drawScope, margin),
                    ComposeCalls.toPx(drawScope, margin) - titlePaint.getFontMetrics().ascent,
                    titlePaint);
        }
        // the timeline covers two hours (in milliseconds) starting at the window start
        float windowLength = 7200000L;
        for (Object item : programs) {
            LiveCell liveCell = (LiveCell) item;
            IptvProgram program = liveCell.program;
            long start = program.start;
            String title = liveCell.title;
            String time = liveCell.time;
            long end = program.end;
            // A program that began before the window is clamped to x = 0. For example, with width
            // 1000, a program starting 30 minutes after windowStart gets left = 1000 × 1800000 /
            // 7200000 = 250.
            float startOffset = Math.max(0L, start - this.delegate);
            float left = Float.intBitsToFloat((int) (ComposeCalls.size(drawScope) >> 32)) * (startOffset / windowLength);
            // End is clamped to the window's right edge. Ending 90 min in gives 0.75; cell width
            // is 750 - 250 - ComposeCalls.toPx(drawScope, 3).
            float endFraction = Math.min(7200000L, end - this.delegate) / windowLength;
            // Subtracting toPx(3) leaves a gap before the next cell starts.
            float cellWidth = Float.intBitsToFloat((int) (ComposeCalls.size(drawScope) >> 32)) * endFraction - left - ComposeCalls.toPx(drawScope, 3);
            // A program that ended before windowStart gives a negative end fraction and width, so
            // it is forced to the minimum width of 1.
            if (cellWidth < 1.0f) {
                cellWidth = 1.0f;
            }
            // Only live mode highlights a cell. The comparison uses equals, so a distinct
            // IptvProgram that is equal to the selected one is highlighted too.
            boolean selected = this.isLive && Intrinsics.areEqual(this.callback, program);
            float cellCorner = ComposeCalls.toPx(drawScope, inset);
            long cellCornerRadius = (long) Float.floatToRawIntBits(cellCorner) << 32 | Float.floatToRawIntBits(cellCorner) & 0xffffffffL;
            // The interval is half-open: a program that ends exactly at now is no longer current.
            // The selection colour takes priority over the current-program colour.
            boolean current = now >= start && now < end;
            long color = selected ? GuideComponents.highlightColor : current ? ProgramInfoPanel.titleColor : ProgramInfoPanel.subtitleColor;
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            float height = Float.intBitsToFloat((int) (ComposeCalls.size(drawScope) & 0xffffffffL));
            ComposeCalls.drawRoundRect(
                    drawScope,
                    color,
                    topLeft,
                    (long) Float.floatToRawIntBits(cellWidth) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                    cellCornerRadius,
                    null,
                    240);
            float padding = ComposeCalls.toPx(drawScope, 9);
            float textWidth = cellWidth - 2 * padding;
            // Text is skipped when the cell is no wider than twice the padding; for example, a
            // cell clamped to width 1 gets only its rectangle.
            if (textWidth > 0.0f) {
                titlePaint.setColor(
                        ComposeCalls.toArgb(
                                selected
                                        ? GuideComponents.dividerColor
                                        : GuideComponents.warningColor));
                subtitlePaint.setColor(
                        ComposeCalls.toArgb(
                                selected
                                        ? ComposeCalls.withAlpha(GuideComponents.dividerColor, 0.72f)
                                        : GuideComponents.labelColor));
                Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas());
                float clipHeight = Float.intBitsToFloat((int) (ComposeCalls.size(drawScope) & 0xffffffffL));
                // The clip keeps the text inside its own cell. restoreToCount in the finally block
                // removes it even if ellipsize or drawText throws, so later cells are not clipped.
                int save = canvas.save();
                canvas.clipRect(
                        left,
                        0.0f,
                        left + cellWidth,
                        clipHeight);
                try {
                    TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                    String ellipsizedTitle = TextUtils.ellipsize(title, titlePaint, textWidth, truncateAt).toString();
                    float textX = left + padding;
                    canvas.drawText(ellipsizedTitle, textX, ComposeCalls.toPx(drawScope, inset) - titlePaint.getFontMetrics().ascent, titlePaint);
                    // The time string sits at offset 23, below the title at the inset offset, and
                    // each line uses its own paint's ascent.
                    canvas.drawText(TextUtils.ellipsize(time, subtitlePaint, textWidth, truncateAt).toString(), textX, ComposeCalls.toPx(drawScope, 23) - subtitlePaint.getFontMetrics().ascent, subtitlePaint);
                } finally {
                    canvas.restoreToCount(save);
                }
            }
        }
        if (this.isLive && this.callback == null) {
            ComposeCalls.drawRoundRect(
                    drawScope,
                    GuideComponents.highlightColor,
                    0L,
                    0L,
                    cornerRadius,
                    ComposeCalls.stroke(ComposeCalls.toPx(drawScope, 2), 0.0f, 0, 0, 30),
                    230);
        }
        // The two-hour length appears again here as a literal. For example, now one hour after
        // windowStart gives 0.5 and puts the line at mid-width. A time before the window, or more
        // than two hours after its start, gives a fraction outside 0 to 1, and no line is drawn.
        float nowFraction = (float) (now - this.delegate) / 7200000L;
        if (0.0f <= nowFraction && nowFraction <= 1.0f) {
            long lineTopLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (ComposeCalls.size(drawScope) >> 32)) * nowFraction) << 32
                    | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            float lineWidth = ComposeCalls.toPx(drawScope, 1);
            float lineHeight = Float.intBitsToFloat((int) (ComposeCalls.size(drawScope) & 0xffffffffL));
            ComposeCalls.drawRect(
                    drawScope,
                    GuideComponents.highlightColor,
                    lineTopLeft,
                    (long) Float.floatToRawIntBits(lineWidth) << 32 | Float.floatToRawIntBits(lineHeight) & 0xffffffffL,
                    120);
        }
        return Unit.INSTANCE;
    }
}
