/*
 * Scores a Display.Mode by the absolute gap between its refresh rate and a target rate, boxed as a
 * Float. With a target of 50, a 60 Hz mode scores 10 and a 50 Hz mode scores 0.
 */
package app.playback;

import android.view.Display;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshRateDistanceMapper implements Function1 {
    public final float targetRefreshRate;

    public RefreshRateDistanceMapper(float targetRefreshRate) {
        this.targetRefreshRate = targetRefreshRate;
    }

    @Override
    public final Object invoke(Object obj) {
        Display.Mode mode = (Display.Mode) obj;
        Intrinsics.checkNotNullParameter(mode, "it");
        return Math.abs(mode.getRefreshRate() - this.targetRefreshRate);
    }
}
