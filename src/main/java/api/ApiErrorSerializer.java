/*
 * Converts ApiError values to and from a kotlinx.serialization structure with three elements: code
 * and message as required strings, and fallbackLevel as an optional nullable int. The static block
 * builds the one descriptor that serialize, deserialize, childSerializers and getDescriptor all
 * share, so element indices 0, 1 and 2 mean the same field everywhere. Decoding accepts the fields
 * in any order and passes the ApiError constructor a bit mask of the ones it saw.
 */
package api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiErrorSerializer implements GeneratedSerializer {
    public static final ApiErrorSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApiErrorSerializer apiErrorSerializer = new ApiErrorSerializer();
        INSTANCE = apiErrorSerializer;
        // The descriptor is sized for three elements, and the flag passed to addElement marks code
        // and message as required and fallbackLevel as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ApiError", apiErrorSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("fallbackLevel", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiError apiError = (ApiError) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structureEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        String code = apiError.code;
        Integer fallbackLevel = apiError.fallbackLevel;
        structureEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, code);
        structureEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, apiError.message);
        // A null fallbackLevel is left out of the output unless the format asks for defaults to be
        // written, and a non-null value is always written.
        if (structureEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || fallbackLevel != null) {
            structureEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, fallbackLevel);
        }
        structureEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the element indices: two string serializers, then a nullable
        // int serializer for fallbackLevel.
        KSerializer serialCodecNullable = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer[] serialCodecArr = new KSerializer[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serialCodecArr[0] = stringSerializer;
        serialCodecArr[1] = stringSerializer;
        serialCodecArr[2] = serialCodecNullable;
        return serialCodecArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int elementIndex;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        String string = null;
        String string2 = null;
        Integer nullableSerializableElement = null;
        // Bit mask of decoded elements, with 1 for code, 2 for message and 4 for fallbackLevel; a
        // payload holding only code and message gives 3.
        int i = 0;
        boolean z = true;
        while (z) {
            elementIndex = structureDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain, and any index other than 0, 1 or
            // 2 is rejected with UnknownFieldException.
            if (elementIndex == -1) {
                z = false;
            } else if (elementIndex == 0) {
                string2 = structureDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (elementIndex == 1) {
                string = structureDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else {
                if (elementIndex != 2) {
                    throw new UnknownFieldException(elementIndex);
                }
                nullableSerializableElement = (Integer) structureDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, nullableSerializableElement);
                i |= 4;
            }
        }
        structureDecoderBeginStructure.endStructure(serialDescriptor);
        // string2 holds code and string holds message, so the arguments follow the element order
        // rather than the local names.
        return new ApiError(i, string2, string, nullableSerializableElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
