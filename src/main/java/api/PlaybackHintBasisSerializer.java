/*
 * Reads and writes PlaybackHintBasis as five elements: the required ints plays, rebuffered and
 * samples, the required long medianKbps, and an optional nullable networkType string. deserialize
 * records each element it reads in a five-bit mask and hands the mask and values to the
 * PlaybackHintBasis constructor. serialize writes the four numbers every time, and writes
 * networkType only when it is non-null or the output asks for defaults. PlaybackHintSerializer
 * uses this instance for the basis element of PlaybackHint.
 */
package api;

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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
public final class PlaybackHintBasisSerializer implements GeneratedSerializer {
    public static final PlaybackHintBasisSerializer INSTANCE = new PlaybackHintBasisSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // One IntSerializer fills the first three slots because plays, rebuffered and samples are
        // all ints. medianKbps uses LongSerializer and networkType uses a nullable
        // StringSerializer.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, intSerializer, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder structureDecoder = decoder.beginStructure(desc);
        boolean complete = true;
        // Numeric locals start at 0 and str starts at null. An element missing from the input
        // therefore reaches the constructor as 0 or null, with its mask bit clear.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        long j = 0;
        String str = null;
        int index = 0;
        while (complete) {
            int decodeElementIndex = structureDecoder.decodeElementIndex(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex == 0) {
                // The local names run backward: i3 holds plays, i2 holds rebuffered and i holds
                // samples, which matches the argument order at the constructor call.
                i3 = structureDecoder.decodeIntElement(desc, 0);
                index |= 1;
            } else if (decodeElementIndex == 1) {
                i2 = structureDecoder.decodeIntElement(desc, 1);
                index |= 2;
            } else if (decodeElementIndex == 2) {
                i = structureDecoder.decodeIntElement(desc, 2);
                index |= 4;
            } else if (decodeElementIndex == 3) {
                j = structureDecoder.decodeLongElement(desc, 3);
                index |= 8;
            } else if (decodeElementIndex != 4) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str = (String) structureDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, str);
                // The bits are plays 1, rebuffered 2, samples 4, medianKbps 8 and networkType 16.
                // A full input without networkType ends with mask 15.
                index |= 16;
            }
        }
        structureDecoder.endStructure(desc);
        // After the mask, the arguments go in descriptor order, from plays through networkType.
        return new PlaybackHintBasis(index, i3, i2, i, j, str);
    }

    @Override
    public void serialize(Encoder encoder, Object input) {
        PlaybackHintBasis value = (PlaybackHintBasis) input;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // Here i holds plays and i3 holds samples, the reverse of deserialize, but each is still
        // written at its own index.
        int i = value.plays;
        int i2 = value.rebuffered;
        int i3 = value.samples;
        long j = value.medianKbps;
        String str = value.networkType;
        // The four numeric elements are required in the descriptor, so they are written every
        // time, even when zero.
        output.encodeIntElement(desc, 0, i);
        output.encodeIntElement(desc, 1, i2);
        output.encodeIntElement(desc, 2, i3);
        output.encodeLongElement(desc, 3, j);
        // A null networkType is left out unless output.shouldEncodeElementDefault(desc, 4) holds.
        if (output.shouldEncodeElementDefault(desc, 4) || str != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, str);
        }
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor $this$buildClassSerialDescriptor$factory = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PlaybackHintBasis", INSTANCE, 5);
        $this$buildClassSerialDescriptor$factory.addElement("plays", false);
        $this$buildClassSerialDescriptor$factory.addElement("rebuffered", false);
        $this$buildClassSerialDescriptor$factory.addElement("samples", false);
        $this$buildClassSerialDescriptor$factory.addElement("medianKbps", false);
        $this$buildClassSerialDescriptor$factory.addElement("networkType", true);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
