/*
 * Hands out the single PlaybackInfoRequestSerializer instance whenever a serializer is requested.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class PlaybackInfoRequestCompanion {

    public final KSerializer serializer() {
        return PlaybackInfoRequestSerializer.serializer;
    }
}
