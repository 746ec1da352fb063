/*
 * Returns IptvFavoriteIndexSerializer.INSTANCE, the serializer for IptvFavoriteIndex.
 */
package app.iptv;

import kotlinx.serialization.KSerializer;
public final class IptvFavoriteIndexCompanion {

    public final KSerializer serializer() {
        return IptvFavoriteIndexSerializer.INSTANCE;
    }
}
