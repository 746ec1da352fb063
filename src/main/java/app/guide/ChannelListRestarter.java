/*
 * Holds every argument of one GuideComponents.channelList call. When the runtime invokes it with a
 * Composer, it calls channelList again with those arguments, so the list can recompose without its
 * caller.
 */
package app.guide;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.dispatch2.ComposerUtils;
import app.iptv.ChannelViewModel;
import app.iptv.LiveTvState;
import coil3.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart lambda of GuideComponents.channelList: calls it again with the same arguments. */
public final class ChannelListRestarter implements Function2 {
    /**
     * Kept in the order of channelList's parameters and passed back positionally, so any change to
     * that signature needs the same change to the constructor, these fields and the call below.
     */
    public final LiveTvState state;
    public final ChannelViewModel model;
    public final LazyListState list;
    public final String newChannel;
    public final ImageLoader imageLoader;
    public final FocusRequester guideFocus;
    public final boolean focusRequested;
    public final Function0 onFocusRequested;
    public final Function0 onCategories;
    public final Function2 onOpen;
    public final Function0 onFocused;
    public final int changed;

    public ChannelListRestarter(LiveTvState state, ChannelViewModel model, LazyListState list, String newChannel, ImageLoader imageLoader, FocusRequester guideFocus, boolean focusRequested, Function0 onFocusRequested, Function0 onCategories, Function2 onOpen, Function0 onFocused, int changed) {
        this.state = state;
        this.model = model;
        this.list = list;
        this.newChannel = newChannel;
        this.imageLoader = imageLoader;
        this.guideFocus = guideFocus;
        this.focusRequested = focusRequested;
        this.onFocusRequested = onFocusRequested;
        this.onCategories = onCategories;
        this.onOpen = onOpen;
        this.onFocused = onFocused;
        this.changed = changed;
    }

    /**
     * Only the Composer argument is read. The flags passed on are the captured ones with their low
     * bit set, sent through ComposerUtils.updateChangedFlags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        GuideComponents.channelList(this.state, this.model, this.list, this.newChannel, this.imageLoader, this.guideFocus, this.focusRequested, this.onFocusRequested, this.onCategories, this.onOpen, this.onFocused, (Composer) obj, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
