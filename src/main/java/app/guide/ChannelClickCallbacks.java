package app.guide;

import androidx.compose.runtime.MutableState;
import app.iptv.IptvChannel;
import app.iptv.IptvProgram;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The click of a channel row (variant 0): opens the channel. On the programme strip the programme
 * under the selected time goes with it, so a later one shows as upcoming; on the channel cell
 * (active) the channel plays.
 */
public final class ChannelClickCallbacks implements Function0 {
    public final int variant;
    public final Function2 onOpen;
    public final IptvChannel channel;
    public final IptvProgram program;
    public final MutableState active;

    public ChannelClickCallbacks(Function2 onOpen, IptvChannel channel, IptvProgram program, MutableState active, int variant) {
        this.variant = variant;
        this.onOpen = onOpen;
        this.channel = channel;
        this.program = program;
        this.active = active;
    }

    @Override
    public final Object invoke() {
        this.onOpen.invoke(this.channel, GuideComponents.isActive(this.active) ? null : this.program);
        return Unit.INSTANCE;
    }
}
