/*
 * Encodes and decodes DeviceProfile as a ten-element structure for kotlinx.serialization. The
 * static descriptor fixes each element's name, index and optional flag, and serialize, deserialize
 * and childSerializers all rely on those same indices. The list elements share the lazily created
 * serializers in DeviceProfile.childSerializers. Encoding skips optional elements that still hold
 * their defaults. Decoding records which elements arrived in a bit mask and passes it, together
 * with the values, to a DeviceProfile constructor.
 */
package api;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceProfileSerializer implements GeneratedSerializer {
    /**
     * Initialised before the static block runs, so the descriptor built there receives this
     * instance rather than null.
     */
    public static final DeviceProfileSerializer INSTANCE = new DeviceProfileSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 10 must match the addElement calls below. The order of those calls
        // defines indices 0 to 9, which every method here uses.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.DeviceProfile", INSTANCE, 10);
        // A true second argument marks the element optional. containers, videoCodecs and
        // audioCodecs are the only required elements, and serialize writes them every time.
        serialDesc.addElement("maxBitrate", true);
        serialDesc.addElement("maxResolution", true);
        serialDesc.addElement("containers", false);
        serialDesc.addElement("videoCodecs", false);
        serialDesc.addElement("audioCodecs", false);
        serialDesc.addElement("audioPassthrough", true);
        serialDesc.addElement("maxAudioChannels", true);
        serialDesc.addElement("hdr", true);
        serialDesc.addElement("subtitleFormats", true);
        serialDesc.addElement("hlsNative", true);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        DeviceProfile value = (DeviceProfile) o;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Indexed by element index. Only slots 2, 3, 4, 5, 7 and 8 are read here; the other
        // elements use built-in primitive serializers.
        Lazy[] lazySerializers = DeviceProfile.childSerializers;
        // Optional properties are written only when asked to or when they differ from their defaults
        if (output.shouldEncodeElementDefault(desc, 0) || value.maxBitrate != null) {
            output.encodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, value.maxBitrate);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.maxResolution != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.maxResolution);
        }
        // Required elements are written unconditionally, whatever their contents.
        output.encodeSerializableElement(desc, 2, (KSerializer) lazySerializers[2].getValue(), value.containers);
        output.encodeSerializableElement(desc, 3, (KSerializer) lazySerializers[3].getValue(), value.videoCodecs);
        output.encodeSerializableElement(desc, 4, (KSerializer) lazySerializers[4].getValue(), value.audioCodecs);
        // The default is the empty list. Because list equality compares elements, any empty list,
        // not only EmptyList.INSTANCE, counts as the default and is skipped unless the encoder
        // asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(value.audioPassthrough, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 5, (KSerializer) lazySerializers[5].getValue(), value.audioPassthrough);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.maxAudioChannels != null) {
            output.encodeNullableSerializableElement(desc, 6, IntSerializer.INSTANCE, value.maxAudioChannels);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(value.hdr, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 7, (KSerializer) lazySerializers[7].getValue(), value.hdr);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(value.subtitleFormats, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 8, (KSerializer) lazySerializers[8].getValue(), value.subtitleFormats);
        }
        // The default is false, so with defaults off hlsNative appears in the output only when it
        // is true.
        if (output.shouldEncodeElementDefault(desc, 9) || value.hlsNative) {
            output.encodeBooleanElement(desc, 9, value.hlsNative);
        }
        // Pairs with the beginStructure call above and closes the structure in the encoder.
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions must match element indices. The three nullable scalar elements get
        // nullable wrappers, and the boolean gets a plain serializer.
        Lazy[] lazySerializers = DeviceProfile.childSerializers;
        return new KSerializer[]{
            BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            (KSerializer) lazySerializers[2].getValue(),
            (KSerializer) lazySerializers[3].getValue(),
            (KSerializer) lazySerializers[4].getValue(),
            (KSerializer) lazySerializers[5].getValue(),
            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
            (KSerializer) lazySerializers[7].getValue(),
            (KSerializer) lazySerializers[8].getValue(),
            BooleanSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] lazySerializers = DeviceProfile.childSerializers;
        // An element missing from the input leaves its initial value here and its mask bit clear.
        Long maxBitrate = null;
        String maxResolution = null;
        List containers = null;
        List videoCodecs = null;
        List audioCodecs = null;
        List audioPassthrough = null;
        Integer maxAudioChannels = null;
        List hdr = null;
        List subtitleFormats = null;
        boolean hlsNative = false;
        // One bit per property that was present in the input
        int mask = 0;
        boolean running = true;
        while (running) {
            // -1 ends the loop. Any index outside 0 to 9 throws UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    // The current value is passed as previousValue, so a format that repeats an
                    // element hands the earlier value to the serializer.
                    maxBitrate = (Long) input.decodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, maxBitrate);
                    mask |= 1;
                    break;
                case 1:
                    maxResolution = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, maxResolution);
                    mask |= 2;
                    break;
                case 2:
                    containers = (List) input.decodeSerializableElement(desc, 2, (KSerializer) lazySerializers[2].getValue(), containers);
                    // Each case sets bit 1 << index. Input holding only containers, videoCodecs
                    // and audioCodecs yields mask 4 | 8 | 16 = 28.
                    mask |= 4;
                    break;
                case 3:
                    videoCodecs = (List) input.decodeSerializableElement(desc, 3, (KSerializer) lazySerializers[3].getValue(), videoCodecs);
                    mask |= 8;
                    break;
                case 4:
                    audioCodecs = (List) input.decodeSerializableElement(desc, 4, (KSerializer) lazySerializers[4].getValue(), audioCodecs);
                    mask |= 16;
                    break;
                case 5:
                    audioPassthrough = (List) input.decodeSerializableElement(desc, 5, (KSerializer) lazySerializers[5].getValue(), audioPassthrough);
                    mask |= 32;
                    break;
                case 6:
                    maxAudioChannels = (Integer) input.decodeNullableSerializableElement(desc, 6, IntSerializer.INSTANCE, maxAudioChannels);
                    mask |= 64;
                    break;
                case 7:
                    hdr = (List) input.decodeSerializableElement(desc, 7, (KSerializer) lazySerializers[7].getValue(), hdr);
                    mask |= 128;
                    break;
                case 8:
                    subtitleFormats = (List) input.decodeSerializableElement(desc, 8, (KSerializer) lazySerializers[8].getValue(), subtitleFormats);
                    mask |= 256;
                    break;
                case 9:
                    // decodeBooleanElement takes no previous value, so if hlsNative is repeated,
                    // the last value read wins.
                    hlsNative = input.decodeBooleanElement(desc, 9);
                    mask |= 512;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // The mask is passed first, ahead of the ten values in element order.
        return new DeviceProfile(mask, maxBitrate, maxResolution, containers, videoCodecs, audioCodecs, audioPassthrough, maxAudioChannels, hdr, subtitleFormats, hlsNative);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
