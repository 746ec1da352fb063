/*
 * Hands out the shared UpdateManifestSerializer singleton.
 */
package app.quicksilver;

import kotlinx.serialization.KSerializer;

public final class UpdateManifestCompanion {

    public final KSerializer serializer() {
        return UpdateManifestSerializer.instance;
    }
}
