/*
 * Continuation state holder: o stores the resumed result, sets the top bit of suspendFlags and
 * re-enters h5.a_2.w, passing itself as the continuation.
 */
package app.catalog;

public final class FetchContinuation extends V4.c_2 {
    public app.quicksilver.F_2 channel;
    public I4.U_2 dataSource;
    public app.quicksilver.D_2 cursor;
    public Object result;
    public int suspendFlags;

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return h5.a_2.w(null, null, this);
    }

    public FetchContinuation(T4.c_2 continuation) {
        super(continuation);
    }
}
