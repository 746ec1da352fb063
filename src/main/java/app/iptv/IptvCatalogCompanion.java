/*
 * Returns the shared IptvCatalogSerializer singleton as the catalog's serializer.
 */
package app.iptv;

import kotlinx.serialization.KSerializer;

public final class IptvCatalogCompanion {
    public final KSerializer serializer() {
        return IptvCatalogSerializer.INSTANCE;
    }
}
