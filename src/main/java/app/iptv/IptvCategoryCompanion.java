/*
 * Returns the shared IptvCategorySerializer instance for IptvCategory.
 */
package app.iptv;

import kotlinx.serialization.KSerializer;
public final class IptvCategoryCompanion {

    public final KSerializer serializer() {
        return IptvCategorySerializer.INSTANCE;
    }
}
