/*
 * Compose restart lambda: it keeps the content lambda and the changed flags of an earlier
 * overflow-menu call, and invoke re-runs that call with them. The flags argument Compose passes to
 * invoke is not used.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.playback.PlayerOverlayKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs a composable that takes one content lambda: kind 2 is the overflow menu. */
public final class ContentRestartLambda implements Function2<Composer, Integer, Unit> {
    public final ComposableLambda content;
    public final int changed;
    public final int kind;

    public ContentRestartLambda(ComposableLambda content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Runs overflowMenu for any kind value; ORing bit 0 into the stored flags before
        // updateChangedFlags makes the restarted call run its body instead of skipping.
        PlayerOverlayKt.overflowMenu(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
