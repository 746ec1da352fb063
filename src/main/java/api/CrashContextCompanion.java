/*
 * Exposes the shared CrashContextSerializer instance as the CrashContext serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class CrashContextCompanion {
    public final KSerializer serializer() {
        return CrashContextSerializer.INSTANCE;
    }
}
