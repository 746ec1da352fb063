/*
 * o stores its argument in result and sets label's sign bit while keeping the low bits, so 2
 * becomes -2147483646. It then calls GuideLoader.load again with null and this object.
 */
package app.iptv;

import app.guide.GuideLoader;

public final class GuideLoadContinuation extends V4.c_2 {
    public int label;
    public final GuideLoader source;
    public IptvSyncState state;
    public Object result;

    public GuideLoadContinuation(GuideLoader source, T4.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
