/*
 * Wraps a single required ApiError. The seen0 constructor throws MissingFieldException unless bit
 * 1 is set, and equality and hashing delegate to the wrapped error.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class ErrorEnvelope {
    public static final ErrorEnvelopeCompanion Companion = new ErrorEnvelopeCompanion();
    public final ApiError error;

    public ErrorEnvelope(int seen0, ApiError error) {
        // ErrorEnvelopeSerializer passes 1 when error was decoded and 0 when the input lacked it.
        // A value of 0 gives 0 & 1 = 0, which reaches the throw.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ErrorEnvelopeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.error = error;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorEnvelope)) {
            return false;
        }
        ErrorEnvelope other = (ErrorEnvelope) obj;
        return Intrinsics.areEqual(this.error, other.error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "ErrorEnvelope(error=" + this.error + ')';
    }
}
