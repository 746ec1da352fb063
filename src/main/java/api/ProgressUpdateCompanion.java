/*
 * Returns the shared ProgressUpdateSerializer instance used for ProgressUpdate.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class ProgressUpdateCompanion {

    public final KSerializer serializer() {
        return ProgressUpdateSerializer.instance;
    }
}
