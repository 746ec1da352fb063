/*
 * Captures playback state, a channel, two Compose states, a time-shift manager and a view model in
 * generic slots. When invoked it either marks a state true or starts playing the channel. Its only
 * constructor fixes variant 0, whose branch maps each slot back to its type.
 */
package app.guide;

import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.LivePlaybackState;
import app.iptv.TimeShiftManager;
import app.ui.helpers.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchTask implements Function0 {
    public final int variant;
    public final Object subject;
    public final Object source;
    public final Object owner;
    public final Object value;
    public final Object extra;
    public final Object key;

    public LaunchTask(MutableState mutableComposeState, MutableState mutableComposeState2, IptvChannel iptvChannel, LivePlaybackState livePlaybackState, TimeShiftManager timeShiftManager, ChannelViewModel channelViewModel) {
        this.variant = 0;
        this.subject = livePlaybackState;
        this.source = iptvChannel;
        this.owner = mutableComposeState;
        this.value = channelViewModel;
        this.extra = timeShiftManager;
        this.key = mutableComposeState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LivePlaybackState livePlaybackState = (LivePlaybackState) this.subject;
                IptvChannel iptvChannel = (IptvChannel) this.source;
                MutableState mutableComposeState = (MutableState) this.owner;
                ChannelViewModel channelViewModel = (ChannelViewModel) this.value;
                TimeShiftManager timeShiftManager = (TimeShiftManager) this.extra;
                MutableState mutableComposeState2 = (MutableState) this.key;
                // If playback already has a channel, the owner state is set to TRUE and nothing is
                // played. playChannel runs only when no channel is playing and the captured
                // channel is non-null; with both null the call does nothing.
                if (livePlaybackState.channel != null) {
                    mutableComposeState.setValue(Boolean.TRUE);
                } else if (iptvChannel != null) {
                    // playChannel receives the two states in the opposite order from the
                    // constructor: key first, then owner.
                    CollectionsKt.playChannel(channelViewModel, livePlaybackState, timeShiftManager, mutableComposeState2, mutableComposeState, iptvChannel);
                }
                return Unit.INSTANCE;
            default:
                // variant 1 (a saveable-state request's refresh, Compose's own) is in LaunchTaskCases
                return Unit.INSTANCE;
        }
    }
}
