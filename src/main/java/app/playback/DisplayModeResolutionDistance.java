/*
 * Scores a Display.Mode by how far its physical size is from a target width and height, as the sum
 * of the two absolute differences. A score of 0 means an exact match.
 */
package app.playback;

import android.view.Display;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayModeResolutionDistance implements Function1 {
    public final int targetWidth;

    public final int targetHeight;

    public DisplayModeResolutionDistance(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        Display.Mode mode = (Display.Mode) obj;
        Intrinsics.checkNotNullParameter(mode, "it");
        // With a 1920x1080 target, a 3840x2160 mode scores 1920 + 1080 = 3000 and a 1280x720 mode
        // scores 640 + 360 = 1000.
        return Integer.valueOf(Math.abs(mode.getPhysicalWidth() - this.targetWidth) + Math.abs(mode.getPhysicalHeight() - this.targetHeight));
    }
}
