/*
 * Converts LearnedAdjustment to and from kotlinx serialization with four elements in index order:
 * adjustment (string), level (int), recheck (boolean) and reason (nullable string). The first two
 * are always written. recheck is written when true and reason when non-null, or either one when
 * the format asks for defaults. Decoding gathers values plus a presence mask and calls the
 * LearnedAdjustment mask constructor, whose argument order differs from the index order.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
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
import kotlin.jvm.internal.Intrinsics;

public final class LearnedAdjustmentSerializer implements GeneratedSerializer {
    public static final LearnedAdjustmentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LearnedAdjustmentSerializer learnedAdjustmentSerializer = new LearnedAdjustmentSerializer();
        INSTANCE = learnedAdjustmentSerializer;
        // The count of 4 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.LearnedAdjustment", learnedAdjustmentSerializer, 4);
        // false marks adjustment and level as required in the descriptor. recheck and reason are
        // marked optional.
        generatedDescriptor.addElement("adjustment", false);
        generatedDescriptor.addElement("level", false);
        generatedDescriptor.addElement("recheck", true);
        generatedDescriptor.addElement("reason", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        LearnedAdjustment learnedAdjustment = (LearnedAdjustment) obj;
        Intrinsics.checkNotNullParameter(learnedAdjustment, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = valueEncoder.beginStructure(serialDescriptor);
        String str = learnedAdjustment.adjustment;
        boolean z = learnedAdjustment.recheck;
        String str2 = learnedAdjustment.reason;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, str);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, learnedAdjustment.level);
        // false is treated as the default. Example: with defaults off, recheck = false is omitted
        // and recheck = true is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || z) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 2, z);
        }
        // A null reason is omitted unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || str2 != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str2);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array order must match the element indices. reason gets a nullable string serializer
        // because it may be null.
        return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = valueDecoder.beginStructure(serialDescriptor);
        // These are the values used when an element is absent. Only the mask in i tells the
        // constructor which ones were actually read.
        int level = 0;
        String reason = null;
        String adjustment = null;
        boolean z = false;
        // Bits 1, 2, 4 and 8 map to indices 0 to 3. Input carrying only adjustment and level gives
        // i = 3.
        int i = 0;
        boolean z2 = true;
        while (z2) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 ends the loop, and an index above 3 throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            // The prior reason is passed in, so a repeated key follows the
                            // decoder's rule for repeats.
                            reason = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, reason);
                            i |= 8;
                        } else {
                            z = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                            i |= 4;
                        }
                    } else {
                        level = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    adjustment = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z2 = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Arguments go mask, level, adjustment, reason, recheck, which is not the element order.
        return new LearnedAdjustment(i, level, adjustment, reason, z);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
