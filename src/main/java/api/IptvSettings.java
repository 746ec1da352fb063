/*
 * Holds the enabled flag and four optional strings: playlist URL, username, password and EPG URL.
 * The mask constructor requires enabled and leaves absent strings null. equals and hashCode cover
 * all five fields, while toString shows only enabled, so the URLs and credentials never appear in
 * string output.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IptvSettings {
    public static final IptvSettingsCompanion Companion = new IptvSettingsCompanion();
    public final boolean enabled;
    public final String playlistUrl;
    public final String username;
    public final String password;
    public final String epgUrl;

    /**
     * Mask bits: 1 enabled, 2 playlistUrl, 4 username, 8 password, 16 epgUrl. For example, i = 5
     * keeps enabled and username and nulls the other three strings. Without bit 1 construction
     * fails.
     */
    public IptvSettings(int i, boolean z, String str, String str2, String str3, String str4) {
        if (1 != (i & 1)) {
            // throwMissingFieldException throws, so the following throw null is never reached.
            PluginExceptionsKt.throwMissingFieldException(i, 1, IptvSettingsSerializer.instance.getDescriptor());
            throw null;
        }
        this.enabled = z;
        if ((i & 2) == 0) {
            this.playlistUrl = null;
        } else {
            this.playlistUrl = str;
        }
        if ((i & 4) == 0) {
            this.username = null;
        } else {
            this.username = str2;
        }
        if ((i & 8) == 0) {
            this.password = null;
        } else {
            this.password = str3;
        }
        if ((i & 16) == 0) {
            this.epgUrl = null;
        } else {
            this.epgUrl = str4;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IptvSettings)) {
            return false;
        }
        IptvSettings iptvSettings = (IptvSettings) obj;
        if (this.enabled != iptvSettings.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlistUrl, iptvSettings.playlistUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, iptvSettings.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, iptvSettings.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgUrl, iptvSettings.epgUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual fold with a multiplier of 31, with a null string contributing 0. This
        // keeps hashCode consistent with the null-tolerant equals above.
        int hash = Boolean.hashCode(this.enabled) * 31;
        String str = this.playlistUrl;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.username;
        int hash3 = (hash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.password;
        int hash4 = (hash3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.epgUrl;
        return hash4 + (str4 != null ? str4.hashCode() : 0);
    }

    public final String toString() {
        // The four strings are replaced by a fixed marker.
        return "IptvSettings(enabled=" + this.enabled + ", [redacted])";
    }
}
