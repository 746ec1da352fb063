/*
 * A Compose lambda over a BoxWithConstraints scope: invoke checks whether the scope changed, then
 * either emits the labels from the captured LiveTvState or skips to the end of its group.
 */
package app.focus;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.guide.GuideComponents;
import app.iptv.LiveTvState;
import app.ui.compose.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The time header beside "Return to Now" (kind 3): the guide's two-hour window from its start,
 * one time label every half hour, each at its place across the width.
 */
public final class ContentLambdas implements Function3 {
    public final int kind;
    public final Object capture;

    public ContentLambdas(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        int dirty = changed;
        // Bits 1 and 2 unset mean the caller gave no change information, so the scope is compared
        // here: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            LiveTvState state = (LiveTvState) this.capture;
            float width = ComposeCalls.maxWidth(scope);
            // 1800000 ms is half an hour; with a width of 800, the four labels sit at x offsets 0,
            // 200, 400 and 600.
            for (int i = 0; i < 4; i++) {
                ComposeCalls.text(GuideComponents.formatTime(state.windowStart + i * 1800000L), ComposeCalls.offset(Modifier.Companion, width * i / 4, 0), GuideComponents.labelColor, TextUnitKt.getSp(11), null, null, 0L, 0, 1, composer, 0, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
