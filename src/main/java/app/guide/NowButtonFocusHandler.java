package app.guide;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Focus properties of the "Return to Now" button: down goes to the guide's channel row, when there is one. */
public final class NowButtonFocusHandler implements Function1 {
    public final boolean hasChannels;
    public final FocusRequester guideFocus;

    public NowButtonFocusHandler(boolean hasChannels, FocusRequester guideFocus) {
        this.hasChannels = hasChannels;
        this.guideFocus = guideFocus;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusProperties properties = (FocusProperties) obj;
        if (this.hasChannels) {
            properties.setDown(this.guideFocus);
        }
        return Unit.INSTANCE;
    }
}
