/*
 * A resumable frame for PlayerOverlayKt.runIfConfirmed, with a ConfirmState field. On resume it
 * records the result, sets the sign bit of label and re-enters runIfConfirmed with null arguments
 * and this frame.
 */
package app.playback;

import app.ui.ConfirmState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveStateContinuation extends ContinuationImpl {
    public ConfirmState state;
    public Object result;
    public int label;

    public ResolveStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerOverlayKt.runIfConfirmed(null, null, this);
    }
}
