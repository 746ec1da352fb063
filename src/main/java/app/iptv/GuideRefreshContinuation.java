/*
 * o saves its argument in result and ORs Integer.MIN_VALUE into label so the low bits survive,
 * turning 1 into -2147483647. It then calls GuideLoader.refresh with null and this object.
 */
package app.iptv;

import app.guide.GuideLoader;

public final class GuideRefreshContinuation extends V4.c_2 {
    public int label;
    public final GuideLoader source;
    public Object result;

    public GuideRefreshContinuation(GuideLoader source, T4.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.refresh(null, this);
    }
}
