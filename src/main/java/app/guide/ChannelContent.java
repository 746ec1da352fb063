/*
 * Stores everything one channel row needs. Each call of g forwards the channel, program, time,
 * both actions and the modifier to CollectionsKt.channelRow, along with the first argument cast to
 * V.s_2 and the int that V.b_2.D(24577) returns. The second argument is ignored.
 */
package app.guide;

import app.iptv.IptvChannel;
import app.iptv.IptvProgram;
import app.ui.helpers.CollectionsKt;

public final class ChannelContent implements e5.e_2 {
    public final IptvChannel channel;
    public final IptvProgram program;
    public final long time;
    public final e5.a_2 action;
    public final e5.a_2 action2;
    public final h0.p_2 modifier;

    public ChannelContent(IptvChannel channel, IptvProgram program, long time, e5.a_2 action, e5.a_2 action2, h0.p_2 modifier, int i) {
        this.channel = channel;
        this.program = program;
        this.time = time;
        this.action = action;
        this.action2 = action2;
        this.modifier = modifier;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int flags = V.b_2.D(24577);
        CollectionsKt.channelRow(this.channel, this.program, this.time, this.action, this.action2, this.modifier, (V.s_2) obj, flags);
        return O4.A.a;
    }
}
