/*
 * serializer() returns the shared IptvProgramSerializer.INSTANCE used to encode and decode
 * IptvProgram.
 */
package app.iptv;

import kotlinx.serialization.KSerializer;
public final class IptvProgramCompanion {
    public final KSerializer serializer() {
        return IptvProgramSerializer.INSTANCE;
    }
}
