/*
 * Immutable playback-info request: a required DeviceProfile plus an optional media file id, stream
 * indices, start position, bitrate cap, play id and fallback level, and a profileAdjusted flag.
 * The mask constructor rebuilds a request from decoded values; it throws when profile is missing
 * and sets each absent optional to null, or false for the flag. The direct constructor always
 * leaves startPositionMs null. equals, hashCode and toString cover all nine fields in declaration
 * order.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class PlaybackInfoRequest {
    public static final PlaybackInfoRequestCompanion Companion = new PlaybackInfoRequestCompanion();
    /**
     * Required. hashCode dereferences it without a null check.
     */
    public final DeviceProfile profile;
    public final Long mediaFileId;
    public final Integer audioStreamIndex;
    public final Integer subtitleStreamIndex;
    /**
     * Set only through the mask constructor, because the direct constructor takes no start
     * position.
     */
    public final Long startPositionMs;
    public final Long maxBitrate;
    public final String playId;
    public final Integer fallbackLevel;
    /**
     * Primitive flag that defaults to false when absent on decode.
     */
    public final boolean profileAdjusted;

    // Deserialization constructor: bit n of serial$$seen marks element n as present.
    public PlaybackInfoRequest(int serial$$seen, DeviceProfile profile, Long mediaFileId, Integer audioStreamIndex,
            Integer subtitleStreamIndex, Long startPositionMs, Long maxBitrate, String playId, Integer fallbackLevel,
            boolean profileAdjusted) {
        // Bit 0 (profile) is the only required bit. For example, serial$$seen = 0x1FE has every
        // optional bit but not profile, so it throws.
        if (1 != (serial$$seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(serial$$seen, 1, PlaybackInfoRequestSerializer.serializer.getDescriptor());
            throw null;
        }
        this.profile = profile;
        // Bits 1 to 8 map in order to mediaFileId, audioStreamIndex, subtitleStreamIndex,
        // startPositionMs, maxBitrate, playId, fallbackLevel and profileAdjusted. For example,
        // serial$$seen = 0x45 keeps profile, audioStreamIndex and playId and nulls the rest.
        if ((serial$$seen & 2) == 0) {
            this.mediaFileId = null;
        } else {
            this.mediaFileId = mediaFileId;
        }
        if ((serial$$seen & 4) == 0) {
            this.audioStreamIndex = null;
        } else {
            this.audioStreamIndex = audioStreamIndex;
        }
        if ((serial$$seen & 8) == 0) {
            this.subtitleStreamIndex = null;
        } else {
            this.subtitleStreamIndex = subtitleStreamIndex;
        }
        if ((serial$$seen & 0x10) == 0) {
            this.startPositionMs = null;
        } else {
            this.startPositionMs = startPositionMs;
        }
        if ((serial$$seen & 0x20) == 0) {
            this.maxBitrate = null;
        } else {
            this.maxBitrate = maxBitrate;
        }
        if ((serial$$seen & 0x40) == 0) {
            this.playId = null;
        } else {
            this.playId = playId;
        }
        if ((serial$$seen & 0x80) == 0) {
            this.fallbackLevel = null;
        } else {
            this.fallbackLevel = fallbackLevel;
        }
        // Last optional bit. Returning here skips assigning the passed-in flag, so an absent flag
        // stays false.
        if ((serial$$seen & 0x100) == 0) {
            this.profileAdjusted = false;
            return;
        }
        this.profileAdjusted = profileAdjusted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackInfoRequest)) {
            return false;
        }
        PlaybackInfoRequest other = (PlaybackInfoRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal, so absent optionals match each other.
        if (!Intrinsics.areEqual(profile, other.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(mediaFileId, other.mediaFileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(audioStreamIndex, other.audioStreamIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitleStreamIndex, other.subtitleStreamIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(startPositionMs, other.startPositionMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(maxBitrate, other.maxBitrate)) {
            return false;
        }
        if (!Intrinsics.areEqual(playId, other.playId)) {
            return false;
        }
        if (!Intrinsics.areEqual(fallbackLevel, other.fallbackLevel)) {
            return false;
        }
        // The primitive flag is compared directly, last.
        return profileAdjusted == other.profileAdjusted;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier fold in field order, with null optionals adding 0. For example,
        // profile hash h with every other field null and the flag false gives h*31^8 (int overflow
        // wraps) plus Boolean.hashCode(false), which is 1237.
        int hashCode = profile.hashCode() * 31;
        Long mediaFileId = this.mediaFileId;
        int hashCode2 = (hashCode + (mediaFileId == null ? 0 : mediaFileId.hashCode())) * 31;
        Integer audioStreamIndex = this.audioStreamIndex;
        int hashCode3 = (hashCode2 + (audioStreamIndex == null ? 0 : audioStreamIndex.hashCode())) * 31;
        Integer subtitleStreamIndex = this.subtitleStreamIndex;
        int hashCode4 = (hashCode3 + (subtitleStreamIndex == null ? 0 : subtitleStreamIndex.hashCode())) * 31;
        Long startPositionMs = this.startPositionMs;
        int hashCode5 = (hashCode4 + (startPositionMs == null ? 0 : startPositionMs.hashCode())) * 31;
        Long maxBitrate = this.maxBitrate;
        int hashCode6 = (hashCode5 + (maxBitrate == null ? 0 : maxBitrate.hashCode())) * 31;
        String playId = this.playId;
        int hashCode7 = (hashCode6 + (playId == null ? 0 : playId.hashCode())) * 31;
        Integer fallbackLevel = this.fallbackLevel;
        int hashCode8 = (hashCode7 + (fallbackLevel != null ? fallbackLevel.hashCode() : 0)) * 31;
        return Boolean.hashCode(profileAdjusted) + hashCode8;
    }

    @Override
    public final String toString() {
        // Prints every field; absent optionals appear as null.
        return new StringBuilder("PlaybackInfoRequest(profile=").append(profile).append(", mediaFileId=")
                .append(mediaFileId).append(", audioStreamIndex=").append(audioStreamIndex)
                .append(", subtitleStreamIndex=").append(subtitleStreamIndex).append(", startPositionMs=")
                .append(startPositionMs).append(", maxBitrate=").append(maxBitrate).append(", playId=").append(playId)
                .append(", fallbackLevel=").append(fallbackLevel).append(", profileAdjusted=").append(profileAdjusted).append(')').toString();
    }

    /**
     * No startPositionMs parameter exists, so requests built here carry null there. A decoded
     * request that has a start position never equals one built here.
     */
    public PlaybackInfoRequest(DeviceProfile profile, Long mediaFileId, Integer audioStreamIndex,
            Integer subtitleStreamIndex, Long maxBitrate, String playId, Integer fallbackLevel,
            boolean profileAdjusted) {
        this.profile = profile;
        this.mediaFileId = mediaFileId;
        this.audioStreamIndex = audioStreamIndex;
        this.subtitleStreamIndex = subtitleStreamIndex;
        startPositionMs = null;
        this.maxBitrate = maxBitrate;
        this.playId = playId;
        this.fallbackLevel = fallbackLevel;
        this.profileAdjusted = profileAdjusted;
    }
}
