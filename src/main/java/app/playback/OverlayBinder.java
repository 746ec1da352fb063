/*
 * Re-runs a track selector for a queue item and its selection callback when called with a Composer
 * and an Integer. kind 1 or 2 calls subtitleTrackSelector, and any other kind calls
 * audioTrackSelector.
 */
package app.playback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.quicksilver.QuicksilverQueueItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayBinder implements Function2 {

    public final int kind;

    public final QuicksilverQueueItem state;
    public final Function1 content;


    /**
     * The flags argument is not stored; only the queue item, the action and kind are kept.
     */
    public OverlayBinder(QuicksilverQueueItem queueItem, Function1 action, int flags, int kind) {
        this.state = queueItem;
        this.content = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flag value is read and dropped. The selector always gets RecomposeScopeImplKt.updateChangedFlags(1).
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kinds 1 and 2 make the same call, and kind 0 and the default branch make the same call,
        // so the only thing that matters is whether kind is 1 or 2.
        switch(kind) {
            case 0:
                PlayerOverlayKt.audioTrackSelector(this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                PlayerOverlayKt.subtitleTrackSelector(this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                PlayerOverlayKt.subtitleTrackSelector(this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                PlayerOverlayKt.audioTrackSelector(this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
