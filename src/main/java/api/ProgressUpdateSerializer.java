/*
 * Encodes and decodes ProgressUpdate as two elements: the required long positionMs at index 0 and
 * the optional boolean paused at index 1. The static block makes the single shared instance and
 * its descriptor. Encoding writes paused only when it is true or defaults are requested. Decoding
 * rebuilds the record through ProgressUpdate's mask constructor, which rejects input without
 * positionMs.
 */
package api;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
public final class ProgressUpdateSerializer implements GeneratedSerializer {

    public static final ProgressUpdateSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        ProgressUpdateSerializer localInstance = new ProgressUpdateSerializer();
        instance = localInstance;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ProgressUpdate", localInstance, 2);
        generatedDescriptor.addElement("positionMs", false);
        // true marks paused as optional, matching the false default that ProgressUpdate's mask
        // constructor applies when bit 2 is clear.
        generatedDescriptor.addElement("paused", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ProgressUpdate target = (ProgressUpdate) value;
        SerialDescriptor targetDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(targetDescriptor);
        long positionMs = target.positionMs;
        boolean paused = target.paused;
        output.encodeLongElement(targetDescriptor, 0, positionMs);
        // "paused" is optional: written only when not default or when defaults are encoded
        if ((output.shouldEncodeElementDefault(targetDescriptor, 1)) || paused) {
            output.encodeBooleanElement(targetDescriptor, 1, paused);
        }
        output.endStructure(targetDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor: LongSerializer for index 0 and BooleanSerializer for
        // index 1.
        return new KSerializer[]{LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor targetDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(targetDescriptor);
        long positionMs;
        boolean paused;
        int decodedMask;
        boolean keepDecoding = true;
        positionMs = 0L;
        // Absent elements keep these values; input with positionMs 5000 alone gives mask 1 and a
        // record at 5000 that is not paused.
        paused = false;
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.decodeElementIndex(targetDescriptor);
            // -1 is DECODE_DONE; any index other than 0 and 1 raises UnknownFieldException.
            if (elementIndex == -1) {
                keepDecoding = false;
                continue;
            }
            if (elementIndex == 0) {
                positionMs = input.decodeLongElement(targetDescriptor, 0);
                decodedMask = decodedMask | 1;
                continue;
            }
            if (elementIndex == 1) {
                // An explicit paused false still sets bit 2, and the result is the same false
                // either way.
                paused = input.decodeBooleanElement(targetDescriptor, 1);
                decodedMask = decodedMask | 2;
                continue;
            }
            throw new UnknownFieldException(elementIndex);
        }
        input.endStructure(targetDescriptor);
        // A missing positionMs surfaces here, after endStructure, as a MissingFieldException from
        // the ProgressUpdate constructor.
        return new ProgressUpdate(decodedMask, positionMs, paused);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
