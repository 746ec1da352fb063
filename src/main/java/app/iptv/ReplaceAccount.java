package app.iptv;

import checks.NullChecks;

/**
 * Wraps an account to be replaced.
 */
public final class ReplaceAccount {
    public final Account account;

    public ReplaceAccount(Account account) {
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
        Account that_ = ((ReplaceAccount) other).account;
        if (!NullChecks.same(this.account, that_)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // account must be non-null here, although equals tolerates null.
        return this.account.hashCode();
    }

    @Override
    public final String toString() {
        return "Replace(account=" + this.account + ")";
    }
}
