/*
 * Immutable result that pairs a media file id with a result string. It is built from a presence
 * mask in which both elements are required, and it provides value equality, hashing and a readable
 * form.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;

public final class PrepareResult {
    public static final PrepareResultCompanion Companion = new PrepareResultCompanion();
    public final long mediaFileId;
    public final String result;

    public PrepareResult(int i, long j, String str) {
        // 3 is 1|2, so mediaFileId and result are both required. For example, i = 1 leaves result
        // missing and throws through throwMissingFieldException.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, PrepareResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.mediaFileId = j;
        this.result = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrepareResult)) {
            return false;
        }
        PrepareResult prepareResult = (PrepareResult) obj;
        return this.mediaFileId == prepareResult.mediaFileId && Intrinsics.areEqual(this.result, prepareResult.result);
    }

    public final int hashCode() {
        // result is dereferenced without a null check. The id's hash is weighted by 31 before the
        // result's hash is added.
        return this.result.hashCode() + (Long.hashCode(this.mediaFileId) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PrepareResult(mediaFileId=");
        sb.append(this.mediaFileId);
        sb.append(", result=");
        return StringBuilderHelper.finishString(sb, this.result, ')');
    }
}
