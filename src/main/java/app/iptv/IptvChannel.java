/*
 * Describes one channel by id, name, category id, EPG id and logo. Equality and hashing cover all
 * five fields, but toString shows only the id. The mask constructor is where decoded data arrives:
 * IptvChannelSerializer records which fields it saw as bits, and this constructor checks that the
 * four required ones are present and falls back to "" when the logo is absent.
 */
package app.iptv;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class IptvChannel {
    public static final IptvChannelCompanion Companion = new IptvChannelCompanion();
    public final String id;
    public final String name;
    public final String categoryId;
    public final String epgId;
    public final String logo;

    public IptvChannel(String id, String name, String categoryId, String epgId, String logo) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.epgId = epgId;
        this.logo = logo;
    }

    /**
     * Only the id is printed, so two unequal channels with the same id print alike.
     */
    public String toString() {
        String str = this.id;
        return "IptvChannel(id=" + str + ")";
    }

    public int hashCode() {
        // All five fields are dereferenced, so none may be null when hashing.
        int result = this.id.hashCode();
        return (((((((result * 31) + this.name.hashCode()) * 31) + this.categoryId.hashCode()) * 31) + this.epgId.hashCode()) * 31) + this.logo.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IptvChannel)) {
            return false;
        }
        IptvChannel iptvChannel = (IptvChannel) other;
        if (!Intrinsics.areEqual(this.id, iptvChannel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, iptvChannel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, iptvChannel.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgId, iptvChannel.epgId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, iptvChannel.logo)) {
            return false;
        }
        return true;
    }

    // Deserialization constructor: the first four fields are required, the logo defaults to "".
    public IptvChannel(int seen0, String id, String name, String categoryId, String epgId, String logo) {
        // The low four bits stand for id, name, categoryId and epgId, and bit 16 stands for logo.
        // seen0 = 15 passes and stores "" as the logo. seen0 = 23 (logo present, epgId missing)
        // gives 23 & 15 = 7 and fails.
        if ((seen0 & 15) == 15) {
            this.id = id;
            this.name = name;
            this.categoryId = categoryId;
            this.epgId = epgId;
            if ((seen0 & 16) == 0) {
                this.logo = "";
                return;
            } else {
                this.logo = logo;
                return;
            }
        }
        // Reached when any required bit is clear. The helper throws; throw null only satisfies
        // definite assignment.
        PluginExceptionsKt.throwMissingFieldException(seen0, 15, IptvChannelSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
