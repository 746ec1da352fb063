/*
 * Converts Images values that have four nullable ImageInfo elements: poster, backdrop, logo and
 * thumb. Each element is marked optional in the descriptor. serialize writes the slots that hold
 * an image, delegating each to ImageInfoSerializer. deserialize collects whatever slots the input
 * contains, tracks them in a bitmask and passes both the mask and the values to the Images
 * constructor. The descriptor, both methods and childSerializers all share the same index order.
 */
package api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class ImagesSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so the descriptor is built with a non-null reference to
     * this instance.
     */
    public static final ImagesSerializer serializer = new ImagesSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Each element is added with optional true, so input may omit any or all of them without a
        // missing-field error.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.Images", serializer, 4);
        pluginGeneratedSerialDescriptor.addElement("poster", true);
        pluginGeneratedSerialDescriptor.addElement("backdrop", true);
        pluginGeneratedSerialDescriptor.addElement("logo", true);
        pluginGeneratedSerialDescriptor.addElement("thumb", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Images images = (Images) value;
        Intrinsics.checkNotNullParameter(images, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Absent images are skipped unless the format asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || images.poster != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, ImageInfoSerializer.INSTANCE, images.poster);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || images.backdrop != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, ImageInfoSerializer.INSTANCE, images.backdrop);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || images.logo != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, ImageInfoSerializer.INSTANCE, images.logo);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || images.thumb != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, ImageInfoSerializer.INSTANCE, images.thumb);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        ImageInfoSerializer imageInfoSerializer = ImageInfoSerializer.INSTANCE;
        // Each slot accepts null, so the shared ImageInfoSerializer is wrapped as nullable four
        // times, in element order.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(imageInfoSerializer), BuiltinSerializersKt.getNullable(imageInfoSerializer), BuiltinSerializersKt.getNullable(imageInfoSerializer), BuiltinSerializersKt.getNullable(imageInfoSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Bits 1, 2, 4 and 8 record which of poster, backdrop, logo and thumb appeared; a slot
        // that appeared with an explicit null still sets its bit.
        int seenFields = 0;
        ImageInfo poster = null;
        ImageInfo backdrop = null;
        ImageInfo logo = null;
        ImageInfo thumb = null;
        boolean reading = true;
        while (reading) {
            int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends the loop once the decoder has no more elements.
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                // The slot's current value is passed as the previous value; a repeated key decodes
                // again and sets the same bit.
                poster = (ImageInfo) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, ImageInfoSerializer.INSTANCE, poster);
                seenFields |= 1;
            } else if (elementIndex == 1) {
                backdrop = (ImageInfo) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, ImageInfoSerializer.INSTANCE, backdrop);
                seenFields |= 2;
            } else if (elementIndex == 2) {
                logo = (ImageInfo) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, ImageInfoSerializer.INSTANCE, logo);
                seenFields |= 4;
            } else if (elementIndex == 3) {
                thumb = (ImageInfo) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, ImageInfoSerializer.INSTANCE, thumb);
                seenFields |= 8;
            } else {
                // Indices above 3 are not in the descriptor and abort decoding.
                throw new UnknownFieldException(elementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // seenFields is passed along with the values; reading only poster and thumb gives 1 | 8 =
        // 9.
        return new Images(seenFields, poster, backdrop, logo, thumb);
    }
}
