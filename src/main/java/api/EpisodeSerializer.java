/*
 * Converts Episode values to and from kotlinx.serialization structured encoders and decoders as a
 * nine-property structure. A static descriptor fixes the element names and indices, and serialize,
 * deserialize and childSerializers all rely on those indices matching. The serializer for
 * mediaFiles comes from Episode's lazy childSerializers array at index 8. deserialize gathers the
 * values it reads plus a presence bitmask and hands both to Episode's mask constructor.
 */
package api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import java.util.List;

public final class EpisodeSerializer implements GeneratedSerializer {
    public static final EpisodeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EpisodeSerializer serializer = new EpisodeSerializer();
        INSTANCE = serializer;
        // The nine elements added next get indices 0 to 8 in insertion order, and every method
        // below uses those indices.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.Episode", serializer, 9);
        // The second argument marks an element optional; only id and episodeNumber pass false, so
        // they are the required elements.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("seasonId", true);
        generatedDescriptor.addElement("episodeNumber", false);
        generatedDescriptor.addElement("episodeNumberEnd", true);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("durationMs", true);
        generatedDescriptor.addElement("images", true);
        generatedDescriptor.addElement("watchState", true);
        generatedDescriptor.addElement("mediaFiles", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Episode episode = (Episode) value;
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] serializerList = Episode.childSerializers;
        long id = episode.id;
        List mediaFiles = episode.mediaFiles;
        WatchState watchState = episode.watchState;
        Images images = episode.images;
        Long durationMs = episode.durationMs;
        String title = episode.title;
        Integer episodeNumberEnd = episode.episodeNumberEnd;
        Long seasonId = episode.seasonId;
        // id here and episodeNumber below have no skip condition, so they are written every time.
        output.encodeLongElement(descriptor, 0, id);
        // Optional properties are written only when they differ from their defaults
        if (output.shouldEncodeElementDefault(descriptor, 1) || seasonId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, seasonId);
        }
        output.encodeIntElement(descriptor, 2, episode.episodeNumber);
        if (output.shouldEncodeElementDefault(descriptor, 3) || episodeNumberEnd != null) {
            output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, episodeNumberEnd);
        }
        // The defaults checked are null for seasonId, episodeNumberEnd, durationMs and watchState,
        // an empty string for title, a fresh Images for images and an empty list for mediaFiles. A
        // property equal to its default is omitted unless shouldEncodeElementDefault returns true
        // for its index.
        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(title, "")) {
            output.encodeStringElement(descriptor, 4, title);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || durationMs != null) {
            output.encodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, durationMs);
        }
        // images is compared by equals against a newly built Images, so whether it is skipped
        // depends on Images equality.
        if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(images, new Images())) {
            output.encodeSerializableElement(descriptor, 6, ImagesSerializer.serializer, images);
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || watchState != null) {
            output.encodeNullableSerializableElement(descriptor, 7, WatchStateSerializer.INSTANCE, watchState);
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(mediaFiles, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 8, (KSerializer) serializerList[8].getValue(), mediaFiles);
        }
        // endStructure closes the structure opened by beginStructure and must come after every
        // element is written.
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializerList = Episode.childSerializers;
        // Order must follow the element indices. Nullable properties are wrapped with BuiltinSerializersKt.getNullable; the
        // others are not.
        return new KSerializer[]{
                LongSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                ImagesSerializer.serializer,
                BuiltinSerializersKt.getNullable(WatchStateSerializer.INSTANCE),
                (KSerializer) serializerList[8].getValue()
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializerList = Episode.childSerializers;
        Long durationMs = null;
        // These locals are placeholders; only elements actually read overwrite them, and seen
        // records which ones were read.
        long id = 0L;
        Images images = null;
        WatchState watchState = null;
        List mediaFiles = null;
        Long seasonId = null;
        Integer episodeNumberEnd = null;
        String title = null;
        boolean reading = true;
        // Each bit marks a property that was present in the input
        int seen = 0;
        int episodeNumber = 0;
        while (reading) {
            // decodeElementIndex returns -1 once the structure is finished, which ends the loop.
            // Elements may arrive in any order, and an index outside 0 to 8 throws
            // UnknownFieldException.
            int elementIndex = input.decodeElementIndex(descriptor);
            switch (elementIndex) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = input.decodeLongElement(descriptor, 0);
                    // Element i sets bit 1 << i, so input with only id and episodeNumber yields
                    // seen = 1 | 4 = 5.
                    seen |= 1;
                    continue;
                case 1:
                    // The value read so far is passed back to the decoder along with the
                    // serializer for this element.
                    seasonId = (Long) input.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, seasonId);
                    seen |= 2;
                    continue;
                case 2:
                    episodeNumber = input.decodeIntElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    episodeNumberEnd = (Integer) input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, episodeNumberEnd);
                    seen |= 8;
                    continue;
                case 4:
                    title = input.decodeStringElement(descriptor, 4);
                    seen |= 0x10;
                    continue;
                case 5:
                    durationMs = (Long) input.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, durationMs);
                    seen |= 0x20;
                    continue;
                case 6:
                    images = (Images) input.decodeSerializableElement(descriptor, 6, ImagesSerializer.serializer, images);
                    seen |= 0x40;
                    continue;
                case 7:
                    watchState = (WatchState) input.decodeNullableSerializableElement(descriptor, 7, WatchStateSerializer.INSTANCE, watchState);
                    seen |= 0x80;
                    continue;
                case 8:
                    mediaFiles = (List) input.decodeSerializableElement(descriptor, 8, (KSerializer) serializerList[8].getValue(), mediaFiles);
                    seen |= 0x100;
                    continue;
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }
        input.endStructure(descriptor);
        // Absent properties still hold their placeholders here; the seen mask tells Episode's
        // constructor which arguments were really read.
        return new Episode(seen, id, seasonId, episodeNumber, episodeNumberEnd, title, durationMs, images, watchState, mediaFiles);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
