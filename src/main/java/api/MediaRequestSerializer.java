/*
 * Reads and writes MediaRequest through kotlinx.serialization against a nine-element descriptor
 * built once in the static block. deserialize loops over the element indices the decoder reports,
 * keeps each value in a local and sets that element's bit in a mask. It then passes the mask and
 * the values to the MediaRequest constructor. serialize writes the elements in index order.
 * childSerializers lists the per-element serializers in the same index order as the descriptor.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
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
public final class MediaRequestSerializer implements GeneratedSerializer {
    public static final MediaRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MediaRequestSerializer mediaRequestSerializer = new MediaRequestSerializer();
        INSTANCE = mediaRequestSerializer;
        // The count 9 must equal the number of addElement calls. Their order fixes the indices
        // used by deserialize, serialize and childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.MediaRequest", mediaRequestSerializer, 9);
        // The boolean marks an element optional: only year and posterUrl are declared optional,
        // and all the other elements are declared required.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("userId", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("tmdbId", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("year", true);
        pluginGeneratedSerialDescriptor.addElement("posterUrl", true);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("createdAt", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = valueDecoder.beginStructure(serialDescriptor);
        // Bit n of i records that element n was read. For example, reading id, type and title sets
        // 1|4|16 = 21.
        int i = 0;
        String str = null;
        String str2 = null;
        Integer num = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        boolean z = true;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. The decoder may report
                // elements in any order, so each case is keyed by index, not by position.
                case -1:
                    z = false;
                    break;
                case 0:
                    j = beginStructure.decodeLongElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    j2 = beginStructure.decodeLongElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str4 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    j3 = beginStructure.decodeLongElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    // num is passed back as the previous value so that decoders which support it
                    // can merge a repeated element. A JSON null yields null, and bit 32 is still
                    // set.
                    num = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, num);
                    i |= 32;
                    break;
                case 6:
                    str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, str);
                    i |= 64;
                    break;
                case 7:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    str5 = beginStructure.decodeStringElement(serialDescriptor, 8);
                    i |= 256;
                    break;
                default:
                    // An index outside 0–8 raises UnknownFieldException; it is not skipped.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // endStructure must follow the loop so the decoder can finish reading the object before
        // the result is built.
        beginStructure.endStructure(serialDescriptor);
        // Locals are passed in element order, not declaration order: str4 (type, index 2) comes
        // before j3 (tmdbId, 3) and str3 (title, 4).
        return new MediaRequest(i, j, j2, str4, j3, str3, num, str, str2, str5);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Elements are written in index order. year and posterUrl are left out when null, unless
     * beginStructure.shouldEncodeElementDefault(...) returns true.
     */
    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        MediaRequest mediaRequest = (MediaRequest) obj;
        // A null value fails here, before beginStructure has written anything.
        Intrinsics.checkNotNullParameter(mediaRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = valueEncoder.beginStructure(serialDescriptor);
        long j = mediaRequest.id;
        String str = mediaRequest.posterUrl;
        Integer num = mediaRequest.year;
        beginStructure.encodeLongElement(serialDescriptor, 0, j);
        beginStructure.encodeLongElement(serialDescriptor, 1, mediaRequest.userId);
        beginStructure.encodeStringElement(serialDescriptor, 2, mediaRequest.type);
        beginStructure.encodeLongElement(serialDescriptor, 3, mediaRequest.tmdbId);
        beginStructure.encodeStringElement(serialDescriptor, 4, mediaRequest.title);
        // For example, with an encoder that skips defaults, a request with year 2019 and a null
        // posterUrl writes elements 0–5, 7 and 8, and omits element 6.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || num != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, num);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, str);
        }
        beginStructure.encodeStringElement(serialDescriptor, 7, mediaRequest.status);
        beginStructure.encodeStringElement(serialDescriptor, 8, mediaRequest.createdAt);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // getNullable wraps the int and string serializers for year and posterUrl so that null
        // values pass. The array order must match the descriptor indices.
        return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
