/*
 * One Function1 class whose kind picks among three behaviors over a stored object and long. Kind 0
 * scales a duration by the float argument and passes it to a callback. Kind 1 fills a rectangle
 * when either highlight flag of a text layout is set. Any other kind tests whether a captured
 * segment matches an expected id.
 */
package app.ui.compose;

import app.compose.TextLayoutState;
import app.timeshift.CapturedSegment;
import drawing.DrawingScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timing.TimeSpan;

public final class AmountAction implements Function1 {
    public final int kind;
    public final Object first;
    public final long second;

    public AmountAction(int branch, long second, Object first) {
        this.kind = branch;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 action = (Function1) this.first;
                // The float is widened to double and multiplied into the stored amount by
                // TimeSpan.times, so 0.5 gives a span half as long.
                double fraction = (double) ((Number) obj).floatValue();
                long amount = this.second;
                action.invoke(new TimeSpan(TimeSpan.times(amount, fraction)));
                return Unit.INSTANCE;
            case 1:
                TextLayoutState layoutState = (TextLayoutState) this.first;
                DrawingScope drawScope = (DrawingScope) obj;
                // Draws only when at least one of the two highlight states is true, passing the
                // stored long to fillRect.
                if (((Boolean) layoutState.primaryHighlight.getValue()).booleanValue() || ((Boolean) layoutState.secondaryHighlight.getValue()).booleanValue()) {
                    DrawingScope.fillRect(drawScope, this.second, 0, 0, 126);
                }
                return Unit.INSTANCE;
            default:
                Long expectedId = (Long) this.first;
                CapturedSegment capturedSegment = (CapturedSegment) obj;
                Intrinsics.checkNotNullParameter(capturedSegment, "it");
                long segmentId = capturedSegment.id;
                // Returns false when the expected id is null. Otherwise the ids must match and the
                // stored long must be at or past the segment's source start: 500 against a start
                // of 300 gives true.
                return Boolean.valueOf(expectedId != null && segmentId == expectedId.longValue() && this.second >= capturedSegment.source.start);
        }
    }
}
