/*
 * Exposes the shared PlaybackHintSerializer instance as the PlaybackHint serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class PlaybackHintCompanion {
    public final KSerializer serializer() {
        return PlaybackHintSerializer.INSTANCE;
    }
}
