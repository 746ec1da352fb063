/*
 * Value pair of an ApiClient and an account key, compared, hashed and printed field by field, so
 * two instances with equal fields behave as the same key in equals-based collections.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
/** An api client together with the account key it is bound to. */
public final class BoundApi2 {
    public BoundApi2(ApiClient api, String accountKey) {
        this.api = api;
        this.accountKey = accountKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundApi2)) {
            return false;
        }
        BoundApi2 boundApi2 = (BoundApi2) obj;
        if (!Intrinsics.areEqual(this.api, boundApi2.api)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountKey, boundApi2.accountKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines api's hash times 31 with accountKey's hash. Unlike equals, this dereferences
        // both fields, so neither may be null when hashCode is called.
        return this.accountKey.hashCode() + (this.api.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Bound(api=").append(this.api).append(", accountKey=").append(this.accountKey).append(')').toString();
    }

    public final ApiClient api;
    public final String accountKey;
}
