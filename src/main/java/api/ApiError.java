/*
 * Holds an error reply with a required code and message and an optional fallbackLevel. Its only
 * constructor takes a seenFields bitmask of decoded fields and reports missing ones against
 * ApiErrorSerializer's descriptor. Equality, hashing and the text form cover all three fields, and
 * an absent fallbackLevel counts as null.
 */
package api;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ApiError {
    public static final ApiErrorCompanion Companion = new ApiErrorCompanion();
    public final String code;
    public final Integer fallbackLevel;
    public final String message;

    /**
     * Bit 1 of seenFields marks code, bit 2 message and bit 4 fallbackLevel; for example
     * seenFields 3 keeps both strings and leaves fallbackLevel null, while seenFields 6 lacks code
     * and throws MissingFieldException.
     */
    public ApiError(int seenFields, String code, String message, Integer fallbackLevel) {
        // code and message are required; fallbackLevel is optional.
        if ((seenFields & 3) == 3) {
            this.code = code;
            this.message = message;
            if ((seenFields & 4) == 0) {
                this.fallbackLevel = null;
            } else {
                this.fallbackLevel = fallbackLevel;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ApiErrorSerializer.INSTANCE.getDescriptor());
            // Not reached, because the call above throws; it ends this branch so no final field is
            // left unassigned.
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) obj;
        return Intrinsics.areEqual(this.code, apiError.code) && Intrinsics.areEqual(this.message, apiError.message) && Intrinsics.areEqual(this.fallbackLevel, apiError.fallbackLevel);
    }

    @Override
    public int hashCode() {
        int hash = StringBuilderHelper.hashCombine(this.code.hashCode() * 31, 31, this.message);
        Integer fallbackLevel = this.fallbackLevel;
        return hash + (fallbackLevel == null ? 0 : fallbackLevel.hashCode());
    }

    @Override
    public String toString() {
        return "ApiError(code=" + this.code + ", message=" + this.message + ", fallbackLevel=" + this.fallbackLevel + ")";
    }
}
