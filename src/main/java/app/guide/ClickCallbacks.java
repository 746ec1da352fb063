package app.guide;

import app.iptv.ChannelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The click of "Return to Now" (kind 0): the guide's window and selected time go back to now. */
public final class ClickCallbacks implements Function0 {
    public final int kind;
    public final ChannelViewModel channelViewModel;

    public ClickCallbacks(ChannelViewModel channelViewModel, int kind) {
        this.kind = kind;
        this.channelViewModel = channelViewModel;
    }

    @Override
    public final Object invoke() {
        long now = System.currentTimeMillis();
        this.channelViewModel.setTimeRange(now, now);
        return Unit.INSTANCE;
    }
}
