package app.guide;

import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.LivePlaybackState;
import app.iptv.TimeShiftManager;
import app.ui.helpers.CollectionsKt;

/**
 * Deferred task chosen by variant, which only the constructors set: 0 starts live playback, 1
 * refreshes the fields of an e0.b_2 request.
 */
public final class LaunchTask implements e5.a_2 {
    public final int variant;
    public final Object subject;
    public final Object source;
    public final Object owner;
    public final Object value;
    public final Object extra;
    public final Object key;

    public LaunchTask(V.Z_2 mutableComposeState, V.Z_2 mutableComposeState2, IptvChannel iptvChannel, LivePlaybackState livePlaybackState, TimeShiftManager timeShiftManager, ChannelViewModel channelViewModel) {
        this.variant = 0;
        this.subject = livePlaybackState;
        this.source = iptvChannel;
        this.owner = mutableComposeState;
        this.value = channelViewModel;
        this.extra = timeShiftManager;
        this.key = mutableComposeState2;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                LivePlaybackState livePlaybackState = (LivePlaybackState) this.subject;
                IptvChannel iptvChannel = (IptvChannel) this.source;
                V.Z_2 mutableComposeState = (V.Z_2) this.owner;
                ChannelViewModel channelViewModel = (ChannelViewModel) this.value;
                TimeShiftManager timeShiftManager = (TimeShiftManager) this.extra;
                V.Z_2 mutableComposeState2 = (V.Z_2) this.key;
                // If something is already playing, only mutableComposeState is set to true and no
                // channel starts. With no current item and a null channel, nothing happens.
                if (livePlaybackState.current != null) {
                    mutableComposeState.setValue(Boolean.TRUE);
                } else if (iptvChannel != null) {
                    CollectionsKt.playChannel(channelViewModel, livePlaybackState, timeShiftManager, mutableComposeState2, mutableComposeState, iptvChannel);
                }
                return O4.A.a;
            default:
                e0.b_2 stateHolderRequest = (e0.b_2) this.subject;
                e0.k_2 requestKey = (e0.k_2) this.source;
                e0.g_2 requestOwner = (e0.g_2) this.owner;
                String str = (String) this.key;
                Object[] objArr = (Object[]) this.extra;
                e0.g_2 requestOwner2 = stateHolderRequest.l_2;
                // Only a new owner (compared by identity) or a new string counts as changed. Key,
                // value and array are always overwritten without triggering a restart.
                boolean changed = false;
                if (requestOwner2 != requestOwner) {
                    stateHolderRequest.l_2 = requestOwner;
                    changed = true;
                }
                if (!f5.j_2.a(stateHolderRequest.m, str)) {
                    stateHolderRequest.m = str;
                    changed = true;
                }
                stateHolderRequest.k = requestKey;
                stateHolderRequest.n = this.value;
                stateHolderRequest.o = objArr;
                e0.f_2 cancelable = stateHolderRequest.p;
                // A pending p is cancelled with y() and cleared before a() runs again. This
                // happens only when p exists and something changed.
                if (cancelable != null && changed) {
                    ((T3.l) cancelable).y();
                    stateHolderRequest.p = null;
                    stateHolderRequest.a();
                }
                return O4.A.a;
        }
    }

    public LaunchTask(e0.b_2 stateHolderRequest, e0.k_2 requestKey, e0.g_2 requestOwner, String str, Object obj, Object[] objArr) {
        this.variant = 1;
        this.subject = stateHolderRequest;
        this.source = requestKey;
        this.owner = requestOwner;
        this.key = str;
        this.value = obj;
        this.extra = objArr;
    }
}
