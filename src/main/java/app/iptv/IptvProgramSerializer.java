/*
 * Converts IptvProgram to and from any kotlinx.serialization format through a five-element
 * descriptor whose indices 0 to 4 are channelId, start, end, title and description. serialize
 * writes the elements in index order. deserialize accepts them in whatever order the decoder
 * reports and records each seen index as a bit. It then lets IptvProgram's mask constructor reject
 * input that lacks a required element. childSerializers lists element serializers in that same
 * index order.
 */
package app.iptv;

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
public final class IptvProgramSerializer implements GeneratedSerializer {
    public static final IptvProgramSerializer INSTANCE = new IptvProgramSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and the element count of 5 define the structure formats see; reordering
        // the addElement calls below changes which index each field uses.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.daldano.androidtv.iptv.IptvProgram", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("channelId", false);
        pluginGeneratedSerialDescriptor.addElement("start", false);
        pluginGeneratedSerialDescriptor.addElement("end", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        // Marked optional, which lets serialize skip an empty description and lets decoding
        // succeed without it.
        pluginGeneratedSerialDescriptor.addElement("description", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IptvProgram value2 = (IptvProgram) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        String str = value2.channelId;
        String str2 = value2.description;
        beginStructure.encodeStringElement(serialDescriptor, 0, str);
        beginStructure.encodeLongElement(serialDescriptor, 1, value2.start);
        beginStructure.encodeLongElement(serialDescriptor, 2, value2.end);
        beginStructure.encodeStringElement(serialDescriptor, 3, value2.title);
        // The description is only written when it differs from its default.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(str2, "")) {
            beginStructure.encodeStringElement(serialDescriptor, 4, str2);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry i serves element i, so this array has to change together with the addElement calls
        // in the static block.
        KSerializer[] serialCodecArr = new KSerializer[5];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serialCodecArr[0] = stringSerializer;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        serialCodecArr[1] = longSerializer;
        serialCodecArr[2] = longSerializer;
        serialCodecArr[3] = stringSerializer;
        serialCodecArr[4] = stringSerializer;
        return serialCodecArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i = 0;
        String strDecodeStringElement = null;
        long jDecodeLongElement = 0;
        long jDecodeLongElement2 = 0;
        String strDecodeStringElement2 = null;
        String strDecodeStringElement3 = null;
        // Loops until decodeElementIndex returns -1, which is CompositeDecoder.DECODE_DONE. Input
        // with only channelId, start, end and title gives i = 1|2|4|8 = 15, so description becomes
        // an empty string; without end, i = 11 and the constructor throws. A repeated index
        // overwrites the earlier value and leaves its bit set.
        while (z) {
            int iDecodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                switch (iDecodeElementIndex) {
                    case 0:
                        strDecodeStringElement = beginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        jDecodeLongElement = beginStructure.decodeLongElement(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        jDecodeLongElement2 = beginStructure.decodeLongElement(serialDescriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        strDecodeStringElement2 = beginStructure.decodeStringElement(serialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        strDecodeStringElement3 = beginStructure.decodeStringElement(serialDescriptor, 4);
                        i |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(iDecodeElementIndex);
                }
            } else {
                z = false;
            }
        }
        // Reached only after the loop finishes; an exception inside the loop skips this and
        // nothing is built.
        beginStructure.endStructure(serialDescriptor);
        // Fields never seen stay null or 0 here; the mask i, not these values, decides whether the
        // constructor accepts them.
        return new IptvProgram(i, strDecodeStringElement, jDecodeLongElement, jDecodeLongElement2, strDecodeStringElement2, strDecodeStringElement3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
