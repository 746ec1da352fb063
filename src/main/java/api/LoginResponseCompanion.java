/*
 * Gives static access to the one LoginResponseSerializer instance for LoginResponse.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class LoginResponseCompanion {
    public final KSerializer serializer() {
        return LoginResponseSerializer.INSTANCE;
    }
}
