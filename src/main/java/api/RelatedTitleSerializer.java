/*
 * Converts RelatedTitle to and from kotlinx serialization. It always writes the four required
 * elements: itemType, id, title and sortTitle. The four optional ones are year, genres,
 * communityRating and images, and each is written only when it differs from its default or the
 * format asks for defaults. Decoding fills local slots as elements arrive, sets one mask bit per
 * element and hands both to the RelatedTitle mask constructor. genres is the only element whose
 * serializer comes from the lazy RelatedTitle.childSerializers array. images uses
 * ImagesSerializer.serializer, and the rest use built-in serializers.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Field indices 0 to 7 follow the descriptor order below. Encode, decode and childSerializers() must all use the
 * same indices.
 */
public final class RelatedTitleSerializer implements GeneratedSerializer {
    public static final RelatedTitleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RelatedTitleSerializer relatedTitleSerializer = new RelatedTitleSerializer();
        INSTANCE = relatedTitleSerializer;
        // The element count of 8 must match the addElement calls that follow.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.RelatedTitle", relatedTitleSerializer, 8);
        // The four elements flagged false are required. year, genres, communityRating and images
        // are flagged true as optional.
        generatedDescriptor.addElement("itemType", false);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("sortTitle", false);
        generatedDescriptor.addElement("year", true);
        generatedDescriptor.addElement("genres", true);
        generatedDescriptor.addElement("communityRating", true);
        generatedDescriptor.addElement("images", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        RelatedTitle relatedTitle = (RelatedTitle) obj;
        Intrinsics.checkNotNullParameter(relatedTitle, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = valueEncoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = RelatedTitle.childSerializers;
        String str = relatedTitle.itemType;
        Images images = relatedTitle.images;
        Double d = relatedTitle.communityRating;
        List list = relatedTitle.genres;
        Integer num = relatedTitle.year;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, str);
        compositeEncoder.encodeLongElement(serialDescriptor, 1, relatedTitle.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, relatedTitle.title);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, relatedTitle.sortTitle);
        // A null year is treated as the default and skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || num != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, num);
        }
        // The comparison uses EmptyList's equals, so any empty genres list is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), list);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || d != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, d);
        }
        // images is compared by equals against a new default Images built on every call. An Images
        // equal to that default is not written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(images, new Images())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 7, ImagesSerializer.serializer, images);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = RelatedTitle.childSerializers;
        // Slot 5 must come from the same lazy entry that serialize and deserialize use for genres.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), (KSerializer) lazyArr[5].getValue(), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), ImagesSerializer.serializer};
    }

    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = valueDecoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = RelatedTitle.childSerializers;
        List list = null;
        String itemType = null;
        String title = null;
        String sortTitle = null;
        Integer num = null;
        // id starts at 0 and the other slots at null. A value missing from the input stays this
        // way, and its mask bit stays clear.
        long id = 0;
        // Bits 1 through 128 map to indices 0 to 7. Input with only the four required elements
        // gives i = 15, and input with all eight gives i = 255.
        int i = 0;
        Double d = null;
        Images images = null;
        boolean z = true;
        while (z) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 means the decoder has no more elements and ends the loop.
                case -1:
                    z = false;
                    break;
                case 0:
                    itemType = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    id = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    sortTitle = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    // The prior value is passed in, so a repeated year follows the decoder's rule
                    // for repeats.
                    num = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, num);
                    i |= 16;
                    break;
                case 5:
                    list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), list);
                    i |= 32;
                    break;
                case 6:
                    d = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, d);
                    i |= 64;
                    break;
                case 7:
                    images = (Images) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, ImagesSerializer.serializer, images);
                    i |= 128;
                    break;
                default:
                    // Any index outside 0 to 7 means the descriptor and this switch disagree, or
                    // the input is unknown.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor takes the mask first, then the values in element order.
        return new RelatedTitle(i, itemType, id, title, sortTitle, num, list, d, images);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
