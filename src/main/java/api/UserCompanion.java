/*
 * Returns UserSerializer.INSTANCE, the serializer used for User.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class UserCompanion {

    public final KSerializer serializer() {
        return UserSerializer.INSTANCE;
    }
}
