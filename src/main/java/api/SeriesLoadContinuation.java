/*
 * Keeps the local state of a suspended flushPendingOutcomes call on PlaybackOutcomeUploader; its
 * iterators, index and item list live in these fields between suspensions.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

public final class SeriesLoadContinuation extends ContinuationImpl {

    public final PlaybackOutcomeUploader source;

    public Bound target;

    public Object result;

    public Iterator iterator;
    
    public int index;

    public List items;

    public Iterator nestedIterator;

    public int resumeState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resumeState before re-entering flushPendingOutcomes with this object
        // as the continuation.
        resumeState |= 0x80000000;
        return source.flushPendingOutcomes(null, this);
    }

    public SeriesLoadContinuation(PlaybackOutcomeUploader use, ContinuationImpl continuation) {
        super(continuation);
        this.source = use;
    }
}
