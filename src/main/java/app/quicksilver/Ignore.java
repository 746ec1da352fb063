/*
 * Carries the reason an update manifest was turned down, as the rejecting counterpart of Accept;
 * two results are equal when their reasons are.
 */
package app.quicksilver;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Ignore implements UpdateResult {
    public final String reason;

    public Ignore(String reason) {
        // A null reason throws here, which lets hashCode and equals skip null checks.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ignore)) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, ((Ignore) other).reason);
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return StringBuilderHelper.appendAndClose(new StringBuilder("Ignore(reason="), this.reason, ')');
    }
}
