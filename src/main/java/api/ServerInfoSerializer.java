package api;

import java.util.Map;

/**
 * Serializer for ServerInfo with five elements. Indices 0–4 are name, version, apiContractVersion,
 * minClientVersion and diagnostics, in the order registered below.
 */
public final class ServerInfoSerializer implements J5.x_2 {
    public static final ServerInfoSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        ServerInfoSerializer serverInfoSerializer = new ServerInfoSerializer();
        INSTANCE = serverInfoSerializer;
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.ServerInfo", serverInfoSerializer, 5);
        pluginGeneratedSerialDescriptor.l("name", false);
        pluginGeneratedSerialDescriptor.l("version", false);
        // Elements 2–4 are registered with true and may be absent from the input. Name and version
        // are registered with false.
        pluginGeneratedSerialDescriptor.l("apiContractVersion", true);
        pluginGeneratedSerialDescriptor.l("minClientVersion", true);
        pluginGeneratedSerialDescriptor.l("diagnostics", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Elements may arrive in any order. Each one read sets bit 1<<index in i. ServerInfo checks i,
     * so a missing name or version fails there, not here.
     */
    @Override
    public final Object c(I5.c_2 valueDecoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 beginStructure = valueDecoder.a(serialDescriptor);
        O4.h[] lazyHolderArr = ServerInfo.serializers;
        String str = null;
        String str2 = null;
        Map map = null;
        Map map2 = null;
        int i = 0;
        String str3 = null;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    // Any index outside 0–4 ends decoding with an exception.
                                    throw new F5.f_2(decodeElementIndex);
                                }
                                map2 = (Map) beginStructure.p(serialDescriptor, 4, (F5.a_2) lazyHolderArr[4].getValue(), map2);
                                i |= 16;
                            } else {
                                map = (Map) beginStructure.p(serialDescriptor, 3, (F5.a_2) lazyHolderArr[3].getValue(), map);
                                i |= 8;
                            }
                        } else {
                            str2 = (String) beginStructure.u(serialDescriptor, 2, J5.c0_2.a, str2);
                            i |= 4;
                        }
                    } else {
                        // The locals are named out of order: str3 holds version and str2 holds
                        // apiContractVersion. The constructor call below takes them by position.
                        str3 = beginStructure.e(serialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    str = beginStructure.e(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.b(serialDescriptor);
        return new ServerInfo(i, str, str3, str2, map, map2);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    /**
     * An optional element is skipped when it is null or equals P4.v_2.k, unless
     * beginStructure.z(...) returns true. ServerInfo substitutes those same values when their bits
     * are clear, so a skipped element decodes back to an equal value.
     */
    @Override
    public final void a(I5.d_2 valueEncoder, Object obj) {
        ServerInfo serverInfo = (ServerInfo) obj;
        f5.j_2.e(serverInfo, "value");
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 beginStructure = valueEncoder.a(serialDescriptor);
        O4.h[] lazyHolderArr = ServerInfo.serializers;
        String str = serverInfo.name;
        beginStructure.s(serialDescriptor, 0, str);
        String str2 = serverInfo.version;
        beginStructure.s(serialDescriptor, 1, str2);
        String str3 = serverInfo.apiContractVersion;
        if (beginStructure.z(serialDescriptor) || str3 != null) {
            beginStructure.n(serialDescriptor, 2, J5.c0_2.a, str3);
        }
        Map map = serverInfo.minClientVersion;
        if (beginStructure.z(serialDescriptor) || !f5.j_2.a(map, P4.v_2.k)) {
            beginStructure.d(serialDescriptor, 3, (F5.a_2) lazyHolderArr[3].getValue(), map);
        }
        Map map2 = serverInfo.diagnostics;
        if (beginStructure.z(serialDescriptor) || !f5.j_2.a(map2, P4.v_2.k)) {
            beginStructure.d(serialDescriptor, 4, (F5.a_2) lazyHolderArr[4].getValue(), map2);
        }
        beginStructure.b(serialDescriptor);
    }

    /**
     * Child serializers are listed in element order. Entries 3 and 4 come from the same
     * ServerInfo.serializers slots that the decoder and encoder use.
     */
    @Override
    public final F5.a_2[] b() {
        O4.h[] lazyHolderArr = ServerInfo.serializers;
        J5.c0_2 stringSerializer = J5.c0_2.a;
        return new F5.a_2[]{stringSerializer, stringSerializer, e2.d_2.p(stringSerializer), (F5.a_2) lazyHolderArr[3].getValue(), (F5.a_2) lazyHolderArr[4].getValue()};
    }
}
