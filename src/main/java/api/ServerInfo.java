/*
 * Immutable server description read through kotlinx.serialization: name and version are required,
 * while apiContractVersion and two maps are optional. The constructor takes ServerInfoSerializer's
 * presence mask and fills defaults for absent elements. The serializer skips writing those same
 * defaults, so values survive a round trip. The static serializers array holds lazily built map
 * serializers that ServerInfoSerializer reads.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.dispatch.StringBuilderHelper;
import java.util.Map;

public final class ServerInfo {
    public static final ServerInfoCompanion Companion = new ServerInfoCompanion();
    public static final Lazy[] serializers;
    public final String apiContractVersion;
    public final Map diagnostics;
    public final Map minClientVersion;
    public final String name;
    public final String version;

    static {
        SerializerFactory serializerFactory = new SerializerFactory(0);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 3 and 4 hold the serializers for minClientVersion and diagnostics, made on first
        // use by SerializerFactory 0 and 1. Slots 0–2 are null because those elements use
        // StringSerializer directly.
        serializers = new Lazy[]{null, null, null, LazyKt.lazy(lazyMode, serializerFactory), LazyKt.lazy(lazyMode, new SerializerFactory(1))};
    }

    /**
     * Mask 3 requires name and version. An absent apiContractVersion becomes null, and absent maps
     * become EmptyMap.INSTANCE. For example, i = 7 keeps apiContractVersion and defaults both maps.
     */
    public ServerInfo(int i, String str, String str2, String str3, Map map, Map map2) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, ServerInfoSerializer.INSTANCE.getDescriptor());
            // Not reached, because throwMissingFieldException throws for a missing name or
            // version.
            throw null;
        }
        this.name = str;
        this.version = str2;
        if ((i & 4) == 0) {
            this.apiContractVersion = null;
        } else {
            this.apiContractVersion = str3;
        }
        if ((i & 8) == 0) {
            this.minClientVersion = MapsKt.emptyMap();
        } else {
            this.minClientVersion = map;
        }
        if ((i & 16) == 0) {
            this.diagnostics = MapsKt.emptyMap();
        } else {
            this.diagnostics = map2;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerInfo)) {
            return false;
        }
        ServerInfo serverInfo = (ServerInfo) obj;
        return Intrinsics.areEqual(this.name, serverInfo.name) && Intrinsics.areEqual(this.version, serverInfo.version) && Intrinsics.areEqual(this.apiContractVersion, serverInfo.apiContractVersion) && Intrinsics.areEqual(this.minClientVersion, serverInfo.minClientVersion) && Intrinsics.areEqual(this.diagnostics, serverInfo.diagnostics);
    }

    public final int hashCode() {
        String str = this.apiContractVersion;
        // Combines the fields in declaration order with multiplier 31, and a null
        // apiContractVersion counts as 0. The maps use Map.hashCode, so entry order does not
        // matter.
        return this.diagnostics.hashCode() + ((this.minClientVersion.hashCode() + ((StringBuilderHelper.combineHash(this.name.hashCode() * 31, 31, this.version) + (str == null ? 0 : str.hashCode())) * 31)) * 31);
    }

    public final String toString() {
        return "ServerInfo(name=" + this.name + ", version=" + this.version + ", apiContractVersion=" + this.apiContractVersion + ", minClientVersion=" + this.minClientVersion + ", diagnostics=" + this.diagnostics + ')';
    }
}
