/*
 * Declares one static composition local whose default value comes from SerializerFactory(4),
 * created at class load.
 */
package app.ui.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import api.SerializerFactory;

public abstract class ShapeDefaults {
    public static final StaticProvidableCompositionLocal shapes;

    static {
        shapes = new StaticProvidableCompositionLocal(new SerializerFactory(4));
    }
}
