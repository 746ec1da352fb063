/*
 * Returns the shared IptvFavoriteChannelSerializer instance for IptvFavoriteChannel.
 */
package app.iptv;

import kotlinx.serialization.KSerializer;
public final class IptvFavoriteChannelCompanion {

    public final KSerializer serializer() {
        return IptvFavoriteChannelSerializer.INSTANCE;
    }
}
