/*
 * Holds a user record: id, name, admin flag, an optional streaming bitrate cap and an optional
 * preferred audio language, with value equality over all five fields. The mask constructor expects
 * one bit per field in declaration order. It rejects a record lacking id, name or isAdmin, using
 * UserSerializer's descriptor for the error.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;

public final class User {

    public static final UserCompanion Companion = new UserCompanion();

    public final long id;

    public final String name;

    public final boolean isAdmin;

    public final Long maxStreamingBitrate;

    public final String preferredAudioLanguage;

    public User(int bitmask, long id, String name, boolean isAdmin, Long maxStreamingBitrate, String preferredAudioLanguage) {
        // id, name and isAdmin are required; the other two default to null
        if ((bitmask & 7) != 7) {
            // Example: bitmask 5 has id and isAdmin but not name, so 5 & 7 is 5 and the check
            // throws; the throw null only ends the branch.
            PluginExceptionsKt.throwMissingFieldException(bitmask, 7, UserSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.isAdmin = isAdmin;
        // A clear bit wins over the argument, so bitmask 7 yields null for both optional fields
        // even if values were passed.
        if ((bitmask & 8) == 0) {
            this.maxStreamingBitrate = null;
        } else {
            this.maxStreamingBitrate = maxStreamingBitrate;
        }
        if ((bitmask & 16) == 0) {
            this.preferredAudioLanguage = null;
        } else {
            this.preferredAudioLanguage = preferredAudioLanguage;
        }
    }

    @Override
    public boolean equals(Object value) {
        if (this == value) {
            return true;
        } else if (!(value instanceof User)) {
            return false;
        } else {
            User other = (User)value;
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (this.isAdmin != other.isAdmin) {
                return false;
            } else if (!Intrinsics.areEqual(this.maxStreamingBitrate, other.maxStreamingBitrate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.preferredAudioLanguage, other.preferredAudioLanguage);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash covers the same five fields as equals; the name and isAdmin steps go through
        // helper calls with multiplier 31.
        int result = Long.hashCode(this.id) * 31;
        result = StringBuilderHelper.combineHash(result, 31, this.name);
        result = DataStringUtils.combineBooleanHash(result, 31, this.isAdmin);
        Long limit = this.maxStreamingBitrate;
        int bitsetWord = 0;
        // A null bitrate or language contributes 0, and the locals bitsetWord and line carry these
        // partial sums.
        if (limit != null) {
            bitsetWord = limit.hashCode();
        }

        bitsetWord = (bitsetWord + result) * 31;
        String line = this.preferredAudioLanguage;
        result = 0;
        if (line != null) {
            result = line.hashCode();
        }

        return bitsetWord + result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("User(id=");
        result.append(this.id).append(", name=").append(this.name).append(", isAdmin=").append(this.isAdmin)
            .append(", maxStreamingBitrate=").append(this.maxStreamingBitrate).append(", preferredAudioLanguage=");
        // The last field and ')' go to StringBuilderHelper.finish rather than being appended here.
        return StringBuilderHelper.finish(result, this.preferredAudioLanguage, ')');
    }
}
