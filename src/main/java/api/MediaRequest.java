/*
 * Holds one media request record with nine fields and supplies equals, hashCode and toString over
 * all of them. The constructor takes a presence mask with one bit per field in declaration order
 * (id is 1, createdAt is 256). When a required bit is clear, it throws the kotlinx
 * MissingFieldException through PluginExceptionsKt, using MediaRequestSerializer's descriptor,
 * before any field is set. The Companion field exposes a MediaRequestCompanion.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;

public final class MediaRequest {
    public static final MediaRequestCompanion Companion = new MediaRequestCompanion();
    public final long id;
    public final long userId;
    public final String type;
    public final long tmdbId;
    public final String title;
    public final Integer year;
    public final String posterUrl;
    public final String status;
    public final String createdAt;

    public MediaRequest(int mask, long id, long userId, String type, long tmdbId, String title, Integer year, String posterUrl, String status, String createdAt) {
        // every field except year (bit 32) and posterUrl (bit 64) is required
        if ((mask & 415) != 415) {
            // throwMissingFieldException always throws, listing the missing elements from the
            // mask, the expected bits and the descriptor. The throw null is never reached; it only
            // ends the branch for Java's final-field checks.
            PluginExceptionsKt.throwMissingFieldException(mask, 415, MediaRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.tmdbId = tmdbId;
            this.title = title;
            // year and posterUrl fall back to null when their bits are clear, whatever arguments
            // were passed. For example, mask 415 yields both null, while 447 (415 | 32) keeps
            // year.
            if ((mask & 32) == 0) {
                this.year = null;
            } else {
                this.year = year;
            }

            if ((mask & 64) == 0) {
                this.posterUrl = null;
            } else {
                this.posterUrl = posterUrl;
            }

            this.status = status;
            this.createdAt = createdAt;
        }
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof MediaRequest)) {
            return false;
        } else {
            MediaRequest request = (MediaRequest)item;
            // Fields are compared in declaration order, primitives with != and references with
            // Intrinsics.areEqual, which treats two nulls as equal.
            if (this.id != request.id) {
                return false;
            } else if (this.userId != request.userId) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, request.type)) {
                return false;
            } else if (this.tmdbId != request.tmdbId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, request.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.year, request.year)) {
                return false;
            } else if (!Intrinsics.areEqual(this.posterUrl, request.posterUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, request.status)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.createdAt, request.createdAt);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds id, userId, type and tmdbId through helper calls with multiplier 31. It covers the
        // same fields equals compares, so equal requests hash equally.
        int accumulator = DataStringUtils.combineLongHash(StringBuilderHelper.combineHash(DataStringUtils.combineLongHash(Long.hashCode(this.id) * 31, 31, this.userId), 31, this.type), 31, this.tmdbId);
        accumulator = StringBuilderHelper.combineHash(accumulator, 31, this.title);
        Integer progress = this.year;
        int nested = 0;
        // A null year or posterUrl contributes 0.
        if (progress != null) {
            nested = progress.hashCode();
        }

        accumulator = (accumulator + nested) * 31;
        String message = this.posterUrl;
        nested = 0;
        if (message != null) {
            nested = message.hashCode();
        }

        accumulator += nested;
        accumulator = StringBuilderHelper.combineHash(accumulator * 31, 31, this.status);
        // createdAt is dereferenced without a null check, so it must be non-null here.
        return accumulator + this.createdAt.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("MediaRequest(id=")).append(this.id).append(", userId=").append(this.userId).append(", type=")
            .append(this.type).append(", tmdbId=").append(this.tmdbId).append(", title=").append(this.title).append(", year=").append(this.year)
            .append(", posterUrl=").append(this.posterUrl).append(", status=").append(this.status).append(", createdAt=");
        // The last field and the closing parenthesis are handed to StringBuilderHelper.finish
        // instead of being appended here.
        return StringBuilderHelper.finish(builder, this.createdAt, ')');
    }
}
