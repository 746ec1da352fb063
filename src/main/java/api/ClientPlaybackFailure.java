/*
 * Immutable record of a playback failure reported by the client: the item that failed, an optional
 * media file, session, position and message, the fallback level reached and an attempt id. The
 * mask constructor is the path used after decoding with ClientPlaybackFailureSerializer's
 * descriptor. It rejects input that lacks a required property and sets each absent optional
 * property to null. The plain constructor assigns all eight values as given. equals, hashCode and
 * toString each walk the same eight fields in declaration order.
 */
package api;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ClientPlaybackFailure {
    public static final ClientPlaybackFailureCompanion Companion = new ClientPlaybackFailureCompanion();
    public final String itemType;
    public final long itemId;
    public final Long mediaFileId;
    public final String sessionId;
    public final int playbackFallbackLevel;
    public final Long positionMs;
    public final String message;
    public final String attemptId;

    // Bit n of the mask is set when property n was present in the decoded input.
    public ClientPlaybackFailure(int i, String str, long j, Long l, String str2, int i2, Long l2, String str3, String str4) {
        // 19 is bits 0, 1 and 4, so itemType, itemId and playbackFallbackLevel are required. A
        // mask of 3 gives 3 & 19 = 3, which is not 19, so decoding fails with a missing-field
        // error built from the mask and descriptor.
        if ((i & 19) != 19) {
            PluginExceptionsKt.throwMissingFieldException(i, 19, ClientPlaybackFailureSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this statement is never reached; it
            // only satisfies Java's definite-assignment rules for the final fields.
            throw null;
        }
        this.itemType = str;
        this.itemId = j;
        // An absent optional property becomes null even when a non-null argument was passed, so
        // only the mask decides presence.
        if ((i & 4) == 0) {
            this.mediaFileId = null;
        } else {
            this.mediaFileId = l;
        }
        if ((i & 8) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = str2;
        }
        // This property is guaranteed by the required-field check, so it is assigned without a
        // mask test.
        this.playbackFallbackLevel = i2;
        if ((i & 32) == 0) {
            this.positionMs = null;
        } else {
            this.positionMs = l2;
        }
        if ((i & 64) == 0) {
            this.message = null;
        } else {
            this.message = str3;
        }
        if ((i & 128) == 0) {
            this.attemptId = null;
        } else {
            this.attemptId = str4;
        }
    }

    /**
     * Compares all eight fields and stops at the first difference; Intrinsics.areEqual treats two
     * nulls as equal, so an absent mediaFileId matches another absent one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientPlaybackFailure)) {
            return false;
        }
        ClientPlaybackFailure clientPlaybackFailure = (ClientPlaybackFailure) obj;
        if (!Intrinsics.areEqual(this.itemType, clientPlaybackFailure.itemType)) {
            return false;
        }
        if (this.itemId != clientPlaybackFailure.itemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaFileId, clientPlaybackFailure.mediaFileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, clientPlaybackFailure.sessionId)) {
            return false;
        }
        if (this.playbackFallbackLevel != clientPlaybackFailure.playbackFallbackLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positionMs, clientPlaybackFailure.positionMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, clientPlaybackFailure.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attemptId, clientPlaybackFailure.attemptId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31, and each nullable field contributes
        // 0 when null. itemType is dereferenced directly, so it must be non-null here.
        int c = DataStringUtils.addLongHash(this.itemType.hashCode() * 31, 31, this.itemId);
        Long l = this.mediaFileId;
        int hashCode = (c + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.sessionId;
        int b = DataStringUtils.addIntHash(this.playbackFallbackLevel, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31);
        Long l2 = this.positionMs;
        int hashCode2 = (b + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str2 = this.message;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.attemptId;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClientPlaybackFailure(itemType=");
        sb.append(this.itemType);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(", mediaFileId=");
        sb.append(this.mediaFileId);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", playbackFallbackLevel=");
        sb.append(this.playbackFallbackLevel);
        sb.append(", positionMs=");
        sb.append(this.positionMs);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", attemptId=");
        return StringBuilderHelper.appendStringAndClose(sb, this.attemptId, ')');
    }

    /**
     * Assigns the values as given with no null checks, unlike the decode path; a null itemType
     * would only surface later, in hashCode.
     */
    public ClientPlaybackFailure(String str, long j, Long l, String str2, int i, Long l2, String str3, String str4) {
        this.itemType = str;
        this.itemId = j;
        this.mediaFileId = l;
        this.sessionId = str2;
        this.playbackFallbackLevel = i;
        this.positionMs = l2;
        this.message = str3;
        this.attemptId = str4;
    }
}
