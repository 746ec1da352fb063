package app.ui.compose;

import app.dispatch2.CompositionLocalKey2;
import defaults.SerializerFactory;

public abstract class ShapeDefaults {
    public static final CompositionLocalKey2 shapes;

    static {
        // This key is separate from FontSets.shapes and is built with factory argument 4.
        shapes = new CompositionLocalKey2(new SerializerFactory(4));
    }
}
