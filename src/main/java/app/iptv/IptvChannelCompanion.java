/*
 * Returns the shared IptvChannelSerializer instance for IptvChannel.
 */
package app.iptv;

import kotlinx.serialization.KSerializer;
public final class IptvChannelCompanion {

    public final KSerializer serializer() {
        return IptvChannelSerializer.INSTANCE;
    }
}
