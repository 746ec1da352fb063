// Left out of the build: variant 1 of OverlayContent, moved here unchanged. It restarts h5.a_2.a, an R8 name
// whose class exists nowhere, and no class creates it.
package app.guide;

public final class OverlayContent {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Variant 1 passes D(1) and hands mask over separately as the last argument.
                h5.a_2.a(this.enabled, this.action, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.mask);
                return kotlin.Unit.INSTANCE;
        }
    }

    public OverlayContent(boolean enabled, kotlin.jvm.functions.Function0 action, int i, int mask) {
        this.variant = 1;
        this.enabled = enabled;
        this.action = action;
        this.mask = mask;
    }
}
