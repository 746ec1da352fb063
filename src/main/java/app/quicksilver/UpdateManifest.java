/*
 * Holds one update manifest: the target client, an optional channel, the version name, an optional
 * explicit version code, the download URL, a SHA-256 digest and optional release notes. Its
 * constructor takes the presence bitmask from UpdateManifestSerializer and turns absent optional
 * fields into null. UpdateChecker.checkManifest then judges the result.
 */
package app.quicksilver;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UpdateManifest {
    public static final UpdateManifestCompanion Companion = new UpdateManifestCompanion();
    public final String client;
    public final String channel;
    public final String version;
    public final Long versionCode;
    public final String url;
    public final String sha256;
    public final String releaseNotes;

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateManifest)) {
            return false;
        }
        UpdateManifest updateManifest = (UpdateManifest) o;
        return Intrinsics.areEqual(this.client, updateManifest.client) && Intrinsics.areEqual(this.channel, updateManifest.channel) && Intrinsics.areEqual(this.version, updateManifest.version) && Intrinsics.areEqual(this.versionCode, updateManifest.versionCode) && Intrinsics.areEqual(this.url, updateManifest.url) && Intrinsics.areEqual(this.sha256, updateManifest.sha256) && Intrinsics.areEqual(this.releaseNotes, updateManifest.releaseNotes);
    }

    public final int hashCode() {
        // client is a required string and is hashed without a null check; channel, versionCode and
        // releaseNotes add 0 when null.
        int result = this.client.hashCode() * 31;
        String channel = this.channel;
        int withVersion = StringBuilderHelper.addHashCode((result + (channel == null ? 0 : channel.hashCode())) * 31, 31, this.version);
        Long versionCode = this.versionCode;
        int withSha256 = StringBuilderHelper.addHashCode(StringBuilderHelper.addHashCode((withVersion + (versionCode == null ? 0 : versionCode.hashCode())) * 31, 31, this.url), 31, this.sha256);
        String releaseNotes = this.releaseNotes;
        return withSha256 + (releaseNotes != null ? releaseNotes.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateManifest(client=");
        sb.append(this.client);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(", releaseNotes=");
        return StringBuilderHelper.appendAndClose(sb, this.releaseNotes, ')');
    }

    /**
     * seen has bit 1 << i for element i of the serializer's descriptor: 1 client, 2 channel, 4
     * version, 8 versionCode, 16 url, 32 sha256, 64 releaseNotes.
     */
    public UpdateManifest(int seen, String client, String channel, String version, Long versionCode, String url, String sha256, String releaseNotes) {
        // client, version, url and sha256 are required
        if (53 != (seen & 53)) {
            // 53 is 1 + 4 + 16 + 32; a manifest that lacks any of those four fields never gets
            // built.
            PluginExceptionsKt.throwMissingFieldException(seen, 53, UpdateManifestSerializer.instance.getDescriptor());
            throw null;
        }
        this.client = client;
        // Example: seen = 53 leaves channel, versionCode and releaseNotes null; a field sent as an
        // explicit JSON null sets its bit but still stores null.
        if ((seen & 2) == 0) {
            this.channel = null;
        } else {
            this.channel = channel;
        }
        this.version = version;
        if ((seen & 8) == 0) {
            this.versionCode = null;
        } else {
            this.versionCode = versionCode;
        }
        this.url = url;
        this.sha256 = sha256;
        if ((seen & 64) == 0) {
            this.releaseNotes = null;
        } else {
            this.releaseNotes = releaseNotes;
        }
    }

}
