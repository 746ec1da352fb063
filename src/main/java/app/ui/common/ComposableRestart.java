/*
 * Compose restart lambda: it stores the three arguments and changed flags of a
 * TrackSelectionUi.programProgress call and replays that call when invoked.
 */
package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.guide.LiveTimelinePositions;
import app.guide.TrackSelectionUi;
import app.iptv.IptvProgram;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts a composable with the arguments of its last call; kind 1 is TrackSelectionUi.programProgress. */
public final class ComposableRestart implements Function2 {
    public final int changed;
    public final int kind;
    /**
     * Untyped slots, cast at invoke time: first must be an IptvProgram, second
     * LiveTimelinePositions, third a String, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableRestart(int changed, int kind, Object first, Object second, Object third) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Calls programProgress for any kind value, with bit 0 set on the stored flags so the
        // replayed call is not skipped.
        TrackSelectionUi.programProgress((IptvProgram) first, (LiveTimelinePositions) second, (String) third, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
