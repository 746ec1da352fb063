package app.guide;

/**
 * Back-style handler that undoes one layer per call, innermost first.
 */
public final class NavigationGuard implements e5.a_2 {
    public final m0.r_2 focusRequester;
    public final e5.a_2 primaryAction;
    public final e5.a_2 fallbackAction;
    public final V.Z_2 openState;
    public final V.Z_2 innerOpenState;
    public final V.Z_2 screenState;
    public final V.Z_2 lastScreenState;

    public NavigationGuard(m0.r_2 focusRequester, e5.a_2 primaryAction, e5.a_2 fallbackAction, V.Z_2 openState, V.Z_2 innerOpenState, V.Z_2 screenState, V.Z_2 lastScreenState) {
        this.focusRequester = focusRequester;
        this.primaryAction = primaryAction;
        this.fallbackAction = fallbackAction;
        this.openState = openState;
        this.innerOpenState = innerOpenState;
        this.screenState = screenState;
        this.lastScreenState = lastScreenState;
    }

    @Override
    public final Object a() {
        V.Z_2 mutableComposeState = this.openState;
        V.Z_2 mutableComposeState2 = this.innerOpenState;
        // With both open, only the inner one closes and focus returns to focusRequester. A second
        // call then closes the outer one.
        if (((Boolean) mutableComposeState.getValue()).booleanValue() && ((Boolean) mutableComposeState2.getValue()).booleanValue()) {
            mutableComposeState2.setValue(Boolean.FALSE);
            m0.r_2.b(this.focusRequester);
        } else if (((Boolean) mutableComposeState.getValue()).booleanValue()) {
            mutableComposeState.setValue(Boolean.FALSE);
        } else {
            // With nothing open, a screen other than "guide" is switched to it and primaryAction
            // runs. On "guide", primaryAction runs if lastScreenState is also "guide", and
            // fallbackAction runs otherwise.
            V.Z_2 mutableComposeState3 = this.screenState;
            if (!f5.j_2.a((String) mutableComposeState3.getValue(), "guide")) {
                mutableComposeState3.setValue("guide");
                this.primaryAction.a();
            } else if (f5.j_2.a((String) this.lastScreenState.getValue(), "guide")) {
                this.primaryAction.a();
            } else {
                this.fallbackAction.a();
            }
        }
        return O4.A.a;
    }
}
