/*
 * Holds every argument of one GuideComponents.channelItem call so that the call can be replayed:
 * invoke takes the Composer the runtime passes and calls channelItem again with the captured
 * values. The captured changed flags get their low bit set and go through
 * ComposerUtils.updateChangedFlags before they are handed back.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import app.dispatch2.ComposerUtils;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import coil3.ImageLoader;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart lambda of GuideComponents.channelItem: calls it again with the same arguments. */
public final class ChannelItemRestarter implements Function2 {
    /**
     * Stored in the order of channelItem's parameters and passed back positionally. Adding or
     * reordering a parameter there means changing the constructor, these fields and the call in
     * invoke together.
     */
    public final IptvChannel model;
    public final List currentProgram;
    public final long currentTime;
    public final long nextProgram;
    public final State selectedChannel;
    public final ChannelViewModel channelLogo;
    public final boolean enabled;
    public final ImageLoader completable;
    public final FocusRequester focusRequester;
    public final Function0 supplier;
    public final FocusRequester focusRequester2;
    public final Function2 composableFunction2;
    public final Function0 supplier2;
    public final int changed;

    public ChannelItemRestarter(IptvChannel model, List currentProgram, long currentTime, long nextProgram, State selectedChannel, ChannelViewModel channelLogo, boolean enabled, ImageLoader completable, FocusRequester focusRequester, Function0 supplier, FocusRequester focusRequester2, Function2 composableFunction2, Function0 supplier2, int changed) {
        this.model = model;
        this.currentProgram = currentProgram;
        this.currentTime = currentTime;
        this.nextProgram = nextProgram;
        this.selectedChannel = selectedChannel;
        this.channelLogo = channelLogo;
        this.enabled = enabled;
        this.completable = completable;
        this.focusRequester = focusRequester;
        this.supplier = supplier;
        this.focusRequester2 = focusRequester2;
        this.composableFunction2 = composableFunction2;
        this.supplier2 = supplier2;
        this.changed = changed;
    }

    /**
     * The first argument is the Composer. The second, an int from the runtime, is not read,
     * because the flags come from the captured value instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        GuideComponents.channelItem(this.model, this.currentProgram, this.currentTime, this.nextProgram, this.selectedChannel, this.channelLogo, this.enabled, this.completable, this.focusRequester, this.supplier, this.focusRequester2, this.composableFunction2, this.supplier2, (Composer) obj, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
