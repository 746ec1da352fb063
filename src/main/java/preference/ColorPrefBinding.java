package preference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Where a colour entry keeps its colour: value reads it, defaultValue gives the default, setter stores. */
public final class ColorPrefBinding {
    public final Function0 value;
    public final Function0 defaultValue;
    public final Function1 setter;

    public ColorPrefBinding(Function0 value, Function0 defaultValue, Function1 setter) {
        this.value = value;
        this.defaultValue = defaultValue;
        this.setter = setter;
    }
}
