package preference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The parts of a ColorPrefBinding as a builder sets them. */
public final class ColorPrefBuilder {
    public Function0 getter;
    public Function1 setter;
    public Function0 defaultGetter;
}
