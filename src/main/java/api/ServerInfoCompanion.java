/*
 * Static entry point that returns the shared ServerInfoSerializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class ServerInfoCompanion {
    public final KSerializer serializer() {
        return ServerInfoSerializer.INSTANCE;
    }
}
