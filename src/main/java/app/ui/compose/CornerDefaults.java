package app.ui.compose;

import app.codec.SerializerFactory;
import app.dispatch2.CornerShape;

public abstract class CornerDefaults {
    public static final CornerShape provider;

    static {
        // Created once, at class initialisation, and shared by every reader of provider.
        SerializerFactory serialDescriptor = new SerializerFactory(5);
        provider = new CornerShape(serialDescriptor);
    }
}
