package app.guide;

import app.ui.helpers.TextComposables;

public final class TextStyleFunction implements e5.e_2 {
    public final String text;
    public final h0.p_2 hook;
    public final int delegate;
    public final long target;
    public final long callback;
    public final V0.t_2 query;
    public final V0.i_2 part;
    public final long context;
    public final int state;
    public final int id;
    public final int playerConfig;

    /**
     * Constructor parameter names do not match the field names; each value is stored under the
     * field assigned below, and styledText receives them in field order.
     */
    public TextStyleFunction(
            String deadline,
            h0.p_2 replyTo,
            long millis,
            long dtstart,
            V0.t_2 lastError,
            V0.i_2 canStart,
            long nanos,
            int minAttemptInterval,
            int requestId,
            int delayMillis,
            int exponentialBase) {
        this.text = deadline;
        this.hook = replyTo;
        this.target = millis;
        this.callback = dtstart;
        this.query = lastError;
        this.part = canStart;
        this.context = nanos;
        this.state = minAttemptInterval;
        this.id = requestId;
        this.playerConfig = delayMillis;
        this.delegate = exponentialBase;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        ((Integer) obj2).getClass();
        // playerConfig gets its lowest bit set; delegate is passed last, unchanged.
        int i = V.b_2.D(this.playerConfig | 1);
        TextComposables.styledText(this.text, this.hook, this.target, this.callback, this.query, this.part, this.context, this.state, this.id, composer, i, this.delegate);
        return O4.A.a;
    }
}
