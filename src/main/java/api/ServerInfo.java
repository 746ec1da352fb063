package api;

import app.dispatch.StringBuilderHelper;
import java.util.Map;

public final class ServerInfo {
    public static final ServerInfoCompanion Companion = new ServerInfoCompanion();
    public static final O4.h[] serializers;
    public final String apiContractVersion;
    public final Map diagnostics;
    public final Map minClientVersion;
    public final String name;
    public final String version;

    static {
        SerializerFactory serializerFactory = new SerializerFactory(0);
        O4.i_2 lazyMode = O4.i_2.PUBLICATION;
        // Indexed by element. Only minClientVersion (3) and diagnostics (4) have entries, each
        // built from its own SerializerFactory.
        serializers = new O4.h[]{null, null, null, O4.a_2.c(lazyMode, serializerFactory), O4.a_2.c(lazyMode, new SerializerFactory(1))};
    }

    /**
     * Mask 3 requires name and version. An absent apiContractVersion becomes null, and absent maps
     * become P4.v_2.k. For example, i = 7 keeps apiContractVersion and defaults both maps.
     */
    public ServerInfo(int i, String str, String str2, String str3, Map map, Map map2) {
        if (3 != (i & 3)) {
            J5.O_2.e(i, 3, ServerInfoSerializer.INSTANCE.d());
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
            this.minClientVersion = P4.v_2.k;
        } else {
            this.minClientVersion = map;
        }
        if ((i & 16) == 0) {
            this.diagnostics = P4.v_2.k;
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
        return f5.j_2.a(this.name, serverInfo.name) && f5.j_2.a(this.version, serverInfo.version) && f5.j_2.a(this.apiContractVersion, serverInfo.apiContractVersion) && f5.j_2.a(this.minClientVersion, serverInfo.minClientVersion) && f5.j_2.a(this.diagnostics, serverInfo.diagnostics);
    }

    public final int hashCode() {
        String str = this.apiContractVersion;
        // name, version and both maps are dereferenced, so none may be null. A null
        // apiContractVersion counts as 0.
        return this.diagnostics.hashCode() + ((this.minClientVersion.hashCode() + ((StringBuilderHelper.combineHash(this.name.hashCode() * 31, 31, this.version) + (str == null ? 0 : str.hashCode())) * 31)) * 31);
    }

    public final String toString() {
        return "ServerInfo(name=" + this.name + ", version=" + this.version + ", apiContractVersion=" + this.apiContractVersion + ", minClientVersion=" + this.minClientVersion + ", diagnostics=" + this.diagnostics + ')';
    }
}
