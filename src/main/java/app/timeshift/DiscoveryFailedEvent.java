/*
 * Immutable player event that pairs an IOException with a resolved flag; the constructor rejects a
 * null failure, and equals, hashCode and toString cover both fields in that order.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import strings.ToStringHelper;

public final class DiscoveryFailedEvent implements PlayerEvent {
    public final IOException failure;
    public final boolean resolved;

    public DiscoveryFailedEvent(IOException failure, boolean resolved) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        this.failure = failure;
        this.resolved = resolved;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // IOException keeps Throwable's identity equality, so two events are equal only when
            // they hold the very same exception instance and the same flag.
            return (obj instanceof DiscoveryFailedEvent)
                    && Intrinsics.areEqual(
                            this.failure, ((DiscoveryFailedEvent) obj).failure)
                    && this.resolved == ((DiscoveryFailedEvent) obj).resolved;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.resolved)
                + (this.failure.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DiscoveryFailed(failure=");
        sb.append(this.failure);
        sb.append(", resolved=");
        return ToStringHelper.finishBoolean(sb, this.resolved, ')');
    }
}
