/*
 * Converts BrowseFilters to and from kotlinx serialization using two optional list elements:
 * genres at index 0 and years at index 1. Element serializers come from the lazy
 * BrowseFilters.childSerializers array. Encoding skips a list that is empty unless the format asks
 * for defaults. Decoding gathers whichever elements appear, plus a presence mask, and hands both
 * to the BrowseFilters mask constructor.
 */
package api;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseFiltersSerializer implements GeneratedSerializer {
    public static final BrowseFiltersSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BrowseFiltersSerializer browseFiltersSerializer = new BrowseFiltersSerializer();
        INSTANCE = browseFiltersSerializer;
        // The element count of 2 must match the addElement calls. Both elements are flagged
        // optional, so input may omit either one.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.BrowseFilters", browseFiltersSerializer, 2);
        generatedDescriptor.addElement("genres", true);
        generatedDescriptor.addElement("years", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        BrowseFilters browseFilters = (BrowseFilters) obj;
        Intrinsics.checkNotNullParameter(browseFilters, "value");
        // Here list holds years and list2 holds genres, the reverse of the naming in deserialize.
        List list = browseFilters.years;
        List list2 = browseFilters.genres;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = valueEncoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = BrowseFilters.childSerializers;
        // Compared against EmptyList by equals, so any empty list counts as the default and is
        // left out.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(list2, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list2);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), list);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = BrowseFilters.childSerializers;
        return new KSerializer[]{(KSerializer) lazyArr[0].getValue(), (KSerializer) lazyArr[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = valueDecoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = BrowseFilters.childSerializers;
        List list = null;
        List list2 = null;
        // Bit 1 records that genres was read and bit 2 that years was read. For example, input
        // with only years gives i = 2.
        int i = 0;
        boolean z = true;
        while (z) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // An index of -1 means the decoder has no more elements. Any index other than 0 or 1
            // throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The previous value is passed in, so a repeated key goes through the
                    // decoder's own merge or replace rule.
                    list2 = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), list2);
                    i |= 2;
                } else {
                    list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // list is genres (index 0) and list2 is years (index 1), which matches the constructor's
        // argument order.
        return new BrowseFilters(i, list, list2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
