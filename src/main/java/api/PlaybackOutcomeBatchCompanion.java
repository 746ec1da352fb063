/*
 * Returns the shared PlaybackOutcomeBatchSerializer instance for encoding and decoding batches.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class PlaybackOutcomeBatchCompanion {
    public final KSerializer serializer() {
        return PlaybackOutcomeBatchSerializer.INSTANCE;
    }
}
