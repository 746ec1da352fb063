/*
 * Reads and writes ServerInfo through kotlinx.serialization using a five-element descriptor built
 * once in the static block. deserialize collects values by element index, together with a presence
 * mask, and passes both to the ServerInfo constructor. That constructor rejects a missing name or
 * version and defaults the rest. serialize always writes name and version, and writes an optional
 * element only when it differs from its default. Every method takes the map serializers from
 * ServerInfo.serializers, so the lazy holders are shared with the model class.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Lazy;
import java.util.Map;

public final class ServerInfoSerializer implements GeneratedSerializer {
    public static final ServerInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ServerInfoSerializer serverInfoSerializer = new ServerInfoSerializer();
        INSTANCE = serverInfoSerializer;
        // The count 5 must match the addElement calls below. Their order sets indices 0–4, which
        // every method here relies on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ServerInfo", serverInfoSerializer, 5);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("version", false);
        // Elements 2–4 are marked optional, in line with the defaults ServerInfo fills when their
        // bits are clear.
        pluginGeneratedSerialDescriptor.addElement("apiContractVersion", true);
        pluginGeneratedSerialDescriptor.addElement("minClientVersion", true);
        pluginGeneratedSerialDescriptor.addElement("diagnostics", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = valueDecoder.beginStructure(serialDescriptor);
        Lazy[] lazyHolderArr = ServerInfo.serializers;
        String str = null;
        String str2 = null;
        Map map = null;
        Map map2 = null;
        // Element n sets bit 2^n. For example, reading name, version and diagnostics gives 1|2|16
        // = 19.
        int i = 0;
        String str3 = null;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 signals the end of the structure. Any index other than 0–4 raises
            // UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    throw new UnknownFieldException(decodeElementIndex);
                                }
                                // The map serializer comes from shared lazy slot 4 and is created
                                // on first access. map2 is passed as the previous value for
                                // decoders that merge repeated elements.
                                map2 = (Map) beginStructure.decodeSerializableElement(serialDescriptor, 4, (KSerializer) lazyHolderArr[4].getValue(), map2);
                                i |= 16;
                            } else {
                                map = (Map) beginStructure.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyHolderArr[3].getValue(), map);
                                i |= 8;
                            }
                        } else {
                            // A JSON null still sets bit 4, so ServerInfo keeps the null it read,
                            // which equals its default anyway.
                            str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str2);
                            i |= 4;
                        }
                    } else {
                        str3 = beginStructure.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // str3 is version (element 1) and str2 is apiContractVersion (element 2). They are passed
        // in the constructor's parameter order.
        return new ServerInfo(i, str, str3, str2, map, map2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * An optional element is skipped when it is null or equals EmptyMap.INSTANCE, unless
     * beginStructure.shouldEncodeElementDefault(...) returns true. ServerInfo substitutes those same values when their bits
     * are clear, so a skipped element decodes back to an equal value.
     */
    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        ServerInfo serverInfo = (ServerInfo) obj;
        Intrinsics.checkNotNullParameter(serverInfo, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = valueEncoder.beginStructure(serialDescriptor);
        Lazy[] lazyHolderArr = ServerInfo.serializers;
        String str = serverInfo.name;
        beginStructure.encodeStringElement(serialDescriptor, 0, str);
        String str2 = serverInfo.version;
        beginStructure.encodeStringElement(serialDescriptor, 1, str2);
        String str3 = serverInfo.apiContractVersion;
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || str3 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
        }
        Map map = serverInfo.minClientVersion;
        // Intrinsics.areEqual uses Map.equals, so any empty map is skipped, not only
        // EmptyMap.INSTANCE. It decodes back as an equal empty map.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(map, MapsKt.emptyMap())) {
            beginStructure.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyHolderArr[3].getValue(), map);
        }
        Map map2 = serverInfo.diagnostics;
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(map2, MapsKt.emptyMap())) {
            beginStructure.encodeSerializableElement(serialDescriptor, 4, (KSerializer) lazyHolderArr[4].getValue(), map2);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyHolderArr = ServerInfo.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 2 wraps StringSerializer with getNullable because apiContractVersion may be null.
        // Reading slots 3 and 4 forces the lazy map serializers to be created.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) lazyHolderArr[3].getValue(), (KSerializer) lazyHolderArr[4].getValue()};
    }
}
