/*
 * Returns the shared LoginRequestSerializer instance for encoding and decoding login requests.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class LoginRequestCompanion {
    public final KSerializer serializer() {
        return LoginRequestSerializer.INSTANCE;
    }
}
