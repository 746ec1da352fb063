/*
 * Immutable pair of an integer status and a string body, with value equality and hashing over both
 * fields.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class RawResponse {
    public final int status;
    public final String body;

    /**
     * Takes body before status, the reverse of the field order, so callers must pass arguments in
     * this order.
     */
    public RawResponse(String body, int status) {
        this.status = status;
        this.body = body;
    }

    @Override
    public String toString() {
        return "RawResponse(status=" + status + ", body=" + body + ')';
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(status);
        // body is hashed without a null check, while equals compares bodies through the null-safe
        // areEqual.
        result = (31 * result) + body.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RawResponse)) {
            return false;
        }
        RawResponse that = (RawResponse) other;
        if (this.status != that.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, that.body)) {
            return false;
        }
        return true;
    }
}
