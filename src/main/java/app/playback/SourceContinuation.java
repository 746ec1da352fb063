/*
 * Continuation for MediaSource.load: o saves the resumed value in result, sets the top bit of
 * label, and calls load again with null and itself.
 */
package app.playback;

import app.media.MediaSource;

public final class SourceContinuation extends V4.c_2 {
    public Object result;
    public int label;
    public final MediaSource source;

    public SourceContinuation(MediaSource source, T4.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
