/*
 * Continuation object for CardActions.trackEpisodeView: o records the resumed result, sets the top
 * bit of suspendFlags, then calls this$0.trackEpisodeView(0L, this), handing itself back as the
 * continuation.
 */
package app.catalog;

public final class PagingContinuation2 extends V4.c_2 {
    public long offset;
    public app.quicksilver.D_2 dataSource;
    public Object result;
    public int suspendFlags;
    public final CardActions this$0;

    public PagingContinuation2(CardActions cardActions, V4.c_2 continuation) {
        super(continuation);
        this.this$0 = cardActions;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.this$0.trackEpisodeView(0L, this);
    }
}
