/*
 * Saved state for a suspended QuicksilverUtils.probeAddresses call: o stores the resumed value,
 * sets the top bit of resumeState and re-enters probeAddresses with null arguments and this
 * object.
 */
package app.quicksilver;

import java.util.Iterator;

/**
 * Continuation state for {@link QuicksilverUtils#probeAddresses}.
 */
public final class ResolveContinuation extends V4.c_2 {
    public String key;
    public int resumeState;
    public Object value;
    public e5.e_2 block;
    public Iterator iterator;

    public final Object o(Object obj) {
        this.value = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return QuicksilverUtils.INSTANCE.probeAddresses(null, null, this);
    }

    public ResolveContinuation(T4.c_2 continuation) {
        super(continuation);
    }
}
