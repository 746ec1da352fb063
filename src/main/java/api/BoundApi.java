package api;

import kotlin.jvm.internal.Intrinsics;
/** A concrete [ApiClient] paired with the generation it was bound at. */
public final class BoundApi {
    public final ApiClient api;
    public final long generation;

    /** @param api the API client bound at [generation].
         * @param generation the generation this api was bound at. */
    public BoundApi(ApiClient api, long generation) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BoundApi)) return false;
        BoundApi other = (BoundApi) obj;
        // Equality needs both the same api and the same generation. The same api bound at two
        // generations gives two distinct values.
        if (!Intrinsics.areEqual(this.api, other.api)) return false;
        return this.generation == other.generation;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so the two stay consistent.
        return (api.hashCode() * 31) + Long.hashCode(generation);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Bound(api=");
        sb.append(api);
        sb.append(", generation=");
        return sb.append(generation).append(')').toString();
    }
}
