/*
 * Resumes a pending SubtitleManager.Companion.fetchSubtitle call: o stores the incoming result,
 * sets the top bit of label, and re-enters fetchSubtitle with this object and a null second
 * argument.
 */
package app.player.playback;

public final class StateContinuation extends V4.c_2 {
    public int label;
    public Object result;
    public final SubtitleManager holder;

    public StateContinuation(SubtitleManager holder, V4.c_2 continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SubtitleManager.Companion.fetchSubtitle(this.holder, null, this);
    }
}
