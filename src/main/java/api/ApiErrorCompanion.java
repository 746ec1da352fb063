/*
 * Returns the shared ApiErrorSerializer instance whenever a serializer is requested.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class ApiErrorCompanion {

    public final KSerializer serializer() {
        return ApiErrorSerializer.INSTANCE;
    }
}
