/*
 * Holds an accepted update: the manifest together with the version code it was judged by, with
 * value equality over both fields.
 */
package app.quicksilver;

import kotlin.jvm.internal.Intrinsics;

public final class Accept implements UpdateResult {
    public final UpdateManifest manifest;
    public final long versionCode;

    public Accept(UpdateManifest updateManifest, long versionCode) {
        this.manifest = updateManifest;
        this.versionCode = versionCode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Accept)) {
            return false;
        }
        Accept accept = (Accept) other;
        return Intrinsics.areEqual(this.manifest, accept.manifest) && this.versionCode == accept.versionCode;
    }

    /**
     * Folds the manifest in as 31 times its hash plus the version code's hash, so pairs that
     * equals accepts always hash alike.
     */
    public final int hashCode() {
        return Long.hashCode(this.versionCode) + (this.manifest.hashCode() * 31);
    }

    public final String toString() {
        return "Accept(manifest=" + this.manifest + ", versionCode=" + this.versionCode + ")";
    }
}
