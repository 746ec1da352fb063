package app.home;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Hands a fixed value to a callback on click. Selector 2 is the alphabet bar's letter click.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final Function1 sink;
    public final Object value;
    public final int kind;

    public ResultClickListener(Function1 sink, Object value, int kind) {
        this.sink = sink;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                this.sink.invoke(this.value);
                break;
            default:
                throw new IllegalStateException("Unknown selector " + this.kind);
        }
    }
}
