/*
 * A resumable frame for calling d on the held layout object. On resume it stores the result, sets
 * the sign bit of label and re-enters d with null and this frame.
 */
package app.playback;

import H0.g1_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
    public final g1_2 layout;
    public Object result;
    public int label;

    public LayoutContinuation(g1_2 layoutProvider, Continuation continuation) {
        super(continuation);
        this.layout = layoutProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.layout.d(null, this);
    }
}
