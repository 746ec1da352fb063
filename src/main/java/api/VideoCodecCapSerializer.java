/*
 * Encodes and decodes VideoCodecCap as three elements: a required codec string at index 0 and the
 * optional nullable integers maxLevel and maxBitDepth at 1 and 2. The static block creates the
 * single shared instance and its descriptor. serialize, childSerializers and deserialize all use
 * those three indexes in the same order. Decoding accepts the elements in any order, records a
 * mask bit per element seen, and hands the mask and values to the VideoCodecCap constructor.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class VideoCodecCapSerializer implements GeneratedSerializer {

    public static final VideoCodecCapSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        VideoCodecCapSerializer localInstance = new VideoCodecCapSerializer();
        instance = localInstance;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.VideoCodecCap", localInstance, 3);
        generatedDescriptor.addElement("codec", false);
        // Only maxLevel and maxBitDepth are registered optional, so the input may omit them.
        generatedDescriptor.addElement("maxLevel", true);
        generatedDescriptor.addElement("maxBitDepth", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VideoCodecCap target = (VideoCodecCap) value;
        SerialDescriptor targetDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(targetDescriptor);
        String codec = target.codec;
        // Note the locals: bitDepth holds maxBitDepth and level holds maxLevel, and they are
        // written at indexes 2 and 1 respectively.
        Integer bitDepth = target.maxBitDepth;
        Integer level = target.maxLevel;
        // codec goes through encodeStringElement on every call, so it is expected to be non-null.
        output.encodeStringElement(targetDescriptor, 0, codec);
        // A null maxLevel or maxBitDepth is skipped unless output.shouldEncodeElementDefault(targetDescriptor, 1) is true.
        if ((output.shouldEncodeElementDefault(targetDescriptor, 1)) || level != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 1, IntSerializer.INSTANCE, level);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 2)) || bitDepth != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 2, IntSerializer.INSTANCE, bitDepth);
        }
        output.endStructure(targetDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer levelSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer bitDepthSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        // Position matters: StringSerializer comes first for index 0, then nullable Int wrappers
        // for maxLevel and maxBitDepth.
        return new KSerializer[]{StringSerializer.INSTANCE, levelSerializer, bitDepthSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor targetDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(targetDescriptor);
        String codec;
        Integer level;
        Integer bitDepth;
        int decodedMask;
        boolean keepDecoding = true;
        // Absent elements stay null; for example, input with only codec gives mask 1, and input
        // with codec and maxBitDepth gives 1 | 4 = 5.
        codec = null;
        level = null;
        bitDepth = null;
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.decodeElementIndex(targetDescriptor);
            // -1 is DECODE_DONE; any other index outside 0 to 2 throws UnknownFieldException
            // before endStructure.
            if (elementIndex == -1) {
                keepDecoding = false;
                continue;
            }
            if (elementIndex == 0) {
                codec = input.decodeStringElement(targetDescriptor, 0);
                decodedMask = decodedMask | 1;
                continue;
            }
            if (elementIndex == 1) {
                IntSerializer nullableInt = IntSerializer.INSTANCE;
                // An explicit null for maxLevel still sets bit 2, so the mask shows the element
                // was present even though the value is null.
                level = (Integer) input.decodeNullableSerializableElement(targetDescriptor, 1, nullableInt, level);
                decodedMask = decodedMask | 2;
                continue;
            }
            if (elementIndex == 2) {
                IntSerializer nullableInt = IntSerializer.INSTANCE;
                bitDepth = (Integer) input.decodeNullableSerializableElement(targetDescriptor, 2, nullableInt, bitDepth);
                decodedMask = decodedMask | 4;
                continue;
            }
            throw new UnknownFieldException(elementIndex);
        }
        input.endStructure(targetDescriptor);
        // The argument order is codec, level, bitDepth, matching indexes 0, 1 and 2; this method
        // itself rejects no missing element.
        return new VideoCodecCap(decodedMask, codec, level, bitDepth);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
