/*
 * Pairs an ApiClient with an account key into an immutable value whose equality, hash and text all
 * cover both fields.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class Bound {
    public final ApiClient api;
    public final String accountKey;
    /**
     * Both arguments must be non-null, and checkNotNullParameter throws before any field is set.
     */
    public Bound(ApiClient api, String accountKey) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        this.api = api;
        this.accountKey = accountKey;
    }
    @Override public String toString() { return "Bound(api=" + this.api + ", accountKey=" + this.accountKey + ')'; }
    @Override public int hashCode() {
        // Combines the two field hashes as api*31 + key, over the same fields that equals
        // compares.
        int result = this.api.hashCode();
        result = result * 31 + this.accountKey.hashCode();
        return result;
    }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Bound)) return false;
        Bound o = (Bound) other;
        if (!Intrinsics.areEqual(this.api, o.api)) return false;
        if (!Intrinsics.areEqual(this.accountKey, o.accountKey)) return false;
        return true;
    }
}
