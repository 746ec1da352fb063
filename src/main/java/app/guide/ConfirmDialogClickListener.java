/*
 * Dialog click listener that forwards the six objects it captured at construction to
 * CollectionsKt.playChannel. Its only state is those final fields, fixed when it is built. The
 * dialog and the index of the clicked button are never read, so every button of the dialog makes
 * the same call.
 */
package app.guide;

import android.content.DialogInterface;

import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.LivePlaybackState;
import app.iptv.TimeShiftManager;
import app.ui.helpers.CollectionsKt;
import androidx.compose.runtime.MutableState;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final ChannelViewModel target;
    public final MutableState args;
    public final IptvChannel channel;

    public final MutableState options;

    public final LivePlaybackState state;
    public final TimeShiftManager callback;

    /**
     * The parameters arrive in a different order from the one playChannel takes: the two
     * MutableState values come first here but fourth and fifth in that call, and the channel comes
     * last there.
     */
    public ConfirmDialogClickListener(
            MutableState mutableComposeState,
            MutableState mutableComposeState2,
            IptvChannel iptvChannel,
            LivePlaybackState livePlaybackState,
            TimeShiftManager timeShiftManager,
            ChannelViewModel channelViewModel) {
        this.channel = iptvChannel;
        this.target = channelViewModel;
        this.state = livePlaybackState;
        this.callback = timeShiftManager;
        this.args = mutableComposeState;
        this.options = mutableComposeState2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MutableState mutableComposeState = this.args;
        MutableState mutableComposeState2 = this.options;
        IptvChannel iptvChannel = this.channel;
        ChannelViewModel channelViewModel = this.target;
        LivePlaybackState livePlaybackState = this.state;
        TimeShiftManager timeShiftManager = this.callback;
        // The dialog is not dismissed here, and the click index is not checked, so positive,
        // negative and neutral buttons all produce this one call.
        CollectionsKt.playChannel(channelViewModel, livePlaybackState, timeShiftManager, mutableComposeState, mutableComposeState2, iptvChannel);
    }
}
