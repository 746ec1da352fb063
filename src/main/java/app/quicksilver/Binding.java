/*
 * Describes one recorded binding: a process id, a timestamp, the optional server and account key,
 * and the app version name with an optional version code. It is a value type with field-wise
 * equality. Its second constructor takes deserialized data, where a bitmask tells which fields
 * were present.
 */
package app.quicksilver;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Binding {
    public static final BindingCompanion Companion = new BindingCompanion();
    public final int pid;
    public final long atMs;
    public final String server;
    public final String accountKey;
    public final String appVersion;
    public final Long appVersionCode;


    public Binding(int pid, long atMs, String server, String accountKey, String appVersion, Long appVersionCode) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.pid = pid;
        this.atMs = atMs;
        this.server = server;
        this.accountKey = accountKey;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Binding)) {
            return false;
        }
        Binding binding = (Binding) o;
        return this.pid == binding.pid && this.atMs == binding.atMs && Intrinsics.areEqual(this.server, binding.server) && Intrinsics.areEqual(this.accountKey, binding.accountKey) && Intrinsics.areEqual(this.appVersion, binding.appVersion) && Intrinsics.areEqual(this.appVersionCode, binding.appVersionCode);
    }

    public final int hashCode() {
        // Chains the fields in declaration order with multiplier 31, and nullable fields add 0
        // when null, so hashing covers the same fields that equals compares.
        int hash = DataStringUtils.addHashCode(Integer.hashCode(this.pid) * 31, 31, this.atMs);
        String server = this.server;
        int withServer = (hash + (server == null ? 0 : server.hashCode())) * 31;
        String accountKey = this.accountKey;
        int withAppVersion = StringBuilderHelper.addHashCode((withServer + (accountKey == null ? 0 : accountKey.hashCode())) * 31, 31, this.appVersion);
        Long appVersionCode = this.appVersionCode;
        return withAppVersion + (appVersionCode != null ? appVersionCode.hashCode() : 0);
    }

    public final String toString() {
        return "Binding(pid=" + this.pid + ", atMs=" + this.atMs + ", server=" + this.server + ", accountKey=" + this.accountKey + ", appVersion=" + this.appVersion + ", appVersionCode=" + this.appVersionCode + ")";
    }

    /**
     * seen has one bit per field in declaration order: 1 pid, 2 atMs, 4 server, 8 accountKey, 16
     * appVersion, 32 appVersionCode.
     */
    public Binding(int seen, int pid, long atMs, String server, String accountKey, String appVersion, Long appVersionCode) {
        // pid, atMs and appVersion are required
        if (19 != (seen & 19)) {
            // 19 is 1 + 2 + 16; if any of those bits is missing, the helper receives the whole
            // seen mask, the required mask and the serializer's descriptor, and no Binding is
            // built.
            PluginExceptionsKt.throwMissingFieldException(seen, 19, BindingSerializer.instance.getDescriptor());
            throw null;
        }
        this.pid = pid;
        this.atMs = atMs;
        // An absent optional field becomes null; for example, seen = 19 leaves server, accountKey
        // and appVersionCode null, while seen = 23 keeps server.
        if ((seen & 4) == 0) {
            this.server = null;
        } else {
            this.server = server;
        }
        if ((seen & 8) == 0) {
            this.accountKey = null;
        } else {
            this.accountKey = accountKey;
        }
        this.appVersion = appVersion;
        if ((seen & 32) == 0) {
            this.appVersionCode = null;
        } else {
            this.appVersionCode = appVersionCode;
        }
    }

}
