/*
 * Immutable snapshot of one session: its API client, its nullable token and the generation number
 * that SessionManager2 assigned when it published the snapshot.
 */
package app.quicksilver;

import api.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class SessionState {
    public final ApiClient api;
    public final String token;
    public final long generation;

    public SessionState(ApiClient apiClient, String token, long generation) {
        this.api = apiClient;
        this.token = token;
        this.generation = generation;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionState)) {
            return false;
        }
        SessionState sessionState = (SessionState) o;
        // Generation is compared too, so snapshots from different setSession calls never compare
        // equal.
        if (Intrinsics.areEqual(this.api, sessionState.api) && Intrinsics.areEqual(this.token, sessionState.token) && this.generation == sessionState.generation) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Dereferences api, so hashing needs a non-null client; SessionManager2 always builds one
        // through createApi.
        int result = this.api.hashCode() * 31;
        String token = this.token;
        int withToken = (result + (token == null ? 0 : token.hashCode())) * 31;
        return Long.hashCode(this.generation) + withToken;
    }

    public final String toString() {
        return "SessionState(api=" + this.api + ", token=" + this.token + ", generation=" + this.generation + ")";
    }
}
