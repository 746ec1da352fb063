/*
 * Saves the locals of HlsPlaybackBuffer.refreshPlaylist across suspension: an iterator and a set,
 * the current HlsSegment, two flags and a time value, plus the resume value and label.
 */
package app.timeshift;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshPlaylistContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public Iterator savedIterator;
    public boolean savedFlag;
    public boolean savedReady;
    public Set savedSet;
    public HlsSegment savedSegment;
    public long savedTime;
    public Object result;
    public int label;

    public RefreshPlaylistContinuation(HlsPlaybackBuffer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets refreshPlaylist tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshPlaylist(null, false, this);
    }
}
