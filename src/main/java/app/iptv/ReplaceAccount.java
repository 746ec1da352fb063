/*
 * Value wrapper around one account, compared and hashed by that account alone and printed as
 * Replace(account=...).
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;

public final class ReplaceAccount {
    public final IptvAccount account;

    public ReplaceAccount(IptvAccount account) {
        this.account = account;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplaceAccount)) {
            return false;
        }
        IptvAccount that_ = ((ReplaceAccount) other).account;
        if (!Intrinsics.areEqual(this.account, that_)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes straight from the account, consistent with equals comparing only that
        // field.
        return this.account.hashCode();
    }

    @Override
    public final String toString() {
        return "Replace(account=" + this.account + ")";
    }
}
