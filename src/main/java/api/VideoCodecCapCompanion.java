/*
 * Returns VideoCodecCapSerializer.instance as the KSerializer for VideoCodecCap values.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class VideoCodecCapCompanion {
    public final KSerializer serializer() {
        return VideoCodecCapSerializer.instance;
    }
}
