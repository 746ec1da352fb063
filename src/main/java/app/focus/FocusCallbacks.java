package app.focus;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Focus properties of a guide row (kind 14): up leaves the first row for the requester, when it has one. */
public final class FocusCallbacks implements Function1 {
    public final int kind;
    public final FocusRequester requester;

    public FocusCallbacks(int kind, FocusRequester requester) {
        this.kind = kind;
        this.requester = requester;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusProperties properties = (FocusProperties) obj;
        if (this.requester != null) {
            properties.setUp(this.requester);
        }
        return Unit.INSTANCE;
    }
}
