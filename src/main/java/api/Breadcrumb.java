/*
 * Immutable breadcrumb record with value-based equality, hashing and text form, plus two
 * constructors: a direct one and a mask-checking one used when decoding with BreadcrumbSerializer.
 * On decode, at and event are required and value defaults to null when it is absent.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
/**
 * One breadcrumb: when it happened, the event name and an optional value.
 */
public final class Breadcrumb {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Breadcrumb)) {
            return false;
        }
        Breadcrumb breadcrumb = (Breadcrumb) obj;
        // Intrinsics.areEqual treats two nulls as equal, so breadcrumbs without a value match each
        // other.
        if (!Intrinsics.areEqual(this.at, breadcrumb.at)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, breadcrumb.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, breadcrumb.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = StringBuilderHelper.hashCombine(this.at.hashCode() * 31, 31, this.event);
        String str = this.value;
        // A null value contributes 0, which agrees with equals treating two null values as equal.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.finish(new StringBuilder("Breadcrumb(at=").append(this.at).append(", event=").append(this.event).append(", value="), this.value, ')');
    }

    // Deserialization constructor: bit n of serial$$seen marks element n as present.
    public Breadcrumb(int serial$$seen, String at, String event, String value) {
        // Mask 3 requires bits 0 and 1 (at and event). For example, serial$$seen = 5 (at and value
        // only) gives 5 & 3 = 1 and falls through to the missing-field error.
        if ((serial$$seen & 3) == 3) {
            this.at = at;
            this.event = event;
            // A clear bit 2 means value never appeared in the input, so it takes its default,
            // null.
            if ((serial$$seen & 4) == 0) {
                this.value = null;
                return;
            } else {
                this.value = value;
                return;
            }
        }
        // Reports the required bits from mask 3 that are missing, using the descriptor's element
        // names. The throw null after it also keeps the final fields unassigned on this path.
        PluginExceptionsKt.throwMissingFieldException(serial$$seen, 3, BreadcrumbSerializer.instance.getDescriptor());
        throw null;
    }

    /**
     * Direct constructor with no presence checks; value may be null.
     */
    public Breadcrumb(String at, String event, String value) {
        this.at = at;
        this.event = event;
        this.value = value;
    }

    public final String at;
    public final String event;
    public final String value;
    public static final BreadcrumbCompanion Companion = new BreadcrumbCompanion();
}
