/*
 * Encodes and decodes ClientQuirk through kotlinx.serialization under the serial name set in the
 * descriptor, with seven elements that are all optional. serialize writes an element only when the
 * format asks for defaults or when the value differs from its default, so typical output omits
 * null strings, empty lists and an empty reason. deserialize reads elements in any order until the
 * decoder signals the end, records each index it sees as a bit, and hands the bits to
 * ClientQuirk's mask constructor. The list elements use serializers read lazily from
 * ClientQuirk.childSerializers at the same index as in the descriptor.
 */
package api;

import kotlin.collections.EmptyList;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ClientQuirkSerializer implements GeneratedSerializer {
    public static final ClientQuirkSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ClientQuirkSerializer clientQuirkSerializer = new ClientQuirkSerializer();
        INSTANCE = clientQuirkSerializer;
        // Element indices come from the addElement order below, and serialize, deserialize and
        // childSerializers all rely on them. The true flag marks each element optional, which is
        // why a missing element never fails decoding here.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ClientQuirk", clientQuirkSerializer, 7);
        pluginGeneratedSerialDescriptor.addElement("manufacturer", true);
        pluginGeneratedSerialDescriptor.addElement("models", true);
        pluginGeneratedSerialDescriptor.addElement("excludedVideoCodecs", true);
        pluginGeneratedSerialDescriptor.addElement("excludedAudioCodecs", true);
        pluginGeneratedSerialDescriptor.addElement("disabledPassthroughCodecs", true);
        pluginGeneratedSerialDescriptor.addElement("maxResolution", true);
        pluginGeneratedSerialDescriptor.addElement("reason", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ClientQuirk clientQuirk = (ClientQuirk) value;
        Intrinsics.checkNotNullParameter(clientQuirk, "value");
        String str = clientQuirk.reason;
        String str2 = clientQuirk.maxResolution;
        List list = clientQuirk.disabledPassthroughCodecs;
        List list2 = clientQuirk.excludedAudioCodecs;
        List list3 = clientQuirk.excludedVideoCodecs;
        List list4 = clientQuirk.models;
        String str3 = clientQuirk.manufacturer;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyHolderArr = ClientQuirk.childSerializers;
        // Null counts as the manufacturer default, so a null manufacturer is skipped unless
        // shouldEncodeElementDefault returns true for this format.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || str3 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str3);
        }
        // areEqual uses List.equals, so any empty list, not only EmptyList itself, counts as the
        // default and is left out; models of ["X"] would be written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(list4, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyHolderArr[1].getValue(), list4);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(list3, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazyHolderArr[2].getValue(), list3);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(list2, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyHolderArr[3].getValue(), list2);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(serialDescriptor, 4, (KSerializer) lazyHolderArr[4].getValue(), list);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str2);
        }
        // The default for reason is the empty string, so "" is omitted and any other text is
        // written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(str, "")) {
            beginStructure.encodeStringElement(serialDescriptor, 6, str);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyHolderArr = ClientQuirk.childSerializers;
        // The order must match the descriptor. Indices 0 and 5 wrap the string serializer as
        // nullable, index 6 is a plain string, and indices 1 to 4 come from ClientQuirk's lazy
        // array.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) lazyHolderArr[1].getValue(), (KSerializer) lazyHolderArr[2].getValue(), (KSerializer) lazyHolderArr[3].getValue(), (KSerializer) lazyHolderArr[4].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyHolderArr = ClientQuirk.childSerializers;
        // The locals hold decoded values by element: list to list4 are indices 1 to 4, str is
        // index 0, str2 is index 5 and str3 is index 6. The bit mask i starts empty.
        List list = null;
        List list2 = null;
        List list3 = null;
        List list4 = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        int i = 0;
        boolean z = true;
        while (z) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; the other indices arrive in
            // whatever order the input has them.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // The previous value is passed in as the old value, so the format decides what
                    // a repeated element does with it.
                    str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    // Bit 0 records that manufacturer appeared, even when its decoded value is
                    // null.
                    i |= 1;
                    break;
                case 1:
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyHolderArr[1].getValue(), list);
                    i |= 2;
                    break;
                case 2:
                    list2 = (List) beginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazyHolderArr[2].getValue(), list2);
                    i |= 4;
                    break;
                case 3:
                    list3 = (List) beginStructure.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyHolderArr[3].getValue(), list3);
                    i |= 8;
                    break;
                case 4:
                    list4 = (List) beginStructure.decodeSerializableElement(serialDescriptor, 4, (KSerializer) lazyHolderArr[4].getValue(), list4);
                    i |= 16;
                    break;
                case 5:
                    str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str2);
                    i |= 32;
                    break;
                case 6:
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 is not defined by this descriptor, so decoding
                    // aborts.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The arguments follow the mask in element order: manufacturer, models through
        // disabledPassthroughCodecs, maxResolution, then reason.
        return new ClientQuirk(i, str, list, list2, list3, list4, str2, str3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
