/*
 * Converts WatchState objects to and from kotlinx.serialization formats using one shared instance
 * and a static descriptor of five elements, all optional. serialize skips any field still at 0,
 * false or null unless the format asks for defaults. deserialize starts from those same values,
 * fills in what the input holds, records each read in a seen bitmask and passes mask and values to
 * the WatchState constructor. Indexes 0 to 4 tie the descriptor, both methods and childSerializers
 * together.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
public final class WatchStateSerializer implements GeneratedSerializer {
    /**
     * The single shared instance. It exists before the descriptor because the descriptor
     * constructor receives it.
     */
    public static final WatchStateSerializer INSTANCE;
    /**
     * Built once in the static block and returned by getDescriptor.
     */
    private static final SerialDescriptor descriptor;

    static {
        WatchStateSerializer watchStateSerializer = new WatchStateSerializer();
        INSTANCE = watchStateSerializer;
        // The count 5 must equal the number of addElement calls below. Their order fixes the index of each
        // field in serialize, childSerializers and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.WatchState", watchStateSerializer, 5);
        // Every element passes true, so an empty input object is accepted and decodes with seen =
        // 0 and all starting values.
        pluginGeneratedSerialDescriptor.addElement("positionMs", true);
        pluginGeneratedSerialDescriptor.addElement("durationMs", true);
        pluginGeneratedSerialDescriptor.addElement("played", true);
        pluginGeneratedSerialDescriptor.addElement("playCount", true);
        pluginGeneratedSerialDescriptor.addElement("lastPlayedAt", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        // obj is cast to WatchState, and its five fields are copied to locals before the structure
        // opens.
        WatchState watchState = (WatchState) obj;
        String lastPlayedAt = watchState.lastPlayedAt;
        long playCount = watchState.playCount;
        boolean played = watchState.played;
        long durationMs = watchState.durationMs;
        long positionMs = watchState.positionMs;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder encoderBeginStructure = valueEncoder.beginStructure(serialDescriptor);
        // A field is written when shouldEncodeElementDefault holds or when it differs from 0, false or null. These are the
        // same starting values deserialize uses, so a field left out decodes back to the value it had.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || positionMs != 0) {
            encoderBeginStructure.encodeLongElement(serialDescriptor, 0, positionMs);
        }
        // For example, with defaults off, a value with positionMs 0, durationMs 5000, played
        // false, playCount 0 and lastPlayedAt null writes only index 1.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || durationMs != 0) {
            encoderBeginStructure.encodeLongElement(serialDescriptor, 1, durationMs);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || played) {
            encoderBeginStructure.encodeBooleanElement(serialDescriptor, 2, played);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || playCount != 0) {
            encoderBeginStructure.encodeLongElement(serialDescriptor, 3, playCount);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || lastPlayedAt != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, lastPlayedAt);
        }
        // Closes the structure after index 4.
        encoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // The order must follow the descriptor indexes. Index 4 is the only entry wrapped by
        // getNullable, and it is the only field written with encodeNullableSerializableElement.
        return new KSerializer[]{longSerializer, longSerializer, BooleanSerializer.INSTANCE, longSerializer, nullableString};
    }

    /**
     * Reads the elements in the order the decoder yields them and returns a new WatchState.
     */
    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder decoderBeginStructure = valueDecoder.beginStructure(serialDescriptor);
        // Each bit of seen records a field read from the input.
        int seen = 0;
        boolean reading = true;
        boolean played = false;
        long positionMs = 0;
        long durationMs = 0;
        long playCount = 0;
        String lastPlayedAt = null;
        while (reading) {
            // -1 ends the loop, and an index outside 0 to 4 throws UnknownFieldException. A repeated index
            // overwrites the earlier value.
            int index = decoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Bit 1 << index marks each read, here 1 for positionMs and up to 16 for
                    // lastPlayedAt.
                    positionMs = decoderBeginStructure.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    durationMs = decoderBeginStructure.decodeLongElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    played = decoderBeginStructure.decodeBooleanElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    playCount = decoderBeginStructure.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    // The current lastPlayedAt is passed in as the previous value. Either an
                    // explicit null or a string decodes here.
                    lastPlayedAt = (String) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, lastPlayedAt);
                    seen |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        decoderBeginStructure.endStructure(serialDescriptor);
        // Continuing the earlier example, decoding that output gives seen = 2, durationMs 5000,
        // and the other four fields at their starting values.
        return new WatchState(seen, positionMs, durationMs, played, playCount, lastPlayedAt);
    }

    /**
     * Returns the static descriptor from the static block.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
