/*
 * Encodes and decodes Movie2 with kotlinx.serialization as a thirteen-element structure whose
 * serial name ends in Movie. Only id and title are required. The other eleven elements are
 * optional and are left out of the output when they equal their defaults: null for most, an empty
 * list for genres and a fresh Images for images. The static descriptor fixes the element indices
 * that serialize, childSerializers and deserialize all rely on, so their order must match.
 * Decoding collects each seen element and a bitmask of them, then passes both to the mask-taking
 * Movie2 constructor.
 */
package api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MovieSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor constructor receives this instance rather
     * than null.
     */
    public static final MovieSerializer INSTANCE = new MovieSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");

        Movie2 self = (Movie2) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Only slot 6, the genres list serializer, is read from this lazily built array.
        Lazy[] $childSerializers = Movie2.$childSerializers;
        // The locals are read here in field order; what fixes the output is the element index
        // passed to each encode call, which follows the descriptor.
        long id = self.id;
        String title = self.title;
        String $this$serialize = self.sortTitle;
        Integer num = self.year;
        List genres = self.genres;
        String addedAt = self.addedAt;
        WatchState watchState = self.watchState;
        String overview = self.overview;
        Integer runtimeMin = self.runtimeMin;
        Double communityRating = self.communityRating;
        String contentRating = self.contentRating;
        Images images = self.images;
        Boolean favorite = self.favorite;
        // id and title are required elements, so they are written on every call with no default
        // check.
        output.encodeLongElement(serialDescriptor, 0, id);
        output.encodeStringElement(serialDescriptor, 1, title);
        // Fields equal to their defaults are skipped unless the encoder asks for default values too
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || $this$serialize != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, $this$serialize);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || num != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, num);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || overview != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, overview);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || runtimeMin != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, runtimeMin);
        }

        // Any empty list counts as the default because list equality compares contents, so a movie
        // with genres [] omits index 6.
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(genres, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDescriptor, 6, (KSerializer) $childSerializers[6].getValue(), genres);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || communityRating != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, communityRating);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 8) || contentRating != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, contentRating);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 9) || addedAt != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, addedAt);
        }

        // images is omitted only when Intrinsics.areEqual finds it equal to a newly built Images.
        // That Images is allocated on each call unless shouldEncodeElementDefault already returned
        // true.
        if (output.shouldEncodeElementDefault(serialDescriptor, 10) || !Intrinsics.areEqual(images, new Images())) {
            output.encodeSerializableElement(serialDescriptor, 10, ImagesSerializer.serializer, images);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 11) || watchState != null) {
            // watchState goes through the nullable path, so a null watchState is written as null
            // when defaults are encoded.
            output.encodeNullableSerializableElement(serialDescriptor, 11, WatchStateSerializer.INSTANCE, watchState);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 12) || favorite != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 12, BooleanSerializer.INSTANCE, favorite);
        }

        // Closes the structure opened by beginStructure; encoding is incomplete without it.
        output.endStructure(serialDescriptor);
    }

    static {
        // Declares 13 elements; indices 0 to 12 follow the addElement order below.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.Movie", INSTANCE, 13);
        // false marks id and title as required elements; the other eleven are added with true,
        // marking them optional.
        serialDesc.addElement("id", false);
        serialDesc.addElement("title", false);
        serialDesc.addElement("sortTitle", true);
        serialDesc.addElement("year", true);
        serialDesc.addElement("overview", true);
        serialDesc.addElement("runtimeMin", true);
        serialDesc.addElement("genres", true);
        serialDesc.addElement("communityRating", true);
        serialDesc.addElement("contentRating", true);
        serialDesc.addElement("addedAt", true);
        serialDesc.addElement("images", true);
        serialDesc.addElement("watchState", true);
        serialDesc.addElement("favorite", true);
        descriptor = serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] $childSerializers = Movie2.$childSerializers;
        // Serializers follow descriptor order. id, title, genres and images use plain serializers,
        // matching their non-nullable encode and decode calls, and the rest use nullable wrappers.
        return new KSerializer[] {LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                (KSerializer) $childSerializers[6].getValue(), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), ImagesSerializer.serializer, BuiltinSerializersKt.getNullable(WatchStateSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        Lazy[] $childSerializers = Movie2.$childSerializers;
        String title = null;
        // Bit n is set when index n is decoded. For example, input with id, title and genres gives
        // 1 | 2 | 64 = 67.
        int bitMask0 = 0;
        String sortTitle = null;
        Integer year = null;
        String overview = null;
        Integer runtimeMin = null;
        List genres = null;
        Double communityRating = null;
        String contentRating = null;
        String addedAt = null;
        Images images = null;
        WatchState watchState = null;
        Boolean favorite = null;
        // id starts at 0 and title at null. If either is missing, bit 0 or 1 stays clear and these
        // placeholders reach the constructor along with the mask.
        long id = 0L;
        boolean shouldDecode = true;

        while (shouldDecode) {
            // Returns the next element index from the input, or -1 once the structure is finished.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    shouldDecode = false;
                    break;
                case 0: {
                    // Primitive and string elements decode directly. The serializable cases below
                    // pass the current local as the previous value for a repeated key.
                    id = input.decodeLongElement(serialDescriptor, 0);
                    bitMask0 |= 1;
                    break;
                }
                case 1: {
                    title = input.decodeStringElement(serialDescriptor, 1);
                    bitMask0 |= 2;
                    break;
                }
                case 2: {
                    sortTitle = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sortTitle);
                    bitMask0 |= 4;
                    break;
                }
                case 3: {
                    year = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, year);
                    bitMask0 |= 8;
                    break;
                }
                case 4: {
                    overview = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, overview);
                    bitMask0 |= 16;
                    break;
                }
                case 5: {
                    runtimeMin = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, runtimeMin);
                    bitMask0 |= 32;
                    break;
                }
                case 6: {
                    // Uses the non-nullable decode, matching the plain list serializer listed for
                    // index 6.
                    genres = (List) input.decodeSerializableElement(serialDescriptor, 6, (KSerializer) $childSerializers[6].getValue(), genres);
                    bitMask0 |= 64;
                    break;
                }
                case 7: {
                    communityRating = (Double) input.decodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, communityRating);
                    bitMask0 |= 128;
                    break;
                }
                case 8: {
                    contentRating = (String) input.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, contentRating);
                    bitMask0 |= 256;
                    break;
                }
                case 9: {
                    addedAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, addedAt);
                    bitMask0 |= 512;
                    break;
                }
                case 10: {
                    // images is also decoded non-nullably with ImagesSerializer.serializer, as in
                    // childSerializers.
                    images = (Images) input.decodeSerializableElement(serialDescriptor, 10, ImagesSerializer.serializer, images);
                    bitMask0 |= 1024;
                    break;
                }
                case 11: {
                    watchState = (WatchState) input.decodeNullableSerializableElement(serialDescriptor, 11, WatchStateSerializer.INSTANCE, watchState);
                    bitMask0 |= 2048;
                    break;
                }
                case 12: {
                    favorite = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 12, BooleanSerializer.INSTANCE, favorite);
                    bitMask0 |= 4096;
                    break;
                }
                // Any index outside 0 to 12 throws UnknownFieldException, ending the decode.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // Consumes the end of the structure before the object is built.
        input.endStructure(serialDescriptor);
        // The arguments follow descriptor index order, so bit n of the mask describes the n-th
        // value argument.
        return new Movie2(bitMask0, id, title, sortTitle, year, overview, runtimeMin, genres, communityRating, contentRating, addedAt, images, watchState, favorite);
    }
}
