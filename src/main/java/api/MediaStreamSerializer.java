/*
 * Encodes and decodes MediaStream as a structure of sixteen indexed elements. These are an Int
 * index, the strings kind and codec, then nullable details (profile, bitDepth, width, height,
 * frameRate, channels, channelLayout, language, title), three boolean flags and a nullable
 * hdrFormat. The static block creates the single shared instance and its descriptor. The same
 * index numbers drive the descriptor, serialize, childSerializers and the deserialize switch, so a
 * field added or moved must be changed in all four places and in the element count. Encoding
 * leaves out optional elements that hold their default, and decoding records each element seen in
 * a sixteen-bit mask handed to the MediaStream constructor.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class MediaStreamSerializer implements GeneratedSerializer {

    public static final MediaStreamSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        MediaStreamSerializer localInstance = new MediaStreamSerializer();
        instance = localInstance;
        // 16 is the element count and must equal the number of addElement calls. Indexes are
        // assigned in call order, so index is 0 and hdrFormat is 15.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.MediaStream", localInstance, 16);
        // index, kind and codec are registered with false, which marks them required in the
        // descriptor.
        generatedDescriptor.addElement("index", false);
        generatedDescriptor.addElement("kind", false);
        generatedDescriptor.addElement("codec", false);
        // Every element from profile on is registered with true. Nullable ones are omitted when
        // null and booleans when false, unless output.shouldEncodeElementDefault(targetDescriptor) is true.
        generatedDescriptor.addElement("profile", true);
        generatedDescriptor.addElement("bitDepth", true);
        generatedDescriptor.addElement("width", true);
        generatedDescriptor.addElement("height", true);
        generatedDescriptor.addElement("frameRate", true);
        generatedDescriptor.addElement("channels", true);
        generatedDescriptor.addElement("channelLayout", true);
        generatedDescriptor.addElement("language", true);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("isDefault", true);
        generatedDescriptor.addElement("isForced", true);
        generatedDescriptor.addElement("isExternal", true);
        generatedDescriptor.addElement("hdrFormat", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MediaStream target = (MediaStream) value;
        SerialDescriptor targetDescriptor = descriptor;
        // Every field is read into a local before the first element is written, and the writes
        // then go strictly in index order from 0 to 15.
        CompositeEncoder output = encoder.beginStructure(targetDescriptor);
        int index = target.index;
        String hdrFormat = target.hdrFormat;
        // Apart from index, the locals are taken from hdrFormat down to profile. This read order
        // has no effect on output, which follows index order below.
        boolean isExternal = target.isExternal;
        boolean isForced = target.isForced;
        boolean isDefault = target.isDefault;
        String title = target.title;
        String language = target.language;
        String channelLayout = target.channelLayout;
        Integer channels = target.channels;
        Double frameRate = target.frameRate;
        Integer height = target.height;
        Integer width = target.width;
        Integer bitDepth = target.bitDepth;
        String profile = target.profile;
        // The three required elements are written unconditionally; kind and codec go through
        // encodeStringElement, so they are expected to be non-null.
        output.encodeIntElement(targetDescriptor, 0, index);
        output.encodeStringElement(targetDescriptor, 1, target.kind);
        output.encodeStringElement(targetDescriptor, 2, target.codec);
        // With defaults off, a stream whose only non-null details are width 1920 and height 1080
        // emits indexes 5 and 6 from this group and none of 3, 4 or 7 to 11.
        if ((output.shouldEncodeElementDefault(targetDescriptor, 3)) || profile != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 3, StringSerializer.INSTANCE, profile);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 4)) || bitDepth != null) {
            // bitDepth, width, height and channels use IntSerializer.INSTANCE, matching the
            // Integer casts in deserialize.
            output.encodeNullableSerializableElement(targetDescriptor, 4, IntSerializer.INSTANCE, bitDepth);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 5)) || width != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 5, IntSerializer.INSTANCE, width);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 6)) || height != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 6, IntSerializer.INSTANCE, height);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 7)) || frameRate != null) {
            // frameRate uses DoubleSerializer.INSTANCE, not IntSerializer.INSTANCE. It must match position 7 in b() and the
            // Double cast in the decoder.
            output.encodeNullableSerializableElement(targetDescriptor, 7, DoubleSerializer.INSTANCE, frameRate);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 8)) || channels != null) {
            // channels at index 8 uses IntSerializer and channelLayout at 9 a String serializer;
            // their positions must match decoder branches 8 and 9.
            output.encodeNullableSerializableElement(targetDescriptor, 8, IntSerializer.INSTANCE, channels);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 9)) || channelLayout != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 9, StringSerializer.INSTANCE, channelLayout);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 10)) || language != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 10, StringSerializer.INSTANCE, language);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 11)) || title != null) {
            output.encodeNullableSerializableElement(targetDescriptor, 11, StringSerializer.INSTANCE, title);
        }
        // deserialize starts each flag local at false, so a skipped flag reaches the constructor
        // as false with its mask bit clear.
        if ((output.shouldEncodeElementDefault(targetDescriptor, 12)) || isDefault) {
            output.encodeBooleanElement(targetDescriptor, 12, isDefault);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 13)) || isForced) {
            output.encodeBooleanElement(targetDescriptor, 13, isForced);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 14)) || isExternal) {
            output.encodeBooleanElement(targetDescriptor, 14, isExternal);
        }
        if ((output.shouldEncodeElementDefault(targetDescriptor, 15)) || hdrFormat != null) {
            // hdrFormat sits last at index 15, after the flags, so its check comes after them to
            // keep the writes in index order.
            output.encodeNullableSerializableElement(targetDescriptor, 15, StringSerializer.INSTANCE, hdrFormat);
        }
        output.endStructure(targetDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions 0 to 15 must line up with the descriptor indexes. Required elements get
        // plain serializers, nullable ones get getNullable wrappers, and the flags get
        // BooleanSerializer.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer profileSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer bitDepthSerializer = BuiltinSerializersKt.getNullable(intSerializer);
        KSerializer widthSerializer = BuiltinSerializersKt.getNullable(intSerializer);
        KSerializer heightSerializer = BuiltinSerializersKt.getNullable(intSerializer);
        // Index 7 wraps DoubleSerializer, the only non-Int numeric serializer among the nullable
        // elements.
        KSerializer frameRateSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer channelsSerializer = BuiltinSerializersKt.getNullable(intSerializer);
        KSerializer channelLayoutSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer languageSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer titleSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer hdrFormatSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{intSerializer, stringSerializer, stringSerializer, profileSerializer, bitDepthSerializer, widthSerializer, heightSerializer, frameRateSerializer, channelsSerializer, channelLayoutSerializer, languageSerializer, titleSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, hdrFormatSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor targetDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(targetDescriptor);
        int index;
        String kind;
        String codec;
        String profile;
        Integer bitDepth;
        Integer width;
        Integer height;
        Double frameRate;
        Integer channels;
        String channelLayout;
        String language;
        String title;
        boolean isDefault;
        boolean isForced;
        boolean isExternal;
        String hdrFormat;
        int decodedMask;
        boolean keepDecoding = true;
        // These are the starting values for elements the input omits: 0 for index, null for every
        // reference and false for the flags.
        index = 0;
        kind = null;
        codec = null;
        profile = null;
        bitDepth = null;
        width = null;
        height = null;
        frameRate = null;
        channels = null;
        channelLayout = null;
        language = null;
        title = null;
        isDefault = false;
        isForced = false;
        isExternal = false;
        hdrFormat = null;
        // The bit value for element i is 1 << i, from 1 for index up to 32768 for hdrFormat; a
        // record with every element present gives 65535.
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.decodeElementIndex(targetDescriptor);
            switch (elementIndex) {
                // -1 is DECODE_DONE. The decoder may report indexes in any order, and the loop
                // accepts each one until then.
                case -1: {
                    keepDecoding = false;
                    continue;
                }
                case 0: {
                    // A repeated index overwrites the earlier value and sets the same bit again.
                    index = input.decodeIntElement(targetDescriptor, 0);
                    decodedMask = decodedMask | 1;
                    continue;
                }
                case 1: {
                    kind = input.decodeStringElement(targetDescriptor, 1);
                    decodedMask = decodedMask | 2;
                    continue;
                }
                case 2: {
                    codec = input.decodeStringElement(targetDescriptor, 2);
                    decodedMask = decodedMask | 4;
                    continue;
                }
                case 3: {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // The current local is passed as the previous value. An explicit null in the
                    // input still sets bit 8, so a set bit means present, not non-null.
                    profile = (String) input.decodeNullableSerializableElement(targetDescriptor, 3, stringSerializer, profile);
                    decodedMask = decodedMask | 8;
                    continue;
                }
                case 4: {
                    IntSerializer intSerializer = IntSerializer.INSTANCE;
                    bitDepth = (Integer) input.decodeNullableSerializableElement(targetDescriptor, 4, intSerializer, bitDepth);
                    decodedMask = decodedMask | 16;
                    continue;
                }
                case 5: {
                    // Each nullable branch declares its own serializer local scoped to its case
                    // block, so the same name can repeat across cases.
                    IntSerializer intSerializer = IntSerializer.INSTANCE;
                    width = (Integer) input.decodeNullableSerializableElement(targetDescriptor, 5, intSerializer, width);
                    decodedMask = decodedMask | 32;
                    continue;
                }
                case 6: {
                    IntSerializer intSerializer = IntSerializer.INSTANCE;
                    height = (Integer) input.decodeNullableSerializableElement(targetDescriptor, 6, intSerializer, height);
                    decodedMask = decodedMask | 64;
                    continue;
                }
                case 7: {
                    DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
                    frameRate = (Double) input.decodeNullableSerializableElement(targetDescriptor, 7, doubleSerializer, frameRate);
                    // 128 is 1 << 7, the frameRate position.
                    decodedMask = decodedMask | 128;
                    continue;
                }
                case 8: {
                    IntSerializer intSerializer = IntSerializer.INSTANCE;
                    channels = (Integer) input.decodeNullableSerializableElement(targetDescriptor, 8, intSerializer, channels);
                    // 256 is 1 << 8, the channels position.
                    decodedMask = decodedMask | 256;
                    continue;
                }
                case 9: {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    channelLayout = (String) input.decodeNullableSerializableElement(targetDescriptor, 9, stringSerializer, channelLayout);
                    decodedMask = decodedMask | 512;
                    continue;
                }
                case 10: {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    language = (String) input.decodeNullableSerializableElement(targetDescriptor, 10, stringSerializer, language);
                    decodedMask = decodedMask | 1024;
                    continue;
                }
                case 11: {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    title = (String) input.decodeNullableSerializableElement(targetDescriptor, 11, stringSerializer, title);
                    decodedMask = decodedMask | 2048;
                    continue;
                }
                case 12: {
                    // Flags decode as plain booleans. An explicit false still sets the bit, so the
                    // mask can show a false flag that serialize would normally omit.
                    isDefault = input.decodeBooleanElement(targetDescriptor, 12);
                    decodedMask = decodedMask | 4096;
                    continue;
                }
                case 13: {
                    isForced = input.decodeBooleanElement(targetDescriptor, 13);
                    decodedMask = decodedMask | 8192;
                    continue;
                }
                case 14: {
                    isExternal = input.decodeBooleanElement(targetDescriptor, 14);
                    decodedMask = decodedMask | 16384;
                    continue;
                }
                case 15: {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // hdrFormat, the last element, sets the highest bit, 32768 (1 << 15).
                    hdrFormat = (String) input.decodeNullableSerializableElement(targetDescriptor, 15, stringSerializer, hdrFormat);
                    decodedMask = decodedMask | 32768;
                    continue;
                }
                default: {
                    // Any other index, such as one past 15, throws UnknownFieldException and skips
                    // endStructure.
                    throw new UnknownFieldException(elementIndex);
                }
            }
        }
        // endStructure runs only after DECODE_DONE, closing the structure opened by
        // beginStructure.
        input.endStructure(targetDescriptor);
        // No required-element check happens here; the mask goes to the MediaStream constructor
        // with all sixteen values in index order.
        return new MediaStream(decodedMask, index, kind, codec, profile, bitDepth, width, height, frameRate, channels, channelLayout, language, title, isDefault, isForced, isExternal, hdrFormat);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the shared descriptor built in the static block.
        return descriptor;
    }
}
