/*
 * Holds every argument of one returnToNowBar call, so that Compose can run that call again on its
 * own. Compose invokes this object with the Composer to use; the second argument is ignored.
 */
package app.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.dispatch2.ComposerUtils;
import app.guide.GuideComponents;
import app.iptv.ChannelViewModel;
import app.iptv.LiveTvState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart lambda of GuideComponents.returnToNowBar: calls it again with the same arguments. */
public final class ReturnToNowRestarter implements Function2 {
    public final LiveTvState liveTvState;
    public final ChannelViewModel channelViewModel;
    public final FocusRequester focusRequester;
    public final Function0 supplier;
    public final FocusRequester focusRequester2;
    public final boolean hasChannels;
    public final int changed;

    public ReturnToNowRestarter(LiveTvState liveTvState, ChannelViewModel channelViewModel, FocusRequester focusRequester, Function0 supplier, FocusRequester focusRequester2, boolean hasChannels, int changed) {
        this.liveTvState = liveTvState;
        this.channelViewModel = channelViewModel;
        this.focusRequester = focusRequester;
        this.supplier = supplier;
        this.focusRequester2 = focusRequester2;
        this.hasChannels = hasChannels;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The saved flags get bit 1 set before passing through ComposerUtils.updateChangedFlags,
        // and the Composer comes from the restart call rather than from the original one.
        GuideComponents.returnToNowBar(this.liveTvState, this.channelViewModel, this.focusRequester, this.supplier, this.focusRequester2, this.hasChannels, (Composer) obj, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
