/*
 * Compose restart lambda that calls TrackSelectionUi.channelSwitcher again with its captured
 * Triple, Map, long, coil ImageLoader and Modifier. The stored int is the caller's changed-flags
 * value, and the composer is supplied by the runtime on each call.
 */
package app.guide;

import java.util.Map;

public final class ScreenContentFunction implements kotlin.jvm.functions.Function2 {
    public final long category;
    public final int delegate;
    public final kotlin.Triple hook;
    public final Map scope;
    public final coil3.ImageLoader target;
    public final androidx.compose.ui.Modifier modifier;

    public ScreenContentFunction(
            kotlin.Triple trackGroups,
            Map liveRepository,
            long channelViewModel,
            coil3.ImageLoader completable,
            androidx.compose.ui.Modifier modifier,
            int i) {
        this.hook = trackGroups;
        this.scope = liveRepository;
        this.category = channelViewModel;
        this.target = completable;
        this.modifier = modifier;
        this.delegate = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored flags before updateChangedFlags, as Compose restart lambdas do.
        // The Integer argument is unboxed but not otherwise used.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.delegate | 1);
        TrackSelectionUi.channelSwitcher(
                this.hook,
                this.scope,
                this.category,
                this.target,
                this.modifier,
                composer,
                i);
        return kotlin.Unit.INSTANCE;
    }
}
