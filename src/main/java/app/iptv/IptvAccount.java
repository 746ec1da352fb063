/*
 * Serializable account record with server, username, password and a list of formats. The
 * constructor taking a bit mask is the deserialization path: bits 1, 2 and 4 mark the required
 * strings as seen, and bit 8 marks formats. When formats is absent it defaults to a single "ts"
 * entry. copy$default rebuilds an instance, changing at most server and formats. toString prints
 * no field values.
 */
package app.iptv;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.util.ListInitializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IptvAccount {
    public static final IptvAccountCompanion Companion = new IptvAccountCompanion();
    /**
     * Serializers per element, index-aligned with the descriptor. Only formats at index 3 has one,
     * built lazily by ListInitializer in PUBLICATION mode, which allows concurrent initialisation
     * but publishes one value.
     */
    public static final Lazy[] childSerializers;
    public final String server;
    public final String username;
    public final String password;
    public final List formats;

    static {
        ListInitializer listInitializer = new ListInitializer(23);
        childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, listInitializer)};
    }

    public IptvAccount(int seenFields, String server, String username, String password, List formats) {
        // 7 is the three required bits. For example, mask 0b1011 (server, username, formats) lacks
        // password and throws, with the descriptor used to report the missing fields.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, IptvAccountSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.server = server;
        this.username = username;
        this.password = password;
        // Bit 8 clear means formats was absent from the input, so the default list is used.
        if ((seenFields & 8) == 0) {
            this.formats = CollectionsKt.listOf("ts");
            return;
        }
        this.formats = formats;
    }

    /**
     * Direct constructor with no defaults and no checks.
     */
    public IptvAccount(String server, String username, String password, List formats) {
        this.server = server;
        this.username = username;
        this.password = password;
        this.formats = formats;
    }

    /**
     * Mask bit 1 keeps the current server and bit 8 keeps the current formats; username and
     * password are always copied. For example, mask 1 with a new list replaces only formats.
     */
    public static IptvAccount copy$default(IptvAccount iptvAccount, String server, List formats, int mask) {
        if ((mask & 1) != 0) {
            server = iptvAccount.server;
        }
        String username = iptvAccount.username;
        String password = iptvAccount.password;
        if ((mask & 8) != 0) {
            formats = iptvAccount.formats;
        }
        // The checks run after the defaults are filled in, so a null passed for a masked-out
        // parameter is accepted.
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(formats, "formats");
        return new IptvAccount(server, username, password, formats);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IptvAccount)) {
            return false;
        }
        IptvAccount other = (IptvAccount) object;
        if (!Intrinsics.areEqual(this.server, other.server)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, other.password)) {
            return false;
        }
        return Intrinsics.areEqual(this.formats, other.formats);
    }

    @Override
    public final int hashCode() {
        return ((this.server.hashCode() * 31 + this.username.hashCode()) * 31 + this.password.hashCode()) * 31 + this.formats.hashCode();
    }

    @Override
    public final String toString() {
        // Leaves out every field so credentials never appear through toString.
        return "IptvAccount([redacted])";
    }
}
