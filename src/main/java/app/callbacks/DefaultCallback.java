package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callbacks that stand in until a real one is set. Kinds 15 and 16 are a TonightView's
 * primaryAction and secondaryAction before its presenter binds them: they take the key and do
 * nothing.
 */
public final class DefaultCallback implements Function1 {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
