/*
 * Converts MovieDetail objects to and from kotlinx.serialization formats through one shared
 * instance and a static descriptor of seventeen elements, of which only id and title are required.
 * serialize always writes id and title. It writes any other element only when the format asks for
 * defaults or the value differs from its empty form: null for scalars, EmptyList.INSTANCE for the
 * five lists and a new Images for images. The list serializers live in MovieDetail.lazySerializers
 * and are fetched by index. deserialize gathers elements in input order, tracks them in a seen
 * bitmask and hands mask and values to the MovieDetail constructor.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import java.util.List;

public final class MovieDetailSerializer implements GeneratedSerializer {
    /**
     * The only instance. It is created first in the static block because the descriptor
     * constructor receives it.
     */
    public static final MovieDetailSerializer INSTANCE;
    /**
     * Built once in the static block and shared by serialize, deserialize and getDescriptor.
     */
    private static final SerialDescriptor descriptor;

    static {
        MovieDetailSerializer movieDetailSerializer = new MovieDetailSerializer();
        INSTANCE = movieDetailSerializer;
        // 17 is the element count. Adding a field means raising it, appending an addElement call
        // and handling the new index in serialize, childSerializers and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.MovieDetail", movieDetailSerializer, 17);
        // id and title pass false and so are required. All fifteen elements after them pass true.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("sortTitle", true);
        pluginGeneratedSerialDescriptor.addElement("year", true);
        pluginGeneratedSerialDescriptor.addElement("overview", true);
        pluginGeneratedSerialDescriptor.addElement("runtimeMin", true);
        // genres here, and mediaFiles, studios, titlesYouMightLike and moreFromStudio at 13 to 16,
        // are the list elements. Their serializers come from MovieDetail.lazySerializers at those
        // same indexes.
        pluginGeneratedSerialDescriptor.addElement("genres", true);
        pluginGeneratedSerialDescriptor.addElement("communityRating", true);
        pluginGeneratedSerialDescriptor.addElement("contentRating", true);
        pluginGeneratedSerialDescriptor.addElement("addedAt", true);
        pluginGeneratedSerialDescriptor.addElement("images", true);
        pluginGeneratedSerialDescriptor.addElement("watchState", true);
        pluginGeneratedSerialDescriptor.addElement("favorite", true);
        pluginGeneratedSerialDescriptor.addElement("mediaFiles", true);
        pluginGeneratedSerialDescriptor.addElement("studios", true);
        pluginGeneratedSerialDescriptor.addElement("titlesYouMightLike", true);
        pluginGeneratedSerialDescriptor.addElement("moreFromStudio", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * obj is cast to MovieDetail and its fields are copied to locals. The output order is set only
     * by the order of the encode calls below, which run from index 0 to 16.
     */
    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        MovieDetail movieDetail = (MovieDetail) obj;
        List moreFromStudio = movieDetail.moreFromStudio;
        List titlesYouMightLike = movieDetail.titlesYouMightLike;
        List studios = movieDetail.studios;
        List mediaFiles = movieDetail.mediaFiles;
        Boolean favorite = movieDetail.favorite;
        WatchState watchState = movieDetail.watchState;
        Images images = movieDetail.images;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder encoderBeginStructure = valueEncoder.beginStructure(serialDescriptor);
        long id = movieDetail.id;
        String addedAt = movieDetail.addedAt;
        String contentRating = movieDetail.contentRating;
        Double communityRating = movieDetail.communityRating;
        List genres = movieDetail.genres;
        Integer runtimeMin = movieDetail.runtimeMin;
        String overview = movieDetail.overview;
        Integer year = movieDetail.year;
        String sortTitle = movieDetail.sortTitle;
        // id and title are written every time, as a primitive long and a plain string.
        encoderBeginStructure.encodeLongElement(serialDescriptor, 0, id);
        encoderBeginStructure.encodeStringElement(serialDescriptor, 1, movieDetail.title);
        // Optional scalars are written when set or when the format wants defaults. For example, a
        // null sortTitle is left out unless shouldEncodeElementDefault(descriptor, 2) returns
        // true.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || sortTitle != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sortTitle);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || year != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, year);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || overview != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, overview);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || runtimeMin != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, runtimeMin);
        }
        // genres and the four lists at 13 to 16 are compared against EmptyList.INSTANCE, the value Movie2
        // assigns to genres when it is absent. A list equal to it is left out of the output.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(genres, EmptyList.INSTANCE)) {
            // getValue on the Lazy entry builds the list serializer on first use and returns the
            // stored one afterwards. The list is written with the non-null
            // encodeSerializableElement.
            encoderBeginStructure.encodeSerializableElement(serialDescriptor, 6, (KSerializer) MovieDetail.lazySerializers[6].getValue(), genres);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || communityRating != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, communityRating);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || contentRating != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, contentRating);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || addedAt != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, addedAt);
        }
        // A fresh default Images is built on every call and compared by equals, so an images value
        // equal to the default is left out.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || !Intrinsics.areEqual(images, new Images())) {
            encoderBeginStructure.encodeSerializableElement(serialDescriptor, 10, ImagesSerializer.serializer, images);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || watchState != null) {
            // watchState is nested through WatchStateSerializer.INSTANCE, whose serialize opens
            // its own structure. When defaults are forced and the value is unset, a null is
            // written instead.
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 11, WatchStateSerializer.INSTANCE, watchState);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || favorite != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 12, BooleanSerializer.INSTANCE, favorite);
        }
        // Indexes 13 to 16 follow the genres rule, each with its own lazySerializers entry.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || !Intrinsics.areEqual(mediaFiles, EmptyList.INSTANCE)) {
            encoderBeginStructure.encodeSerializableElement(serialDescriptor, 13, (KSerializer) MovieDetail.lazySerializers[13].getValue(), mediaFiles);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || !Intrinsics.areEqual(studios, EmptyList.INSTANCE)) {
            encoderBeginStructure.encodeSerializableElement(serialDescriptor, 14, (KSerializer) MovieDetail.lazySerializers[14].getValue(), studios);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 15) || !Intrinsics.areEqual(titlesYouMightLike, EmptyList.INSTANCE)) {
            encoderBeginStructure.encodeSerializableElement(serialDescriptor, 15, (KSerializer) MovieDetail.lazySerializers[15].getValue(), titlesYouMightLike);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 16) || !Intrinsics.areEqual(moreFromStudio, EmptyList.INSTANCE)) {
            encoderBeginStructure.encodeSerializableElement(serialDescriptor, 16, (KSerializer) MovieDetail.lazySerializers[16].getValue(), moreFromStudio);
        }
        // Closes the structure opened above, after index 16.
        encoderBeginStructure.endStructure(serialDescriptor);
    }

    /**
     * Entries follow indexes 0 to 16. The nine fields written with
     * encodeNullableSerializableElement get nullable wrappers; id, title, images and the five
     * lists get plain serializers.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // Every list entry is forced here, unlike serialize, which calls getValue only for lists
        // that are non-empty or whose defaults are forced.
        Lazy[] lazySerializers = MovieDetail.lazySerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{LongSerializer.INSTANCE, stringSerializer, nullableString, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), (KSerializer) lazySerializers[6].getValue(), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), ImagesSerializer.serializer, BuiltinSerializersKt.getNullable(WatchStateSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), (KSerializer) lazySerializers[13].getValue(), (KSerializer) lazySerializers[14].getValue(), (KSerializer) lazySerializers[15].getValue(), (KSerializer) lazySerializers[16].getValue()};
    }

    /**
     * Reads elements in the order the decoder yields them and builds one MovieDetail from them.
     */
    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder decoderBeginStructure = valueDecoder.beginStructure(serialDescriptor);
        // Fetched once, so every list case indexes the same array that serialize uses.
        Lazy[] lazySerializers = MovieDetail.lazySerializers;
        // Each bit of seen records a field read from the input.
        int seen = 0;
        boolean reading = true;
        // Starting values are 0 for id and null for every other field, including the lists and
        // images, which stay null when absent from the input.
        long id = 0;
        String title = null;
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
        List mediaFiles = null;
        List studios = null;
        List titlesYouMightLike = null;
        List moreFromStudio = null;
        while (reading) {
            // -1 ends the loop, and an index outside 0 to 16 throws UnknownFieldException. A repeated index
            // passes the earlier value back into the read call.
            int index = decoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = decoderBeginStructure.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    title = decoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    sortTitle = (String) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sortTitle);
                    seen |= 4;
                    break;
                case 3:
                    year = (Integer) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, year);
                    seen |= 8;
                    break;
                case 4:
                    overview = (String) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, overview);
                    seen |= 16;
                    break;
                case 5:
                    runtimeMin = (Integer) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, runtimeMin);
                    seen |= 32;
                    break;
                case 6:
                    // Lists and images are read through non-nullable serializers with
                    // decodeSerializableElement, and the value held so far is passed in as the
                    // previous value.
                    genres = (List) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), genres);
                    seen |= 64;
                    break;
                case 7:
                    communityRating = (Double) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, communityRating);
                    seen |= 128;
                    break;
                case 8:
                    contentRating = (String) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, contentRating);
                    seen |= 256;
                    break;
                case 9:
                    addedAt = (String) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, addedAt);
                    seen |= 512;
                    break;
                case 10:
                    images = (Images) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 10, ImagesSerializer.serializer, images);
                    seen |= 1024;
                    break;
                case 11:
                    // watchState is read through WatchStateSerializer.INSTANCE, whose deserialize
                    // runs its own loop over the nested elements.
                    watchState = (WatchState) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 11, WatchStateSerializer.INSTANCE, watchState);
                    seen |= 2048;
                    break;
                case 12:
                    favorite = (Boolean) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 12, BooleanSerializer.INSTANCE, favorite);
                    seen |= 4096;
                    break;
                case 13:
                    mediaFiles = (List) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 13, (KSerializer) lazySerializers[13].getValue(), mediaFiles);
                    seen |= 8192;
                    break;
                case 14:
                    studios = (List) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 14, (KSerializer) lazySerializers[14].getValue(), studios);
                    seen |= 16384;
                    break;
                case 15:
                    titlesYouMightLike = (List) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 15, (KSerializer) lazySerializers[15].getValue(), titlesYouMightLike);
                    seen |= 32768;
                    break;
                case 16:
                    moreFromStudio = (List) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 16, (KSerializer) lazySerializers[16].getValue(), moreFromStudio);
                    // moreFromStudio is the highest bit, 65536 = 1 << 16.
                    seen |= 65536;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        decoderBeginStructure.endStructure(serialDescriptor);
        // For example, input holding only id, title and genres gives seen = 1 + 2 + 64 = 67, and
        // every other argument keeps its starting value.
        return new MovieDetail(seen, id, title, sortTitle, year, overview, runtimeMin, genres, communityRating, contentRating, addedAt, images, watchState, favorite, mediaFiles, studios, titlesYouMightLike, moreFromStudio);
    }

    /**
     * Returns the static descriptor built above, the same instance on every call.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
