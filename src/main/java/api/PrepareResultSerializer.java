/*
 * Writes and reads PrepareResult values, a long mediaFileId and a String result, through a
 * two-element kotlinx.serialization descriptor shared by INSTANCE. serialize writes both elements
 * in index order; deserialize takes them in whatever order the decoder reports, tracks which
 * arrived in a bit mask, and passes the mask with the values to the PrepareResult constructor.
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
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
public final class PrepareResultSerializer implements GeneratedSerializer {
    public static final PrepareResultSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PrepareResultSerializer serializer = new PrepareResultSerializer();
        INSTANCE = serializer;
        // Two elements, both flagged false, so serialize() always writes both.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PrepareResult", serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("mediaFileId", false);
        pluginGeneratedSerialDescriptor.addElement("result", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PrepareResult prepareResult = (PrepareResult) obj;
        // A null value fails here, before any structure is begun on the encoder.
        Intrinsics.checkNotNullParameter(prepareResult, "value");
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Indexes 0 and 1 must match the descriptor order above and the serializer array in childSerializers().
        output.encodeLongElement(pluginGeneratedSerialDescriptor, 0, prepareResult.mediaFileId);
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 1, prepareResult.result);
        output.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Neither element is nullable, so neither serializer is wrapped with getNullable.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        boolean reading = true;
        // Bit 0 marks mediaFileId and bit 1 marks result; a complete record yields 3, while a
        // record without result yields 1 and leaves result null.
        int seenMask = 0;
        long mediaFileId = 0;
        String result = null;
        while (reading) {
            int index = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is the decoder's signal that no elements remain, which ends the loop before
            // endStructure.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                mediaFileId = input.decodeLongElement(pluginGeneratedSerialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                result = input.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            } else {
                // Any index other than -1, 0 or 1 throws UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(pluginGeneratedSerialDescriptor);
        // Missing elements reach the constructor with their starting values 0 and null, identified
        // by their cleared bits in seenMask.
        return new PrepareResult(seenMask, mediaFileId, result);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
