package app.iptv;

/**
 * Both kinds make the same call on context, so kind does not change the outcome.
 */
public final class JobCancelAction implements e5.a_2 {
    public final T4.h context;
    public final int kind;

    public JobCancelAction(int k, T4.h ctx) {
        this.kind = k;
        this.context = ctx;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                v5.y_2.m(this.context);
                break;
            default:
                v5.y_2.m(this.context);
                break;
        }
        return O4.A.a;
    }
}
