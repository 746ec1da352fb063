/*
 * Converts PlaybackHint to and from a three-element structure of recommendedMaxBitrate, expiresAt
 * and basis, all required. deserialize gathers them in any order into a mask and leaves the
 * PlaybackHint constructor to reject any gap. serialize writes all three in index order and
 * delegates basis to PlaybackHintBasisSerializer.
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
public final class PlaybackHintSerializer implements GeneratedSerializer {
    public static final PlaybackHintSerializer INSTANCE = new PlaybackHintSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, PlaybackHintBasisSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder structureDecoder = decoder.beginStructure(desc);
        boolean complete = true;
        // These starting values reach the constructor only when the matching element was absent,
        // and in that case the constructor throws.
        long j = 0;
        PlaybackHintBasis basis = null;
        String str = null;
        int index = 0;
        while (complete) {
            // Elements may come in any order. The loop ends only when decodeElementIndex returns
            // -1.
            int decodeElementIndex = structureDecoder.decodeElementIndex(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex == 0) {
                j = structureDecoder.decodeLongElement(desc, 0);
                index |= 1;
            } else if (decodeElementIndex == 1) {
                str = structureDecoder.decodeStringElement(desc, 1);
                index |= 2;
            } else if (decodeElementIndex != 2) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The nested basis is decoded through PlaybackHintBasisSerializer as a structure
                // of its own, with its own element indices.
                basis = (PlaybackHintBasis) structureDecoder.decodeSerializableElement(desc, 2, PlaybackHintBasisSerializer.INSTANCE, basis);
                index |= 4;
            }
        }
        structureDecoder.endStructure(desc);
        // Example: with recommendedMaxBitrate 4000, expiresAt and basis all present, the mask is 1
        // | 2 | 4 = 7, which the constructor accepts.
        return new PlaybackHint(index, j, str, basis);
    }

    @Override
    public void serialize(Encoder encoder, Object input) {
        PlaybackHint value = (PlaybackHint) input;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeLongElement(desc, 0, value.recommendedMaxBitrate);
        output.encodeStringElement(desc, 1, value.expiresAt);
        output.encodeSerializableElement(desc, 2, PlaybackHintBasisSerializer.INSTANCE, value.basis);
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // All three addElement calls pass false, which makes every element required. That is why
        // serialize writes each one with no default check.
        PluginGeneratedSerialDescriptor $this$buildClassSerialDescriptor$factory = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PlaybackHint", INSTANCE, 3);
        $this$buildClassSerialDescriptor$factory.addElement("recommendedMaxBitrate", false);
        $this$buildClassSerialDescriptor$factory.addElement("expiresAt", false);
        $this$buildClassSerialDescriptor$factory.addElement("basis", false);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
