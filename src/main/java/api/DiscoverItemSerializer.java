/*
 * Encodes and decodes DiscoverItem as a structure of seven indexed elements. These are a long
 * tmdbId, a string title, three nullable fields (year as Int, overview and posterUrl as String),
 * and the booleans inLibrary and requested. The static block creates the one shared instance and
 * its descriptor. Element indexes 0 to 6 tie together the descriptor, the encode calls,
 * childSerializers and the decode switch, so any reordering must be done in all four. Decoding
 * fills locals in whatever order the decoder reports indexes and sets one mask bit per element,
 * with bit value 1 << index.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class DiscoverItemSerializer implements GeneratedSerializer {

    public static final DiscoverItemSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        DiscoverItemSerializer localInstance = new DiscoverItemSerializer();
        instance = localInstance;
        // The count 7 must match the addElement calls below; only year, overview and posterUrl are
        // registered optional (true), so the input may leave them out.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.DiscoverItem", localInstance, 7);
        generatedDescriptor.addElement("tmdbId", false);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("year", true);
        generatedDescriptor.addElement("overview", true);
        generatedDescriptor.addElement("posterUrl", true);
        generatedDescriptor.addElement("inLibrary", false);
        generatedDescriptor.addElement("requested", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DiscoverItem target = (DiscoverItem) value;
        SerialDescriptor targetDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(targetDescriptor);
        long tmdbId = target.tmdbId;
        String posterUrl = target.posterUrl;
        String overview = target.overview;
        Integer year = target.year;
        // tmdbId and title are always written; title goes through encodeStringElement, so it is
        // expected to be non-null.
        output.encodeLongElement(targetDescriptor, 0, tmdbId);
        output.encodeStringElement(targetDescriptor, 1, target.title);
        // A null year, overview or posterUrl is left out unless output.shouldEncodeElementDefault(targetDescriptor, 2) returns
        // true.
        if ((output.shouldEncodeElementDefault(targetDescriptor, 2)) || year != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 2, IntSerializer.INSTANCE, year);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 3)) || overview != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 3, StringSerializer.INSTANCE, overview);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 4)) || posterUrl != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 4, StringSerializer.INSTANCE, posterUrl);
        }
        // inLibrary and requested are written on every call, false included, with no
        // shouldEncodeElementDefault check.
        output.encodeBooleanElement(targetDescriptor, 5, target.inLibrary);
        output.encodeBooleanElement(targetDescriptor, 6, target.requested);
        output.endStructure(targetDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // getNullable wraps the Int and String serializers so that indexes 2 to 4 accept null; the
        // array order must match the descriptor indexes.
        KSerializer yearSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer overviewSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer posterUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{LongSerializer.INSTANCE, stringSerializer, yearSerializer, overviewSerializer, posterUrlSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor targetDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(targetDescriptor);
        long tmdbId;
        String title;
        Integer year;
        String overview;
        String posterUrl;
        boolean inLibrary;
        boolean requested;
        int decodedMask;
        boolean keepDecoding = true;
        // Defaults for absent elements are 0L, null or false, and title stays null if index 1
        // never arrives. Example: input with only tmdbId, title and inLibrary gives mask 1 | 2 |
        // 32 = 35.
        tmdbId = 0L;
        title = null;
        year = null;
        overview = null;
        posterUrl = null;
        inLibrary = false;
        requested = false;
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.decodeElementIndex(targetDescriptor);
            switch (elementIndex) {
                // -1 (DECODE_DONE) ends the loop; the continue returns to the while test, which
                // now fails.
                case -1: {
                    keepDecoding = false;
                    continue;
                }
                case 0: {
                    tmdbId = input.decodeLongElement(targetDescriptor, 0);
                    decodedMask = decodedMask | 1;
                    continue;
                }
                case 1: {
                    title = input.decodeStringElement(targetDescriptor, 1);
                    decodedMask = decodedMask | 2;
                    continue;
                }
                case 2: {
                    IntSerializer yearSerializer = IntSerializer.INSTANCE;
                    // The current year is passed as the previous value. An explicit null in the
                    // input still sets bit 4, so presence and non-null are tracked separately.
                    year = (Integer) input.decodeNullableSerializableElement(targetDescriptor, 2, yearSerializer, year);
                    decodedMask = decodedMask | 4;
                    continue;
                }
                case 3: {
                    StringSerializer overviewSerializer = StringSerializer.INSTANCE;
                    overview = (String) input.decodeNullableSerializableElement(targetDescriptor, 3, overviewSerializer, overview);
                    decodedMask = decodedMask | 8;
                    continue;
                }
                case 4: {
                    StringSerializer posterUrlSerializer = StringSerializer.INSTANCE;
                    posterUrl = (String) input.decodeNullableSerializableElement(targetDescriptor, 4, posterUrlSerializer, posterUrl);
                    decodedMask = decodedMask | 16;
                    continue;
                }
                case 5: {
                    inLibrary = input.decodeBooleanElement(targetDescriptor, 5);
                    decodedMask = decodedMask | 32;
                    continue;
                }
                case 6: {
                    requested = input.decodeBooleanElement(targetDescriptor, 6);
                    decodedMask = decodedMask | 64;
                    continue;
                }
                default: {
                    // Any index other than -1 and 0 to 6 stops decoding with UnknownFieldException
                    // before endStructure is called.
                    throw new UnknownFieldException(elementIndex);
                }
            }
        }
        input.endStructure(targetDescriptor);
        // The mask goes with the decoded values to the DiscoverItem constructor; this method
        // itself rejects no missing element.
        return new DiscoverItem(decodedMask, tmdbId, title, year, overview, posterUrl, inLibrary, requested);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same descriptor object built in the static block on every call, shared by
        // all encoding and decoding.
        return descriptor;
    }
}
