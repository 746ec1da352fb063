/*
 * Pairs a channel content Uri with its browsable flag. Two instances are equal only when both the
 * Uri and the flag match, and hashCode and toString are built from the same two fields.
 */
package app.channel;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;

public final class ExistingChannel {
    public final Uri uri;
    public final boolean browsable;

    public ExistingChannel(boolean browsable, Uri uri) {
        this.uri = uri;
        this.browsable = browsable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExistingChannel)) {
            return false;
        }
        ExistingChannel existingChannel = (ExistingChannel) obj;
        if (!Intrinsics.areEqual(this.uri, existingChannel.uri)) {
            return false;
        }
        return this.browsable == existingChannel.browsable;
    }

    @Override
    public final int hashCode() {
        // Computes uri.hashCode() * 31 plus the Boolean hash, which keeps it consistent with
        // equals; a null uri makes this throw NullPointerException.
        return Boolean.hashCode(this.browsable) + (this.uri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExistingChannel(uri=");
        sb.append(this.uri);
        sb.append(", browsable=");
        return StringBuilderHelper.finishBoolean(sb, this.browsable, ')');
    }
}
