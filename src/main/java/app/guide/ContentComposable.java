/*
 * Captures the guide screen's view model, time-shift manager, delegate, lifecycle owner, three
 * actions and a text. On each call of g it hands them to CollectionsKt.guideScreen, with the first
 * argument cast to V.s_2 and the int from V.b_2.D(1). The second argument is ignored and g returns
 * O4.A.a.
 */
package app.guide;

import app.iptv.ChannelViewModel;
import app.iptv.TimeShiftManager;
import app.ui.helpers.CollectionsKt;
import app.viewmodel.ViewModelDelegate;

public final class ContentComposable implements e5.e_2 {
    public final ChannelViewModel channelViewModel;
    public final TimeShiftManager timeShiftManager;
    public final ViewModelDelegate viewModelDelegate;
    public final androidx.lifecycle.A lifecycleOwner;
    public final e5.a_2 action;
    public final e5.a_2 action2;
    public final String text;
    public final e5.a_2 action3;

    public ContentComposable(ChannelViewModel channelViewModel, TimeShiftManager timeShiftManager, ViewModelDelegate viewModelDelegate, androidx.lifecycle.A lifecycleOwner, e5.a_2 action, e5.a_2 action2, String text, e5.a_2 action3, int i) {
        this.channelViewModel = channelViewModel;
        this.timeShiftManager = timeShiftManager;
        this.viewModelDelegate = viewModelDelegate;
        this.lifecycleOwner = lifecycleOwner;
        this.action = action;
        this.action2 = action2;
        this.text = text;
        this.action3 = action3;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int flags = V.b_2.D(1);
        CollectionsKt.guideScreen(this.channelViewModel, this.timeShiftManager, this.viewModelDelegate, this.lifecycleOwner, this.action, this.action2, this.text, this.action3, (V.s_2) obj, flags);
        return O4.A.a;
    }
}
