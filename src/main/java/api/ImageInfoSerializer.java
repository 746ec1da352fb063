/*
 * Converts ImageInfo values to and from a kotlinx.serialization structure of four optional
 * elements: available, blurhash, aspectRatio and version. The static block creates one shared
 * instance and descriptor, and serialize, childSerializers and deserialize all rely on the same
 * element indices 0 to 3. When the format does not ask for defaults, serialization drops false and
 * null values. Deserialization hands the ImageInfo constructor a bit mask of the elements the
 * input held.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ImageInfoSerializer implements GeneratedSerializer {
    public static final ImageInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ImageInfoSerializer imageInfoSerializer = new ImageInfoSerializer();
        INSTANCE = imageInfoSerializer;
        // Every element is flagged optional, so an empty object is valid input and a decoded mask
        // of 0 is possible.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ImageInfo", imageInfoSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("available", true);
        pluginGeneratedSerialDescriptor.addElement("blurhash", true);
        pluginGeneratedSerialDescriptor.addElement("aspectRatio", true);
        pluginGeneratedSerialDescriptor.addElement("version", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ImageInfo imageInfo = (ImageInfo) obj;
        String version = imageInfo.version;
        Double aspectRatio = imageInfo.aspectRatio;
        String blurhash = imageInfo.blurhash;
        boolean available = imageInfo.available;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structureEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // available is written only when true unless the format asks for defaults, so with
        // defaults off a false value is omitted; the three nullable fields follow the same rule
        // with null.
        if (structureEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || available) {
            structureEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 0, available);
        }
        if (structureEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || blurhash != null) {
            structureEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, blurhash);
        }
        if (structureEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || aspectRatio != null) {
            structureEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, aspectRatio);
        }
        if (structureEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || version != null) {
            structureEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, version);
        }
        structureEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer serialCodecNullable = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer serialCodecNullable2 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        // The array order must match the element indices; blurhash and version each get their own
        // nullable wrapper around the same string serializer.
        return new KSerializer[]{BooleanSerializer.INSTANCE, serialCodecNullable, serialCodecNullable2, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int elementIndex;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Mask bits are 1 for available, 2 for blurhash, 4 for aspectRatio and 8 for version;
        // input holding only blurhash and version gives 10.
        int i2 = 0;
        // Locals keep their initial false or null when an element is absent, and the clear bit in
        // the mask lets the constructor tell that the value was never read.
        boolean zBooleanValue2 = false;
        String string = null;
        Double nullableSerializableElement = null;
        String string2 = null;
        boolean z = true;
        while (z) {
            elementIndex = structureDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends the loop, and any index above 3 raises UnknownFieldException.
            if (elementIndex == -1) {
                z = false;
            } else if (elementIndex == 0) {
                zBooleanValue2 = structureDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 0);
                i2 |= 1;
            } else if (elementIndex == 1) {
                // If blurhash appears twice, the later decoded value is assigned over the earlier
                // one and bit 2 simply stays set.
                string = (String) structureDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, string);
                i2 |= 2;
            } else if (elementIndex == 2) {
                nullableSerializableElement = (Double) structureDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, nullableSerializableElement);
                i2 |= 4;
            } else {
                if (elementIndex != 3) {
                    throw new UnknownFieldException(elementIndex);
                }
                string2 = (String) structureDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, string2);
                i2 |= 8;
            }
        }
        structureDecoderBeginStructure.endStructure(serialDescriptor);
        // string is blurhash (index 1) and string2 is version (index 3), matching the
        // constructor's argument order.
        return new ImageInfo(i2, zBooleanValue2, string, nullableSerializableElement, string2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
