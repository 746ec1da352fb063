/*
 * Returns the shared BindingSerializer instance, so callers of serializer() never construct a new
 * one.
 */
package app.quicksilver;

import kotlinx.serialization.KSerializer;

public final class BindingCompanion {
    /** The single shared BindingSerializer. */
    public final KSerializer serializer() {
        return BindingSerializer.instance;
    }
}
