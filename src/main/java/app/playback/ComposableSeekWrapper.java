package app.playback;

import V.b_2;
import V.s_2;
import app.image.loader.Completable;
import app.quicksilver.SessionManager2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws the thumbnail preview from captured arguments. All three kinds make the same call, so
 * kind does not change what is drawn.
 */
public final class ComposableSeekWrapper implements Function2 {
    public final int kind;
    public final long startPosition;

    public final long duration;

    public final long step;

    public final SessionManager2 state;

    public final Completable layout;

    public final int changed;

    public ComposableSeekWrapper(long startPosition, long duration, long step, SessionManager2 sessionManager2, Completable completable, int changed, int kind) {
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
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                // OR-ing 1 into changed sets the low bit on top of the caller's flags. The
                // incoming second argument is read and dropped.
                PlayerOverlayKt.thumbnailPreview(this.startPosition, this.duration, this.step, this.state, this.layout, composer, b_2.D(1 | this.changed));
                break;
            case 1:
                s_2 composer2 = (s_2) obj;
                ((Number) obj2).intValue();
                PlayerOverlayKt.thumbnailPreview(this.startPosition, this.duration, this.step, this.state, this.layout, composer2, b_2.D(1 | this.changed));
                break;
            default:
                s_2 composer3 = (s_2) obj;
                ((Number) obj2).intValue();
                PlayerOverlayKt.thumbnailPreview(this.startPosition, this.duration, this.step, this.state, this.layout, composer3, b_2.D(1 | this.changed));
        }
        return Unit.INSTANCE;
    }
}
