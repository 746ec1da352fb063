package app.guide;

public final class OverlayContent implements e5.e_2 {
    public final int variant;
    public final boolean enabled;
    public final e5.a_2 action;
    public final int mask;

    /**
     * Variant 0 folds mask into the flags, so the low bit is always set. With mask 6, the value
     * passed to D is 7.
     */
    public OverlayContent(boolean enabled, e5.a_2 action, int mask) {
        this.variant = 0;
        this.enabled = enabled;
        this.action = action;
        this.mask = mask;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                V.s_2 composer = (V.s_2) obj;
                TrackSelectionUi.toggleSwitch(this.enabled, this.action, composer, V.b_2.D(this.mask | 1));
                return O4.A.a;
            default:
                V.s_2 composer2 = (V.s_2) obj;
                // Variant 1 passes D(1) and hands mask over separately as the last argument.
                h5.a_2.a(this.enabled, this.action, composer2, V.b_2.D(1), this.mask);
                return O4.A.a;
        }
    }

    public OverlayContent(boolean enabled, e5.a_2 action, int i, int mask) {
        this.variant = 1;
        this.enabled = enabled;
        this.action = action;
        this.mask = mask;
    }
}
