package preference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The parts of a Binding as a screen's builder sets them, in any order. */
public final class BindingBuilder {
    public Function0 get;
    public Function1 set;
    public Function0 fallback;
}
