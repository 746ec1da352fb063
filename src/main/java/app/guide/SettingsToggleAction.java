package app.guide;

public final class SettingsToggleAction implements e5.a_2 {
    public final int variant;
    public final e5.a_2 action;
    public final V.Z_2 state;

    public SettingsToggleAction(e5.a_2 action, V.Z_2 state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                // The state is set before action runs, so action already sees "guide".
                this.state.setValue("guide");
                this.action.a();
                return O4.A.a;
            default:
                V.Z_2 mutableComposeState = this.state;
                // This is a toggle: leaving settings also runs action, while entering settings
                // does not.
                if (f5.j_2.a((String) mutableComposeState.getValue(), "settings")) {
                    mutableComposeState.setValue("guide");
                    this.action.a();
                } else {
                    mutableComposeState.setValue("settings");
                }
                return O4.A.a;
        }
    }
}
