/*
 * Composable wrapper that takes a float, scales the stored long by it into a TimeSpan and passes
 * that to the wrapped content with changed flags 0. The composer may skip the body when the float
 * is known to be unchanged.
 */
package app.ui.compose;

import app.dispatch2.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import timing.TimeSpan;

public final class ContentWithAlpha implements Function3 {
    public final Function3 content;
    public final long color;

    public ContentWithAlpha(Function3 content, long color) {
        this.content = content;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Number) obj).floatValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 1 and 2 of the flags say nothing about the float, the composer is asked
        // directly, and 4 is recorded if the float changed or 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(floatValue) ? 4 : 2;
        }
        // Skipping is allowed only when flags & 19 equals 18. For example, flags 18 (float
        // unchanged) pass false, while 20 (float changed) passes true.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            long scaled = TimeSpan.times(this.color, floatValue);
            TimeSpan timeSpan = new TimeSpan(scaled);
            Integer num = 0;
            this.content.invoke(timeSpan, composer, num);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
