package app.guide;

/**
 * Adapter whose behaviour is chosen by variant. Every branch except 6 and the default returns
 * O4.A.a.
 */
public final class ClickHandler implements e5.c_2 {
    public final int variant;
    public final e5.c_2 callback;

    public ClickHandler(e5.c_2 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.variant) {
            case 0:
                m0.x_2 focusState = (m0.x_2) obj;
                f5.j_2.e(focusState, "it");
                // Variant 0 tests a(), while variants 1 to 3 test b(). Keep that split when
                // changing the reported tags.
                if (focusState.a()) {
                    this.callback.b("toolbar");
                }
                return O4.A.a;
            case 1:
                m0.x_2 focusState2 = (m0.x_2) obj;
                f5.j_2.e(focusState2, "it");
                if (focusState2.b()) {
                    this.callback.b("settings");
                }
                return O4.A.a;
            case 2:
                m0.x_2 focusState3 = (m0.x_2) obj;
                f5.j_2.e(focusState3, "it");
                if (focusState3.b()) {
                    this.callback.b("pills");
                }
                return O4.A.a;
            case 3:
                m0.x_2 focusState4 = (m0.x_2) obj;
                f5.j_2.e(focusState4, "it");
                if (focusState4.b()) {
                    this.callback.b("pills");
                }
                return O4.A.a;
            case 4:
                String str = (String) obj;
                f5.j_2.e(str, "it");
                this.callback.b(str);
                return O4.A.a;
            case 5:
                String str2 = (String) obj;
                f5.j_2.e(str2, "query");
                this.callback.b(str2);
                return O4.A.a;
            case 6:
                // The result comes from callback. Its g() is folded into f0.l.d under the f0.l.c
                // lock, so the read and the write are not interleaved with other holders of that
                // lock.
                f0.f_2 result = (f0.f_2) this.callback.b((f0.j_2) obj);
                synchronized (f0.l.c) {
                    f0.l.d = f0.l.d.f(result.g());
                }
                return result;
            default:
                Long value = (Long) obj;
                return this.callback.b(value);
        }
    }
}
