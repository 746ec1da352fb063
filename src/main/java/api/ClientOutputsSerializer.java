/*
 * Converts ClientOutputs to and from any kotlinx.serialization format as a structure of four
 * optional, nullable elements: a resolution string, two lists and a channel count. The static
 * block builds the descriptor once. serialize, deserialize and childSerializers all address
 * elements by the index order set there, so the three must change together. The two list
 * serializers come lazily from ClientOutputs.lazySerializers at slots 1 and 2. Decoding collects
 * the fields it sees plus a presence bitmask, then hands both to the mask-taking ClientOutputs
 * constructor.
 */
package api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ClientOutputsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the descriptor constructor
     * receives it; moving it below would pass null.
     */
    public static final ClientOutputsSerializer INSTANCE = new ClientOutputsSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Rejects a null value before the cast below.
        Intrinsics.checkNotNullParameter(value, "value");

        ClientOutputs self = (ClientOutputs) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Only slots 1 and 2, the list serializers, are read here; the string and int elements use
        // the built-in serializers directly.
        Lazy[] $childSerializers = ClientOutputs.lazySerializers;

        // Null fields are skipped unless the encoder asks for default values too
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || self.displayMaxResolution != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, self.displayMaxResolution);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || self.hdr != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) $childSerializers[1].getValue(), self.hdr);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || self.audioPassthrough != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) $childSerializers[2].getValue(), self.audioPassthrough);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || self.maxAudioChannels != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, self.maxAudioChannels);
        }

        // Must pair with beginStructure above so the format can close the structure.
        output.endStructure(serialDescriptor);
    }

    static {
        // Takes the serial name, the owning serializer and an element count of 4. The addElement
        // order below fixes indices 0 to 3 for every method in this class.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ClientOutputs", INSTANCE, 4);
        // true marks each element optional, so input may omit any of the four.
        serialDesc.addElement("displayMaxResolution", true);
        serialDesc.addElement("hdr", true);
        serialDesc.addElement("audioPassthrough", true);
        serialDesc.addElement("maxAudioChannels", true);
        descriptor = serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns nullable-wrapped serializers in the same index order as the descriptor, matching
        // the nullable encode and decode calls.
        Lazy[] $childSerializers = ClientOutputs.lazySerializers;
        return new KSerializer[] {BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) $childSerializers[1].getValue()), BuiltinSerializersKt.getNullable((KSerializer) $childSerializers[2].getValue()), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        Lazy[] $childSerializers = ClientOutputs.lazySerializers;
        // Bit n is set when element n is decoded, giving 1, 2, 4 and 8 for indices 0 to 3. For
        // example, input with only hdr and maxAudioChannels yields 2 | 8 = 10.
        int bitMask0 = 0;
        String displayMaxResolution = null;
        List hdr = null;
        List audioPassthrough = null;
        Integer maxAudioChannels = null;
        boolean shouldDecode = true;

        while (shouldDecode) {
            // Returns the index of the next element in the input, or -1 when the structure ends.
            // Any index outside 0 to 3 reaches the default branch and throws.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: shouldDecode = false; break;
                case 0: {
                    // The current local is passed as the previous value, which the decoder may use
                    // if the key repeats. The bit is set even when the decoded value is null, so
                    // an explicit null still counts as seen.
                    displayMaxResolution = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, displayMaxResolution);
                    bitMask0 |= 1;
                    break;
                }
                case 1: {
                    hdr = (List) input.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) $childSerializers[1].getValue(), hdr);
                    bitMask0 |= 2;
                    break;
                }
                case 2: {
                    audioPassthrough = (List) input.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) $childSerializers[2].getValue(), audioPassthrough);
                    bitMask0 |= 4;
                    break;
                }
                case 3: {
                    maxAudioChannels = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, maxAudioChannels);
                    bitMask0 |= 8;
                    break;
                }
                default: throw new UnknownFieldException(index);
            }
        }

        // Runs only after the loop has seen -1, consuming the end of the structure before the
        // object is built.
        input.endStructure(serialDescriptor);
        return new ClientOutputs(bitMask0, displayMaxResolution, hdr, audioPassthrough, maxAudioChannels);
    }
}
