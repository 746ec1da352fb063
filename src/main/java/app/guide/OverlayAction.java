/*
 * Holds a channel, program, context, view model, playback state, time-shift manager and two
 * Compose states. On invoke it passes them all to CollectionsKt.showUpcomingProgram.
 */
package app.guide;

import android.content.Context;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.IptvProgram;
import app.iptv.LivePlaybackState;
import app.iptv.TimeShiftManager;
import app.ui.helpers.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlayAction implements Function0 {
    public final IptvChannel channel;
    public final IptvProgram program;
    public final Context context;
    public final ChannelViewModel channelViewModel;
    public final LivePlaybackState livePlaybackState;
    public final TimeShiftManager timeShiftManager;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    /**
     * The parameter order differs from the field order: the two states come first, and primary and
     * secondary keep that order when forwarded.
     */
    public OverlayAction(MutableState mutableComposeState, MutableState mutableComposeState2, Context context, IptvChannel iptvChannel, IptvProgram iptvProgram, LivePlaybackState livePlaybackState, TimeShiftManager timeShiftManager, ChannelViewModel channelViewModel) {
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
    public final Object invoke() {
        IptvChannel iptvChannel = this.channel;
        // A null channel makes the call a no-op. The program is passed as stored, even when null,
        // and unlike the channel branch in ScreenComposable no start-time check is made here.
        if (iptvChannel != null) {
            CollectionsKt.showUpcomingProgram(this.primaryState, this.secondaryState, this.context, iptvChannel, this.program, this.livePlaybackState, this.timeShiftManager, this.channelViewModel);
        }
        return Unit.INSTANCE;
    }
}
