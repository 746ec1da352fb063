package app.events;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Focus changes of a guide row (kind 2): the row keeps whether it is focused; a row that gains
 * focus becomes the selected channel, and onFocused runs.
 */
public final class FocusEventCallbacks implements Function1 {
    public final int kind;
    public final ChannelViewModel viewModel;
    public final IptvChannel channel;
    public final Function0 onFocused;
    public final State focused;

    public FocusEventCallbacks(ChannelViewModel viewModel, IptvChannel channel, Function0 onFocused, State focused, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.channel = channel;
        this.onFocused = onFocused;
        this.focused = focused;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isFocused = ((FocusState) obj).isFocused();
        ((MutableState) this.focused).setValue(Boolean.valueOf(isFocused));
        if (isFocused) {
            this.viewModel.selectChannel(this.channel.id);
            this.onFocused.invoke();
        }
        return Unit.INSTANCE;
    }
}
