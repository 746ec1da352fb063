/*
 * Holds one static composition local, built once at class load from a SerializerFactory
 * constructed with 5, so every reader shares that single provider instance.
 */
package app.ui.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import api.SerializerFactory;

public abstract class CornerDefaults {
    public static final StaticProvidableCompositionLocal provider;

    static {
        SerializerFactory serialDescriptor = new SerializerFactory(5);
        provider = new StaticProvidableCompositionLocal(serialDescriptor);
    }
}
