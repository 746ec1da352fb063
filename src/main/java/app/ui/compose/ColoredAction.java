/*
 * A Function1 whose branch picks one of three uses of a single color. Branch 0 draws a rectangle
 * outline with a stroke of width 4 on a canvas. Branch 1 builds a cached handle drawing tinted
 * with the color. Any other branch writes cursor-handle semantics carrying the color.
 */
package app.ui.compose;

import app.compose.HandleDrawer;
import app.compose.HandleType;
import app.painter.DrawCacheBuilder;
import drawing.DrawingScope;
import drawing.StrokeStyle;
import graphics.RasterImage;
import graphics.TintFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import selection.HandleAnchor;
import selection.HandleInfo;
import selection.HandleKeys;
import semantics.SemanticsKey;
import semantics.SemanticsReceiver;
import widgets.ConstraintUtils;

public final class ColoredAction implements Function1 {
    public final int branch;
    public final long color;

    public ColoredAction(long color, int branch) {
        this.branch = branch;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0: {
                DrawingScope drawScope = (DrawingScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                StrokeStyle stroke = new StrokeStyle(4.0f, 0.0f, 1, 0, 26);
                long size = DrawingScope.offsetSize(drawScope.size(), 0L);
                drawScope.drawRect(this.color, size, stroke);
                return Unit.INSTANCE;
            }
            case 1: {
                DrawCacheBuilder cacheBuilder = (DrawCacheBuilder) obj;
                // Half of the width stored in the upper 32 bits of the packed size
                float radius = Float.intBitsToFloat((int) (cacheBuilder.scope.size() >> 32)) / 2.0f;
                // The radius is half the cache scope's width, so a width of 48 gives 24. The
                // radius, image and tint are all captured in the HandleDrawer that recordDraw
                // stores.
                RasterImage handleImage = ConstraintUtils.createHandleImage(cacheBuilder, radius);
                long color = this.color;
                TintFilter tint = new TintFilter(color, 5);
                return cacheBuilder.recordDraw(new HandleDrawer(radius, handleImage, tint));
            }
            default: {
                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                SemanticsKey key = HandleKeys.handleInfo;
                HandleAnchor anchor = HandleAnchor.Middle;
                HandleType handleType = HandleType.Cursor;
                long color = this.color;
                // Records a cursor handle with a middle anchor and this color under the handleInfo
                // key, where readers of that key find it.
                semantics.set(key, new HandleInfo(handleType, color, anchor, true));
                return Unit.INSTANCE;
            }
        }
    }
}
