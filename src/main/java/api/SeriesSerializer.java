/*
 * Converts Series to and from kotlinx.serialization formats as a structure of fourteen elements,
 * whose indices follow the addElement order. serialize always writes id and title. It writes each
 * optional element only when the encoder asks for defaults or the value differs from the default
 * the Series constructor would supply. deserialize loops over element indices in whatever order
 * the decoder gives and records each in a bit mask. It then hands the mask to the Series
 * constructor, which enforces the two required fields and fills in defaults.
 */
package api;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class SeriesSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is initialized before the static block that passes it to the descriptor, since
     * static initializers run top to bottom.
     */
    public static final SeriesSerializer INSTANCE = new SeriesSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The count 14 must match the addElement calls below. Each index also fixes a mask bit,
        // element n being 1<<n.
        PluginGeneratedSerialDescriptor s =
                new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.Series", INSTANCE, 14);
        // false marks id and title as required, matching the constructor's check on mask values 1
        // and 2.
        s.addElement("id", false);
        s.addElement("title", false);
        // true marks the remaining twelve elements as optional, so input may omit them and the
        // constructor supplies defaults.
        s.addElement("sortTitle", true);
        s.addElement("year", true);
        s.addElement("overview", true);
        s.addElement("status", true);
        s.addElement("genres", true);
        s.addElement("communityRating", true);
        s.addElement("contentRating", true);
        s.addElement("addedAt", true);
        s.addElement("images", true);
        s.addElement("unwatchedEpisodeCount", true);
        s.addElement("latestEpisodeAddedAt", true);
        s.addElement("favorite", true);
        descriptor = s;
    }

    @Override public SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Series obj = (Series) value;
        Intrinsics.checkNotNullParameter(obj, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Only slot 6 holds a serializer; the other elements use the fixed serializer instances
        // below.
        Lazy[] children = Series.childSerializers;
        long f0 = obj.id;
        String f1 = obj.title;
        String f2 = obj.sortTitle;
        Integer f3 = obj.year;
        String f4 = obj.overview;
        String f5 = obj.status;
        List f6 = obj.genres;
        Double f7 = obj.communityRating;
        String f8 = obj.contentRating;
        String f9 = obj.addedAt;
        Images f10 = obj.images;
        Long f11 = obj.unwatchedEpisodeCount;
        String f12 = obj.latestEpisodeAddedAt;
        Boolean f13 = obj.favorite;
        // The required elements are written unconditionally, even a zero id or an empty title.
        composite.encodeLongElement(desc, 0, f0);
        composite.encodeStringElement(desc, 1, f1);
        // An optional element is written when shouldEncodeElementDefault returns true or the value differs from its
        // default. For most fields the default is null, so a null sortTitle is otherwise omitted.
        if (composite.shouldEncodeElementDefault(desc, 2) || f2 != null)
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, f2);
        // With year null and shouldEncodeElementDefault false, the element is skipped. Decoding
        // then leaves bit 8 clear and the constructor restores null, so the value round-trips.
        if (composite.shouldEncodeElementDefault(desc, 3) || f3 != null)
            composite.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, f3);
        if (composite.shouldEncodeElementDefault(desc, 4) || f4 != null)
            composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, f4);
        if (composite.shouldEncodeElementDefault(desc, 5) || f5 != null)
            composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, f5);
        // The genres default is EmptyList, and areEqual uses List equality. Any empty list
        // therefore counts as the default and is omitted unless shouldEncodeElementDefault is true.
        if (composite.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(f6, EmptyList.INSTANCE))
            composite.encodeSerializableElement(desc, 6, (KSerializer) children[6].getValue(), f6);
        // When the encoder asks for defaults, a null communityRating is still written, as an
        // explicit null.
        if (composite.shouldEncodeElementDefault(desc, 7) || f7 != null)
            composite.encodeNullableSerializableElement(desc, 7, DoubleSerializer.INSTANCE, f7);
        if (composite.shouldEncodeElementDefault(desc, 8) || f8 != null)
            composite.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, f8);
        if (composite.shouldEncodeElementDefault(desc, 9) || f9 != null)
            composite.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, f9);
        // Each call allocates a new Images just for this comparison, so whether images is omitted
        // depends on how Images defines equals.
        if (composite.shouldEncodeElementDefault(desc, 10) || !Intrinsics.areEqual(f10, new Images()))
            composite.encodeSerializableElement(desc, 10, ImagesSerializer.serializer, f10);
        // unwatchedEpisodeCount is a boxed Long, so only null counts as the default, and a count
        // of 0 is always written.
        if (composite.shouldEncodeElementDefault(desc, 11) || f11 != null)
            composite.encodeNullableSerializableElement(desc, 11, LongSerializer.INSTANCE, f11);
        if (composite.shouldEncodeElementDefault(desc, 12) || f12 != null)
            composite.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, f12);
        // Likewise, Boolean.FALSE for favorite is written; only null is omitted.
        if (composite.shouldEncodeElementDefault(desc, 13) || f13 != null)
            composite.encodeNullableSerializableElement(desc, 13, BooleanSerializer.INSTANCE, f13);
        // endStructure closes the structure opened by beginStructure and must follow the last
        // element.
        composite.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] children = Series.childSerializers;
        // These are placeholder values. They reach the record only with their bit set; otherwise
        // the required check throws or a default replaces them.
        long f0 = 0L;
        String f1 = null;
        String f2 = null;
        Integer f3 = null;
        String f4 = null;
        String f5 = null;
        List f6 = null;
        Double f7 = null;
        String f8 = null;
        String f9 = null;
        Images f10 = null;
        Long f11 = null;
        String f12 = null;
        Boolean f13 = null;
        // Bit n of mask records element n. For example, reading id, title and favorite yields
        // 1|2|8192 = 8195.
        int mask = 0; boolean cont = true;
        while (cont) {
            // The decoder may report indices in any order, and may report one twice; a repeat
            // overwrites the earlier local.
            int idx = composite.decodeElementIndex(desc);
            if (idx == CompositeDecoder.DECODE_DONE) cont = false;
            else if (idx == 0) {
                f0 = composite.decodeLongElement(desc, 0);
                mask |= 1;
            }
            else if (idx == 1) {
                f1 = composite.decodeStringElement(desc, 1);
                mask |= 2;
            }
            else if (idx == 2) {
                // An explicit null sets bit 4 and stores null, which gives the same sortTitle as
                // an absent element.
                f2 = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, f2);
                mask |= 4;
            }
            else if (idx == 3) {
                f3 = (Integer) composite.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, f3);
                mask |= 8;
            }
            else if (idx == 4) {
                f4 = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, f4);
                mask |= 16;
            }
            else if (idx == 5) {
                f5 = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, f5);
                mask |= 32;
            }
            else if (idx == 6) {
                // genres and images use non-nullable decoding, unlike the other optional elements.
                f6 = (List) composite.decodeSerializableElement(desc, 6, (KSerializer) children[6].getValue(), f6);
                mask |= 64;
            }
            else if (idx == 7) {
                f7 = (Double) composite.decodeNullableSerializableElement(desc, 7, DoubleSerializer.INSTANCE, f7);
                mask |= 128;
            }
            else if (idx == 8) {
                f8 = (String) composite.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, f8);
                mask |= 256;
            }
            else if (idx == 9) {
                f9 = (String) composite.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, f9);
                mask |= 512;
            }
            else if (idx == 10) {
                f10 = (Images) composite.decodeSerializableElement(desc, 10, ImagesSerializer.serializer, f10);
                mask |= 1024;
            }
            else if (idx == 11) {
                // unwatchedEpisodeCount decodes through a nullable Long, which keeps 0 and null
                // distinct.
                f11 = (Long) composite.decodeNullableSerializableElement(desc, 11, LongSerializer.INSTANCE, f11);
                mask |= 2048;
            }
            else if (idx == 12) {
                f12 = (String) composite.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, f12);
                mask |= 4096;
            }
            else if (idx == 13) {
                f13 = (Boolean) composite.decodeNullableSerializableElement(desc, 13, BooleanSerializer.INSTANCE, f13);
                mask |= 8192;
            }
            else throw new UnknownFieldException(idx);
        }
        // Ends the structure before building the record, once the decoder has signalled
        // DECODE_DONE.
        composite.endStructure(desc);
        // The argument order must follow element indices 0 to 13 so that it lines up with the
        // constructor's bit checks.
        return new Series(mask, f0, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13);
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] children = Series.childSerializers;
        // The array order must match the descriptor indices. The nullable wrappers mark which
        // elements accept null, while genres and images take their serializers as they are.
        return new KSerializer[] { LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) children[6].getValue(), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), ImagesSerializer.serializer, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE) };
    }

}
