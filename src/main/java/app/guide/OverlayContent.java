/*
 * Holds an enabled flag, an action and a changed mask, and when invoked with a Composer renders
 * TrackSelectionUi.toggleSwitch with them. The mask is passed with its lowest bit set through
 * updateChangedFlags. The constructor fixes variant 0, which selects that call.
 */
package app.guide;

public final class OverlayContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 action;
    public final int mask;

    public OverlayContent(boolean enabled, kotlin.jvm.functions.Function0 action, int mask) {
        this.variant = 0;
        this.enabled = enabled;
        this.action = action;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                TrackSelectionUi.toggleSwitch(this.enabled, this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No OverlayContent variant " + this.variant);
        }
    }
}
