/*
 * Converts MediaFile values to and from any kotlinx.serialization format through a seven-element
 * descriptor. serialize writes elements in descriptor order, omitting the four optional ones when
 * they hold their default value unless the encoder asks for defaults. deserialize accepts elements
 * in whatever order the decoder reports them, records which indexes appeared in a bit mask, and
 * hands the mask and values to the MediaFile constructor. The streams element uses the lazy
 * serializer at index 6 of MediaFile.serializers, which serialize, deserialize and
 * childSerializers all share.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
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
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import java.util.List;

public final class MediaFileSerializer implements GeneratedSerializer {
    public static final MediaFileSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MediaFileSerializer serializer = new MediaFileSerializer();
        INSTANCE = serializer;
        // The second argument of each addElement marks the element optional: versionName,
        // sizeBytes, bitrate and streams may be absent, while id, container and durationMs are
        // required. Element indexes follow call order from 0 to 6, and every encode and decode
        // call below depends on that numbering.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.MediaFile", serializer, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("versionName", true);
        pluginGeneratedSerialDescriptor.addElement("container", false);
        pluginGeneratedSerialDescriptor.addElement("sizeBytes", true);
        pluginGeneratedSerialDescriptor.addElement("durationMs", false);
        pluginGeneratedSerialDescriptor.addElement("bitrate", true);
        pluginGeneratedSerialDescriptor.addElement("streams", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MediaFile mediaFile = (MediaFile) obj;
        Intrinsics.checkNotNullParameter(mediaFile, "value");
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        Lazy[] serializers = MediaFile.serializers;
        long id = mediaFile.id;
        List streams = mediaFile.streams;
        long bitrate = mediaFile.bitrate;
        long sizeBytes = mediaFile.sizeBytes;
        String versionName = mediaFile.versionName;
        output.encodeLongElement(pluginGeneratedSerialDescriptor, 0, id);
        // versionName counts as default when null, and sizeBytes and bitrate when zero, so a file
        // with bitrate 0 produces no bitrate element unless defaults are requested.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || versionName != null) {
            output.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, versionName);
        }
        // container and durationMs are written unconditionally because they are required elements.
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 2, mediaFile.container);
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || sizeBytes != 0) {
            output.encodeLongElement(pluginGeneratedSerialDescriptor, 3, sizeBytes);
        }
        output.encodeLongElement(pluginGeneratedSerialDescriptor, 4, mediaFile.durationMs);
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || bitrate != 0) {
            output.encodeLongElement(pluginGeneratedSerialDescriptor, 5, bitrate);
        }
        // streams counts as default when it equals EmptyList.INSTANCE.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || !Intrinsics.areEqual(streams, EmptyList.INSTANCE)) {
            // The serializer is read through Lazy.getValue, so it is created on first use and
            // reused afterwards.
            output.encodeSerializableElement(pluginGeneratedSerialDescriptor, 6, (KSerializer) serializers[6].getValue(), streams);
        }
        output.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = MediaFile.serializers;
        // Array position must equal element index; position 1 wraps the string serializer as
        // nullable because versionName may be null.
        return new KSerializer[]{LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) serializers[6].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        Lazy[] serializers = MediaFile.serializers;
        boolean reading = true;
        String versionName = null;
        List streams = null;
        // Optional elements that never appear keep these starting values: 0 for the longs and null
        // for the strings and the streams list.
        long id = 0;
        long sizeBytes = 0;
        long durationMs = 0;
        long bitrate = 0;
        // Element i sets bit i of seenMask; a record carrying only id, container and durationMs
        // gives 1 | 4 | 16 = 21.
        int seenMask = 0;
        String container = null;
        while (reading) {
            // -1 ends the loop. Any index outside 0–6 throws UnknownFieldException.
            int index = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = input.decodeLongElement(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    versionName = (String) input.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, versionName);
                    seenMask |= 2;
                    break;
                case 2:
                    container = input.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    sizeBytes = input.decodeLongElement(pluginGeneratedSerialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    durationMs = input.decodeLongElement(pluginGeneratedSerialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    bitrate = input.decodeLongElement(pluginGeneratedSerialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    streams = (List) input.decodeSerializableElement(pluginGeneratedSerialDescriptor, 6, (KSerializer) serializers[6].getValue(), streams);
                    seenMask |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Runs only after the loop has ended on -1, closing the structure opened by
        // beginStructure.
        input.endStructure(pluginGeneratedSerialDescriptor);
        // The mask is passed first, so the constructor receives a record of which elements were
        // actually present alongside the decoded values.
        return new MediaFile(seenMask, id, versionName, container, sizeBytes, durationMs, bitrate, streams);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
