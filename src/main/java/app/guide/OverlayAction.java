package app.guide;

import android.content.Context;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.IptvProgram;
import app.iptv.LivePlaybackState;
import app.iptv.TimeShiftManager;
import app.ui.helpers.CollectionsKt;

/**
 * Deferred action that shows the upcoming-program view for one channel. It holds references only
 * and does the work in a().
 */
public final class OverlayAction implements e5.a_2 {
    public final IptvChannel channel;
    public final IptvProgram program;
    public final Context context;
    public final ChannelViewModel channelViewModel;
    public final LivePlaybackState livePlaybackState;
    public final TimeShiftManager timeShiftManager;
    public final V.Z_2 primaryState;
    public final V.Z_2 secondaryState;

    public OverlayAction(V.Z_2 mutableComposeState, V.Z_2 mutableComposeState2, Context context, IptvChannel iptvChannel, IptvProgram iptvProgram, LivePlaybackState livePlaybackState, TimeShiftManager timeShiftManager, ChannelViewModel channelViewModel) {
        this.channel = iptvChannel;
        this.program = iptvProgram;
        this.context = context;
        this.channelViewModel = channelViewModel;
        this.livePlaybackState = livePlaybackState;
        this.timeShiftManager = timeShiftManager;
        this.primaryState = mutableComposeState;
        this.secondaryState = mutableComposeState2;
    }

    @Override
    public final Object a() {
        IptvChannel iptvChannel = this.channel;
        // A null channel makes this a no-op. The program is passed through exactly as the caller
        // supplied it.
        if (iptvChannel != null) {
            CollectionsKt.showUpcomingProgram(this.primaryState, this.secondaryState, this.context, iptvChannel, this.program, this.livePlaybackState, this.timeShiftManager, this.channelViewModel);
        }
        return O4.A.a;
    }
}
