/*
 * Returns PlaybackHintBasisSerializer; PlaybackHintBasis exposes this type as its Companion.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class HomeItemCompanion2 {
    public final KSerializer serializer() {
        return PlaybackHintBasisSerializer.INSTANCE;
    }
}
