/*
 * One guide entry: a channel id, start and end values, a title and a description, all five used by
 * equals, hashCode and toString. The serializer builds it through the mask constructor, which
 * enforces the four required fields and fills a missing description with an empty string.
 */
package app.iptv;

import app.fonts.DataStringUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
public final class IptvProgram {
    public static final IptvProgramCompanion Companion = new IptvProgramCompanion();
    public final String channelId;
    public final long start;
    public final long end;
    public final String title;
    public final String description;

    // Deserialization constructor: the first four fields are required, the description defaults to "".
    public /* synthetic */ IptvProgram(int seen, String channelId, long start, long end, String title, String
    description) {
        // The serializer sets bit 1 for channelId, 2 for start, 4 for end, 8 for title and 16 for
        // description. seen 11 lacks bit 4, so 11 & 15 = 11 fails the check; seen 15 or 31 passes.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, IptvProgramSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.channelId = channelId;
        this.start = start;
        this.end = end;
        this.title = title;
        // With seen 15 the description bit is clear, so the field becomes an empty string; with
        // seen 31 the decoded value is kept.
        if ((seen & 16) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
    }

    /**
     * Only channelId is checked for null here; title and description are stored as passed.
     */
    public IptvProgram(String channelId, long start, long end, String title, String
    description) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.channelId = channelId;
        this.start = start;
        this.end = end;
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IptvProgram)) {
            return false;
        }
        IptvProgram that = (IptvProgram) other;
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) {
            return false;
        }
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds channelId, start, end and title with multiplier 31 in field order, then adds the
        // description's hash, so the same fields equals compares feed the hash.
        int hash = StringBuilderHelper.hashCombine(
                DataStringUtils.combineLong(
                        DataStringUtils.combineLong(this.channelId.hashCode() * 31, 31, this.start),
                        31,
                        this.end),
                31, this.title);
        return this.description.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.finishString(
                new StringBuilder("IptvProgram(channelId=").append(this.channelId).append(", start=").append(this.start).append(", end=").append(this.end).append(", title=").append(this.title).append(", description="),
                this.description, ')');
    }
}
