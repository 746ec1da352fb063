package app.guide;

public final class NavigateAction implements e5.a_2 {
    public final int variant;
    public final e5.c_2 callback;

    public NavigateAction(e5.c_2 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        // Variant 0 reports "hero"; every other variant value reports "guide".
        switch (this.variant) {
            case 0:
                this.callback.b("hero");
                return O4.A.a;
            default:
                this.callback.b("guide");
                return O4.A.a;
        }
    }
}
