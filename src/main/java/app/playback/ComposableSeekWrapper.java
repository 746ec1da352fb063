/*
 * Re-invokes OverlayBridges.thumbnailPreview with the start position, duration, step, session
 * manager and image loader captured at construction, plus the Composer it is called with. Every
 * kind branch makes that identical call, so kind does not change the output. The Integer argument
 * is unboxed and discarded.
 */
package app.playback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import coil3.ImageLoader;
import app.quicksilver.SessionManager2;
import kotlin.Unit;
import kotlin.time.Duration;
import kotlin.jvm.functions.Function2;

public final class ComposableSeekWrapper implements Function2 {
    public final int kind;
    public final long startPosition;

    public final Duration duration;

    public final Duration step;

    /**
     * state holds the SessionManager2 that is passed to thumbnailPreview as its fourth argument,
     * and layout holds the ImageLoader passed as its fifth.
     */
    public final SessionManager2 state;

    public final ImageLoader layout;

    public final int changed;

    public ComposableSeekWrapper(long startPosition, Duration duration, Duration step, SessionManager2 sessionManager2, ImageLoader completable, int changed, int kind) {
        this.kind = kind;
        this.startPosition = startPosition;
        this.duration = duration;
        this.step = step;
        this.state = sessionManager2;
        this.layout = completable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The saved changed value is ORed with 1 and passed through updateChangedFlags, so each
        // call reuses the original flags with the lowest bit set. For example, a saved 6 becomes 7
        // before the update.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                OverlayBridges.thumbnailPreview(this.startPosition, this.duration, this.step, this.state, this.layout, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                OverlayBridges.thumbnailPreview(this.startPosition, this.duration, this.step, this.state, this.layout, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                OverlayBridges.thumbnailPreview(this.startPosition, this.duration, this.step, this.state, this.layout, composer3, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
        }
        return Unit.INSTANCE;
    }
}
