package app.guide;

/**
 * Deferred call to TrackSelectionUi.textButton; condition and result are passed through unchanged.
 */
public final class ScreenTitleFunction implements e5.e_2 {
    public final String text;
    public final e5.a_2 hook;
    public final h0.p_2 target;
    public final int callback;
    public final boolean condition;
    public final int result;

    public ScreenTitleFunction(
            String str,
            e5.a_2 keyValue,
            h0.p_2 modifier,
            boolean enabled,
            int i,
            int i2) {
        this.text = str;
        this.hook = keyValue;
        this.target = modifier;
        this.condition = enabled;
        this.callback = i;
        this.result = i2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        ((Integer) obj2).getClass();
        // Only callback gets its lowest bit set; result reaches textButton as stored.
        int i = V.b_2.D(this.callback | 1);
        String str = this.text;
        e5.a_2 keyValue = this.hook;
        h0.p_2 target = this.target;
        TrackSelectionUi.textButton(
                str, keyValue, target, this.condition, composer, i, this.result);
        return O4.A.a;
    }

}
