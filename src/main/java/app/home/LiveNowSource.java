/*
 * Value key made of a scope and an optional revision, compared and hashed by both fields.
 */
package app.home;

public final class LiveNowSource {
    public final String scope;
    public final Long revision;

    public LiveNowSource(String scope, Long revision) {
        this.scope = scope;
        this.revision = revision;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveNowSource)) {
            return false;
        }
        LiveNowSource liveNowSource = (LiveNowSource) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scope, liveNowSource.scope)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.revision, liveNowSource.revision)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.scope.hashCode() * 31;
        Long revision = this.revision;
        // A null revision contributes 0, so the hash is scope.hashCode() times 31; revision 5 adds
        // Long.hashCode of 5, which is 5.
        return hash + (revision == null ? 0 : revision.hashCode());
    }

    @Override
    public String toString() {
        return "LiveNowSource(scope=" + this.scope + ", revision=" + this.revision + ")";
    }
}
