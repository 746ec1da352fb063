package app.ui.tasks;

import androidx.compose.runtime.MutableState;
import app.catalog.MediaCardView;
import app.iptv.ChannelViewModel;
import app.iptv.LiveTvState;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.media.session.DrawableFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.DimenUtils;
import android.content.Context;
import org.daldano.androidtv.ui.AsyncImageView;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}.
 */
public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final Object invoke(Object responseObj) {
        switch (this.kind) {
            case 9:
                {
                    ChannelViewModel viewModel = (ChannelViewModel) this.owner;
                    MutableState feature2 = (MutableState) this.argument;
                    String id = (String) responseObj;
                    Intrinsics.checkNotNullParameter(id, "id");
                    // The feature switches to "guide" before the state update, so observers may
                    // see the new feature while the old state is still current.
                    feature2.setValue("guide");
                    MutableStateFlow stateFlow = viewModel.getMutableState();
                    Object current;
                    // Retry until the compare-and-set of the new state succeeds.
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            LiveTvState.copy((LiveTvState) current, null, false, null, null, id, "", null, 0L, 0L, 799))) {}
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    String id2 = (String) this.owner;
                    MediaCardView content = (MediaCardView) this.argument;
                    AsyncImageView backdropImage = content.imageView;
                    boolean success2 = (Boolean) responseObj;
                    // Results for a header that has since been rebound to another id are dropped;
                    // only the load matching content.currentId may change visibility.
                    if (Intrinsics.areEqual(id2, content.yearText)) {
                        content.hasBackdrop = success2;
                        if (success2) {
                            Context context2 = content.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                            DrawableFactory.scaleImage(backdropImage, DimenUtils.dp(context2, 240), content.imageContainer.getLayoutParams().height);
                        }
                        // The backdrop uses INVISIBLE (4), so it keeps its layout space, while the
                        // fallback uses GONE (8). A loaded backdrop is sized to 240dp wide and to
                        // the content view's current height.
                        backdropImage.setVisibility(content.hasBackdrop ? 0 : 4);
                        content.overviewText.setVisibility(content.hasBackdrop ? 8 : 0);
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Function1 onQuery = (Function1) this.owner;
                    Function0 action5 = (Function0) this.argument;
                    String query = (String) responseObj;
                    Intrinsics.checkNotNullParameter(query, "query");
                    // The query is delivered before action5 runs.
                    onQuery.invoke(query);
                    action5.invoke();
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }

    /**
     * kind must agree with the owner and argument types the matching case in b() expects.
     */
    public ActionDispatcher(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
