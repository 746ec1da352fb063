/*
 * Holds playback parameters: a mode and reason, a stream URL with optional token and session id,
 * optional container and codecs, subtitle delivery details, the selected media file with its id
 * and duration, an optional audio stream index and a list of learned adjustments. The bitmask
 * constructor fills each absent optional field with a default. Most defaults are null, but
 * subtitleDelivery becomes "none" and learnedAdjustments an empty list. It rejects input missing
 * any required field. Equality and the text form cover all fifteen fields, and the hash chains
 * them in declaration order.
 */
package api;

import kotlin.collections.EmptyList;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PlaybackInfo {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    /**
     * One slot per field in declaration order. Only slot 14, learnedAdjustments, holds a
     * serializer. It is created lazily in PUBLICATION mode, so concurrent first reads may each
     * build one, but all then see a single published value.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(21))};
    public final String audioCodec;
    public final String container;
    public final long durationMs;
    public final String externalSubtitleUrl;
    public final List learnedAdjustments;
    public final long mediaFileId;
    public final String mode;
    public final String reason;
    public final Integer selectedAudioStreamIndex;
    public final MediaFile selectedMediaFile;
    public final String sessionId;
    public final String streamToken;
    public final String streamUrl;
    public final String subtitleDelivery;
    public final String videoCodec;

    /**
     * seenFields bits follow declaration order, from bit value 1 for mode up to 0x4000 for
     * learnedAdjustments. 0x2c0b sets bit positions 0, 1, 3, 10, 11 and 13, the six required
     * fields: mode, reason, streamUrl, mediaFileId, durationMs and selectedMediaFile.
     */
    public PlaybackInfo(int seenFields, String mode, String reason, String sessionId, String streamUrl, String streamToken, String container, String videoCodec, String audioCodec, String subtitleDelivery, String externalSubtitleUrl, long mediaFileId, long durationMs, Integer selectedAudioStreamIndex, MediaFile selectedMediaFile, List learnedAdjustments) {
        // Fields without a default value must all be present in the decoded input.
        if (11275 != (seenFields & 0x2c0b)) {
            // For example, a mask missing durationMs (0x800) gives 0x240b, which differs from
            // 0x2c0b, so MissingFieldException is raised against PlaybackInfoSerializer's
            // descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 11275, PlaybackInfoSerializer.INSTANCE.getDescriptor());
            // Not reached, since the call above throws; it ends this branch so no final field is
            // left unassigned.
            throw null;
        }
        // Required fields are copied without a bit test because the check above has already
        // confirmed they were read.
        this.mode = mode;
        this.reason = reason;
        if ((seenFields & 4) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = sessionId;
        }
        this.streamUrl = streamUrl;
        if ((seenFields & 0x10) == 0) {
            this.streamToken = null;
        } else {
            this.streamToken = streamToken;
        }
        if ((seenFields & 0x20) == 0) {
            this.container = null;
        } else {
            this.container = container;
        }
        if ((seenFields & 0x40) == 0) {
            this.videoCodec = null;
        } else {
            this.videoCodec = videoCodec;
        }
        if ((seenFields & 0x80) == 0) {
            this.audioCodec = null;
        } else {
            this.audioCodec = audioCodec;
        }
        if ((seenFields & 0x100) == 0) {
            // An absent subtitleDelivery defaults to the string "none", unlike the other optional
            // strings, which default to null.
            this.subtitleDelivery = "none";
        } else {
            this.subtitleDelivery = subtitleDelivery;
        }
        if ((seenFields & 0x200) == 0) {
            this.externalSubtitleUrl = null;
        } else {
            this.externalSubtitleUrl = externalSubtitleUrl;
        }
        this.mediaFileId = mediaFileId;
        this.durationMs = durationMs;
        if ((seenFields & 0x1000) == 0) {
            this.selectedAudioStreamIndex = null;
        } else {
            this.selectedAudioStreamIndex = selectedAudioStreamIndex;
        }
        this.selectedMediaFile = selectedMediaFile;
        // An absent list becomes the shared EmptyList instance rather than null, so it reads as
        // empty.
        this.learnedAdjustments = (seenFields & 0x4000) == 0 ? EmptyList.INSTANCE : learnedAdjustments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackInfo)) {
            return false;
        }
        PlaybackInfo playbackInfo = (PlaybackInfo) obj;
        // The two longs are compared with !=, every other field with null-tolerant
        // Intrinsics.areEqual; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.mode, playbackInfo.mode) || !Intrinsics.areEqual(this.reason, playbackInfo.reason) || !Intrinsics.areEqual(this.sessionId, playbackInfo.sessionId) || !Intrinsics.areEqual(this.streamUrl, playbackInfo.streamUrl) || !Intrinsics.areEqual(this.streamToken, playbackInfo.streamToken) || !Intrinsics.areEqual(this.container, playbackInfo.container) || !Intrinsics.areEqual(this.videoCodec, playbackInfo.videoCodec) || !Intrinsics.areEqual(this.audioCodec, playbackInfo.audioCodec) || !Intrinsics.areEqual(this.subtitleDelivery, playbackInfo.subtitleDelivery) || !Intrinsics.areEqual(this.externalSubtitleUrl, playbackInfo.externalSubtitleUrl) || this.mediaFileId != playbackInfo.mediaFileId || this.durationMs != playbackInfo.durationMs || !Intrinsics.areEqual(this.selectedAudioStreamIndex, playbackInfo.selectedAudioStreamIndex) || !Intrinsics.areEqual(this.selectedMediaFile, playbackInfo.selectedMediaFile) || !Intrinsics.areEqual(this.learnedAdjustments, playbackInfo.learnedAdjustments)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds the 31-multiplier chain in declaration order, with nullable fields adding 0 when
        // null. StringBuilderHelper.hashCombine takes reason, streamUrl and subtitleDelivery as
        // arguments, and DataStringUtils.combineHash takes the two longs.
        String mode = this.mode;
        int indexHash = 0;
        int afterReason = StringBuilderHelper.hashCombine(mode.hashCode() * 31, 31, this.reason);
        String sessionId = this.sessionId;
        int afterStreamUrl = StringBuilderHelper.hashCombine((afterReason + (sessionId == null ? 0 : sessionId.hashCode())) * 31, 31, this.streamUrl);
        String streamToken = this.streamToken;
        int afterStreamToken = (afterStreamUrl + (streamToken == null ? 0 : streamToken.hashCode())) * 31;
        String container = this.container;
        int afterContainer = (afterStreamToken + (container == null ? 0 : container.hashCode())) * 31;
        String videoCodec = this.videoCodec;
        int afterVideoCodec = (afterContainer + (videoCodec == null ? 0 : videoCodec.hashCode())) * 31;
        String audioCodec = this.audioCodec;
        int afterSubtitleDelivery = StringBuilderHelper.hashCombine((afterVideoCodec + (audioCodec == null ? 0 : audioCodec.hashCode())) * 31, 31, this.subtitleDelivery);
        String externalSubtitleUrl = this.externalSubtitleUrl;
        int afterDuration = DataStringUtils.combineHash(DataStringUtils.combineHash((afterSubtitleDelivery + (externalSubtitleUrl == null ? 0 : externalSubtitleUrl.hashCode())) * 31, 31, this.mediaFileId), 31, this.durationMs);
        Integer selectedAudioStreamIndex = this.selectedAudioStreamIndex;
        if (selectedAudioStreamIndex != null) {
            indexHash = selectedAudioStreamIndex.hashCode();
        }
        // mode, selectedMediaFile and learnedAdjustments are treated as non-null here and hashed
        // directly.
        return this.learnedAdjustments.hashCode() + ((this.selectedMediaFile.hashCode() + ((afterDuration + indexHash) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields appear in declaration order, and null fields print as null.
        sb.append("PlaybackInfo(mode=").append(this.mode).append(", reason=").append(this.reason).append(", sessionId=").append(this.sessionId).append(", streamUrl=").append(this.streamUrl).append(", streamToken=").append(this.streamToken).append(", container=").append(this.container).append(", videoCodec=").append(this.videoCodec).append(", audioCodec=").append(this.audioCodec).append(", subtitleDelivery=").append(this.subtitleDelivery).append(", externalSubtitleUrl=").append(this.externalSubtitleUrl).append(", mediaFileId=").append(this.mediaFileId).append(", durationMs=").append(this.durationMs).append(", selectedAudioStreamIndex=").append(this.selectedAudioStreamIndex).append(", selectedMediaFile=").append(this.selectedMediaFile).append(", learnedAdjustments=");
        sb.append(this.learnedAdjustments).append(")");
        return sb.toString();
    }
}
