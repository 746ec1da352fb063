package api;

import F5.KSerializer;
import F5.UnknownFieldException;
import H5.SerialDescriptor;
import I5.CompositeDecoder;
import I5.CompositeEncoder;
import I5.Decoder;
import I5.Encoder;
import J5.GeneratedSerializer;
import J5.IntSerializer;
import J5.LongSerializer;
import J5.PluginGeneratedSerialDescriptor;
import J5.StringSerializer;
import O4.Lazy;
import P4.EmptyList;
import e2.d_2;
import f5.Intrinsics;

import java.util.List;

/**
 * Element indices 0 to 8 must agree across the descriptor, serialize, childSerializers,
 * deserialize and the seen bits. Reordering any one of them without the others mixes up
 * properties.
 */
public final class EpisodeSerializer implements GeneratedSerializer {
    public static final EpisodeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EpisodeSerializer serializer = new EpisodeSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.Episode", serializer, 9);
        // The second argument marks an element optional, so only id and episodeNumber are
        // required.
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
        CompositeEncoder output = encoder.a(descriptor);
        // Only slot 8 (mediaFiles) is read from Episode.lazySerializers.
        Lazy[] serializerList = Episode.lazySerializers;
        long id = episode.id;
        List mediaFiles = episode.mediaFiles;
        WatchState watchState = episode.watchState;
        Images images = episode.images;
        Long durationMs = episode.durationMs;
        String title = episode.title;
        Integer episodeNumberEnd = episode.episodeNumberEnd;
        Long seasonId = episode.seasonId;
        // The required properties, id and episodeNumber, are written unconditionally.
        output.j(descriptor, 0, id);
        // Optional properties are written only when they differ from their defaults
        if (output.z(descriptor) || seasonId != null) {
            output.n(descriptor, 1, LongSerializer.INSTANCE, seasonId);
        }
        output.y(2, episode.episodeNumber, descriptor);
        if (output.z(descriptor) || episodeNumberEnd != null) {
            output.n(descriptor, 3, IntSerializer.INSTANCE, episodeNumberEnd);
        }
        // The defaults compared against are null for nullable properties, an empty title, a new
        // Images() compared by equals, and the empty list for mediaFiles.
        if (output.z(descriptor) || !Intrinsics.areEqual(title, "")) {
            output.s(descriptor, 4, title);
        }
        if (output.z(descriptor) || durationMs != null) {
            output.n(descriptor, 5, LongSerializer.INSTANCE, durationMs);
        }
        if (output.z(descriptor) || !Intrinsics.areEqual(images, new Images())) {
            output.d(descriptor, 6, ImagesSerializer.INSTANCE, images);
        }
        if (output.z(descriptor) || watchState != null) {
            output.n(descriptor, 7, WatchStateSerializer.INSTANCE, watchState);
        }
        if (output.z(descriptor) || !Intrinsics.areEqual(mediaFiles, EmptyList.INSTANCE)) {
            output.d(descriptor, 8, (KSerializer) serializerList[8].getValue(), mediaFiles);
        }
        output.b(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializerList = Episode.lazySerializers;
        // Order must follow the element indices. Nullable properties are wrapped with d_2.p; the
        // others are not.
        return new KSerializer[]{
                LongSerializer.INSTANCE,
                d_2.p(LongSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                d_2.p(IntSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                d_2.p(LongSerializer.INSTANCE),
                ImagesSerializer.INSTANCE,
                d_2.p(WatchStateSerializer.INSTANCE),
                (KSerializer) serializerList[8].getValue()
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder input = decoder.a(descriptor);
        Lazy[] serializerList = Episode.lazySerializers;
        Long durationMs = null;
        // id and episodeNumber start at 0 only as placeholders. The seen mask is passed to the
        // Episode constructor along with them to show which properties were actually read.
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
            int elementIndex = input.l(descriptor);
            switch (elementIndex) {
                // -1 ends the object. Any index outside 0 to 8 throws UnknownFieldException.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = input.w(descriptor, 0);
                    // Each bit is 1 shifted left by the element index. For example, index 2 gives
                    // 4 and index 8 gives 0x100.
                    seen |= 1;
                    continue;
                case 1:
                    seasonId = (Long) input.u(descriptor, 1, LongSerializer.INSTANCE, seasonId);
                    seen |= 2;
                    continue;
                case 2:
                    episodeNumber = input.j(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    episodeNumberEnd = (Integer) input.u(descriptor, 3, IntSerializer.INSTANCE, episodeNumberEnd);
                    seen |= 8;
                    continue;
                case 4:
                    title = input.e(descriptor, 4);
                    seen |= 0x10;
                    continue;
                case 5:
                    durationMs = (Long) input.u(descriptor, 5, LongSerializer.INSTANCE, durationMs);
                    seen |= 0x20;
                    continue;
                case 6:
                    images = (Images) input.p(descriptor, 6, ImagesSerializer.INSTANCE, images);
                    seen |= 0x40;
                    continue;
                case 7:
                    watchState = (WatchState) input.u(descriptor, 7, WatchStateSerializer.INSTANCE, watchState);
                    seen |= 0x80;
                    continue;
                case 8:
                    mediaFiles = (List) input.p(descriptor, 8, (KSerializer) serializerList[8].getValue(), mediaFiles);
                    seen |= 0x100;
                    continue;
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }
        // The composite decoder is closed before the Episode is built from the collected values.
        input.b(descriptor);
        return new Episode(seen, id, seasonId, episodeNumber, episodeNumberEnd, title, durationMs, images, watchState, mediaFiles);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
