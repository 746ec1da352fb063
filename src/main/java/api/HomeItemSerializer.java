/*
 * Converts HomeItem to and from a three-element structure: a required itemType string, plus an
 * optional nullable movie and an optional nullable episode, each handled by its own serializer.
 * deserialize collects the elements in any order, builds a bit mask of those it has seen, and
 * passes the mask to the HomeItem constructor. serialize always writes itemType and writes movie
 * or episode only when it is non-null, unless defaults are requested.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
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
public final class HomeItemSerializer implements GeneratedSerializer {
    public static final HomeItemSerializer INSTANCE = new HomeItemSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // itemType is non-null, so it uses StringSerializer directly. movie and episode are
        // wrapped with getNullable so they accept null.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(MovieSerializer.INSTANCE), BuiltinSerializersKt.getNullable(EpisodeWithContextSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder structureDecoder = decoder.beginStructure(desc);
        boolean complete = true;
        String str = null;
        // These locals start null, so a missing movie or episode leaves both its value null and
        // its mask bit clear.
        Movie2 movie = null;
        EpisodeWithContext episode = null;
        int index = 0;
        while (complete) {
            int decodeElementIndex = structureDecoder.decodeElementIndex(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex == 0) {
                str = structureDecoder.decodeStringElement(desc, 0);
                // The bits are itemType 1, movie 2 and episode 4. An item carrying itemType and
                // episode only ends with mask 5.
                index |= 1;
            } else if (decodeElementIndex == 1) {
                movie = (Movie2) structureDecoder.decodeNullableSerializableElement(desc, 1, MovieSerializer.INSTANCE, movie);
                index |= 2;
            } else if (decodeElementIndex != 2) {
                // Any index other than -1, 0, 1 or 2 aborts with an UnknownFieldException that
                // carries the index.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                episode = (EpisodeWithContext) structureDecoder.decodeNullableSerializableElement(desc, 2, EpisodeWithContextSerializer.INSTANCE, episode);
                index |= 4;
            }
        }
        structureDecoder.endStructure(desc);
        // The mask tells the HomeItem constructor which of the three elements the input actually
        // carried.
        return new HomeItem(index, str, movie, episode);
    }

    @Override
    public void serialize(Encoder encoder, Object input) {
        HomeItem value = (HomeItem) input;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        Movie2 movie = value.movie;
        EpisodeWithContext episode = value.episode;
        // itemType is written first and with no default check because the descriptor marks it
        // required.
        output.encodeStringElement(desc, 0, value.itemType);
        // A null movie or episode is written only when output.shouldEncodeElementDefault(desc, 1) holds. Otherwise it is left
        // out, and decoding yields null again.
        if (output.shouldEncodeElementDefault(desc, 1) || movie != null) {
            output.encodeNullableSerializableElement(desc, 1, MovieSerializer.INSTANCE, movie);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || episode != null) {
            output.encodeNullableSerializableElement(desc, 2, EpisodeWithContextSerializer.INSTANCE, episode);
        }
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The index order itemType, movie, episode must match the childSerializers() array and both the decode
        // and encode branches.
        PluginGeneratedSerialDescriptor $this$buildClassSerialDescriptor$factory = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.HomeItem", INSTANCE, 3);
        // The false flag makes itemType required, and the true flags on movie and episode mark
        // them optional. serialize's null checks depend on those two being optional.
        $this$buildClassSerialDescriptor$factory.addElement("itemType", false);
        $this$buildClassSerialDescriptor$factory.addElement("movie", true);
        $this$buildClassSerialDescriptor$factory.addElement("episode", true);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
