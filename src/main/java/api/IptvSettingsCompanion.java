/*
 * Hands out the shared IptvSettingsSerializer instance as IptvSettings' serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class IptvSettingsCompanion {
    public final KSerializer serializer() {
        return IptvSettingsSerializer.instance;
    }
}
