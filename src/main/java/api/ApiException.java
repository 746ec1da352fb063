/*
 * Unchecked exception that carries an optional status code, error code and retry delay along with
 * the message and cause. The three shorter constructors all delegate to the masked one: bit 8 of
 * the mask drops the cause and bit 16 drops the retry delay.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends RuntimeException {
    public final Integer retryAfterSeconds;
    public final Integer statusCode;
    public final String errorCode;

    // Bits of i mark arguments left at their defaults
    public ApiException(String str, Integer num, String str2, Throwable th, Integer num2, int i) {
        // The cause goes to the superclass constructor, so it has to be chosen inline here, before
        // the message null check runs.
        super(str, (i & 8) != 0 ? null : th);
        Intrinsics.checkNotNullParameter(str, "message");
        this.statusCode = num;
        this.errorCode = str2;
        this.retryAfterSeconds = (i & 16) != 0 ? null : num2;
    }

    public ApiException(String str, Integer num, String str2) {
        // 24 is 8 | 16, so both the cause and retryAfterSeconds come out null.
        this(str, num, str2, null, null, 24);
    }

    public ApiException(String str, Integer num, String str2, Throwable th) {
        // 16 clears only retryAfterSeconds, so the given cause is kept.
        this(str, num, str2, th, null, 16);
    }

    public ApiException(String str, Integer num, String str2, Throwable th, Integer num2) {
        this(str, num, str2, th, num2, 0);
    }
}
