package app.iptv;

import kotlinx.serialization.KSerializer;
/**
 * Static entry point that returns the single IptvAccountSerializer instance.
 */
public final class IptvAccountCompanion {
    public final KSerializer serializer() {
        return IptvAccountSerializer.INSTANCE;
    }
}
