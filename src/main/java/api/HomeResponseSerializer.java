/*
 * Encodes and decodes HomeResponse as a structure of six optional list elements, using child
 * serializers taken from HomeResponse.childSerializers. Encoding skips any list equal to the empty
 * list unless the encoder asks for defaults. Decoding reads elements in whatever order the decoder
 * yields them and records each one seen in a bitmask. It hands that mask and the lists to
 * HomeResponse's serializer constructor.
 */
package api;

import kotlin.collections.EmptyList;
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

public final class HomeResponseSerializer implements GeneratedSerializer {
    public static final HomeResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor is
        // constructed with a reference to this serializer.
        HomeResponseSerializer homeResponseSerializer = new HomeResponseSerializer();
        INSTANCE = homeResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.HomeResponse", homeResponseSerializer, 6);
        // The true flag marks each of the six elements as optional, so a payload may omit any of
        // them.
        pluginGeneratedSerialDescriptor.addElement("continueWatching", true);
        pluginGeneratedSerialDescriptor.addElement("nextUp", true);
        pluginGeneratedSerialDescriptor.addElement("trendingMovies", true);
        pluginGeneratedSerialDescriptor.addElement("trendingShows", true);
        pluginGeneratedSerialDescriptor.addElement("recentMovies", true);
        pluginGeneratedSerialDescriptor.addElement("recentShows", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final void serialize(Encoder valueEncoder, Object obj) {
        HomeResponse homeResponse = (HomeResponse) obj;
        Intrinsics.checkNotNullParameter(homeResponse, "value");
        List list = homeResponse.continueWatching;
        List list2 = homeResponse.nextUp;
        List list3 = homeResponse.trendingMovies;
        List list4 = homeResponse.trendingShows;
        List list5 = homeResponse.recentMovies;
        List list6 = homeResponse.recentShows;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder d = valueEncoder.beginStructure(serialDescriptor);
        // Each slot is a Lazy, and getValue resolves the list serializer for the element at the
        // same index.
        Lazy[] kSerializerArr = HomeResponse.childSerializers;
        boolean z = true;
        // Empty lists are the defaults and are skipped unless defaults must be encoded.
        if (d.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            d.encodeSerializableElement(serialDescriptor, 0, (KSerializer) kSerializerArr[0].getValue(), list);
        }
        if (d.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(list2, EmptyList.INSTANCE)) {
            d.encodeSerializableElement(serialDescriptor, 1, (KSerializer) kSerializerArr[1].getValue(), list2);
        }
        if (d.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(list3, EmptyList.INSTANCE)) {
            d.encodeSerializableElement(serialDescriptor, 2, (KSerializer) kSerializerArr[2].getValue(), list3);
        }
        if (d.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(list4, EmptyList.INSTANCE)) {
            d.encodeSerializableElement(serialDescriptor, 3, (KSerializer) kSerializerArr[3].getValue(), list4);
        }
        if (d.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(list5, EmptyList.INSTANCE)) {
            d.encodeSerializableElement(serialDescriptor, 4, (KSerializer) kSerializerArr[4].getValue(), list5);
        }
        // The last element uses the flag z but follows the same rule as the others: z turns false,
        // and the list is written, when defaults are requested or the list is non-empty.
        if (d.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(list6, EmptyList.INSTANCE)) {
            z = false;
        }
        if (!z) {
            d.encodeSerializableElement(serialDescriptor, 5, (KSerializer) kSerializerArr[5].getValue(), list6);
        }
        d.endStructure(descriptor);
    }

    /**
     * Loops until decodeElementIndex returns -1, marking each decoded element's bit in i3. Any
     * index outside 0..5 raises UnknownFieldException. Example: input holding only nextUp and
     * recentShows gives i3 = 2 | 32 = 34, and the other four lists stay null.
     */
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder d = valueDecoder.beginStructure(serialDescriptor);
        Lazy[] kSerializerArr = HomeResponse.childSerializers;
        boolean z = true;
        int i3 = 0;
        List list7 = null;
        List list8 = null;
        List list9 = null;
        List list10 = null;
        List list11 = null;
        List list12 = null;
        while (z) {
            int decodeElementIndex = d.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // The list decoded so far is passed as the previous value, which the decoder
                    // may use if the same key repeats.
                    list8 = (List) d.decodeSerializableElement(serialDescriptor, 0, (KSerializer) kSerializerArr[0].getValue(), list8);
                    i3 |= 1;
                    break;
                case 1:
                    list9 = (List) d.decodeSerializableElement(serialDescriptor, 1, (KSerializer) kSerializerArr[1].getValue(), list9);
                    i3 |= 2;
                    break;
                case 2:
                    list10 = (List) d.decodeSerializableElement(serialDescriptor, 2, (KSerializer) kSerializerArr[2].getValue(), list10);
                    i3 |= 4;
                    break;
                case 3:
                    list11 = (List) d.decodeSerializableElement(serialDescriptor, 3, (KSerializer) kSerializerArr[3].getValue(), list11);
                    i3 |= 8;
                    break;
                case 4:
                    // Element 4 lands in list7, which is why list7 sits fifth in the constructor
                    // call below, keeping declared order.
                    list7 = (List) d.decodeSerializableElement(serialDescriptor, 4, (KSerializer) kSerializerArr[4].getValue(), list7);
                    i3 |= 16;
                    break;
                case 5:
                    list12 = (List) d.decodeSerializableElement(serialDescriptor, 5, (KSerializer) kSerializerArr[5].getValue(), list12);
                    i3 |= 32;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        d.endStructure(serialDescriptor);
        return new HomeResponse(i3, list8, list9, list10, list11, list7, list12);
    }

    /**
     * Returns the six resolved list serializers in element order. This forces every Lazy in
     * HomeResponse.childSerializers.
     */
    public final KSerializer[] childSerializers() {
        Lazy[] kSerializerArr = HomeResponse.childSerializers;
        return new KSerializer[]{(KSerializer) kSerializerArr[0].getValue(), (KSerializer) kSerializerArr[1].getValue(), (KSerializer) kSerializerArr[2].getValue(), (KSerializer) kSerializerArr[3].getValue(), (KSerializer) kSerializerArr[4].getValue(), (KSerializer) kSerializerArr[5].getValue()};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
