/*
 * Carries a request made of a type, a numeric tmdbId and an optional title, year and poster URL,
 * with value equality, hashing and a text form. The mask constructor requires type and tmdbId and
 * reports missing ones against CreateRequestSerializer's descriptor. The plain constructor stores
 * its arguments as given.
 */
package api;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class CreateRequest {
    public static final CreateRequestCompanion Companion = new CreateRequestCompanion();
    public final String posterUrl;
    public final String title;
    public final long tmdbId;
    public final String type;
    public final Integer year;

    // Bits of mask mark which fields were present in the decoded input.
    public CreateRequest(int mask, String type, long tmdbId, String title, Integer year, String posterUrl) {
        // Bits 1 (type) and 2 (tmdbId) must both be set. If PluginExceptionsKt.throwMissingFieldException returns, throw null raises
        // NullPointerException, so construction never finishes without them.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, CreateRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.tmdbId = tmdbId;
        // Optional fields become null when their bit is clear. Mask 11 (1+2+8) passes the 3 check,
        // leaves title null (11 & 4 = 0), keeps year (11 & 8 = 8) and sets posterUrl null (11 & 16
        // = 0).
        if ((mask & 4) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((mask & 8) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((mask & 16) == 0) {
            this.posterUrl = null;
            return;
        }
        this.posterUrl = posterUrl;
    }

    /**
     * Performs no null checks, and hashCode later dereferences type, so callers must pass a
     * non-null type.
     */
    public CreateRequest(String type, long tmdbId, String title, Integer year, String posterUrl) {
        this.type = type;
        this.tmdbId = tmdbId;
        this.title = title;
        this.year = year;
        this.posterUrl = posterUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateRequest)) {
            return false;
        }
        CreateRequest createRequest = (CreateRequest) obj;
        if (!Intrinsics.areEqual(this.type, createRequest.type)) {
            return false;
        }
        if (this.tmdbId != createRequest.tmdbId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, createRequest.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, createRequest.year)) {
            return false;
        }
        return Intrinsics.areEqual(this.posterUrl, createRequest.posterUrl);
    }

    @Override
    public final int hashCode() {
        // tmdbId is folded in by DataStringUtils.addLongHash. title, year and posterUrl each add 0
        // when null, so hashing treats a null field the way equals does.
        int mixHashLong = DataStringUtils.addLongHash(this.type.hashCode() * 31, 31, this.tmdbId);
        String title = this.title;
        int i = (mixHashLong + (title == null ? 0 : title.hashCode())) * 31;
        Integer year = this.year;
        int i1 = (i + (year == null ? 0 : year.hashCode())) * 31;
        String posterUrl = this.posterUrl;

        return i1 + (posterUrl != null ? posterUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("CreateRequest(type=");
        m.append(this.type);
        m.append(", tmdbId=");
        m.append(this.tmdbId);
        m.append(", title=");
        m.append(this.title);
        m.append(", year=");
        m.append(this.year);
        m.append(", posterUrl=");

        // StringBuilderHelper.finish receives the builder, posterUrl and the closing parenthesis,
        // and its result is the returned text.
        return StringBuilderHelper.finish(m, this.posterUrl, ')');
    }
}
