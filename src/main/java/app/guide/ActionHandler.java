package app.guide;

public final class ActionHandler implements e5.c_2 {
    public final int variant;
    public final e5.a_2 action;

    public ActionHandler(int variant, e5.a_2 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object b(Object obj) {
        // Variant 0 runs action only when b() is true. Variant 1 returns action's result cast to
        // n0.b_2. Any other value runs action on every keyboard-action call.
        switch (this.variant) {
            case 0:
                m0.x_2 focusState = (m0.x_2) obj;
                f5.j_2.e(focusState, "it");
                if (focusState.b()) {
                    this.action.a();
                }
                return O4.A.a;
            case 1:
                return (n0.b_2) this.action.a();
            default:
                f5.j_2.e((J.V_2) obj, "$this$KeyboardActions");
                this.action.a();
                return O4.A.a;
        }
    }
}
