/*
 * Reads and writes IptvChannel as a five-element structure, in the element order id, name,
 * categoryId, epgId, logo fixed by the descriptor built once in the static block. deserialize
 * loops over whatever indices the decoder reports, collecting a presence bit mask, and hands
 * values and mask to IptvChannel's checking constructor. serialize writes the four required
 * strings in order, and writes the logo only when the format asks for defaults or the logo differs
 * from "".
 */
package app.iptv;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
public final class IptvChannelSerializer implements GeneratedSerializer {
    public static final IptvChannelSerializer INSTANCE = new IptvChannelSerializer();
    /**
     * Its element indices are the ones deserialize and serialize use, so reordering addElement
     * calls changes the wire mapping.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Five string serializers, one per element, in descriptor order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder $this$decode = decoder.beginStructure(serialDesc);
        String id = null;
        String name = null;
        String categoryId = null;
        String epgId = null;
        String logo = null;
        int seen0 = 0;
        // Acts as the loop flag and is cleared once the decoder reports the end of the structure.
        int decodeElementIndex = 1;
        while (decodeElementIndex != 0) {
            int index = $this$decode.decodeElementIndex(serialDesc);
            // -1 is the decoder's end-of-structure marker; any other value is an element index.
            if (index != -1) {
                switch (index) {
                    case 0:
                        id = $this$decode.decodeStringElement(serialDesc, 0);
                        // Each index sets its own bit (1, 2, 4, 8, 16), so the constructor can
                        // tell exactly which fields arrived.
                        seen0 |= 1;
                        break;
                    case 1:
                        name = $this$decode.decodeStringElement(serialDesc, 1);
                        seen0 |= 2;
                        break;
                    case 2:
                        categoryId = $this$decode.decodeStringElement(serialDesc, 2);
                        seen0 |= 4;
                        break;
                    case 3:
                        epgId = $this$decode.decodeStringElement(serialDesc, 3);
                        seen0 |= 8;
                        break;
                    case 4:
                        logo = $this$decode.decodeStringElement(serialDesc, 4);
                        seen0 |= 16;
                        break;
                    default:
                        // An index outside 0 to 4 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            } else {
                decodeElementIndex = 0;
            }
        }
        $this$decode.endStructure(serialDesc);
        // Required-field checking happens in this constructor, not in the loop.
        return new IptvChannel(seen0, id, name, categoryId, epgId, logo);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IptvChannel c = (IptvChannel) value;
        Intrinsics.checkNotNullParameter(c, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output$iv = encoder.beginStructure(serialDesc);
        String id = c.id;
        String logo = c.logo;
        output$iv.encodeStringElement(serialDesc, 0, id);
        output$iv.encodeStringElement(serialDesc, 1, c.name);
        output$iv.encodeStringElement(serialDesc, 2, c.categoryId);
        output$iv.encodeStringElement(serialDesc, 3, c.epgId);
        // The logo is optional and only written when it differs from its default.
        if (output$iv.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(logo, "")) {
            output$iv.encodeStringElement(serialDesc, 4, logo);
        }
        output$iv.endStructure(serialDesc);
    }

    static {
        // The element count of 5 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.daldano.androidtv.iptv.IptvChannel", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("categoryId", false);
        pluginGeneratedSerialDescriptor.addElement("epgId", false);
        // Only logo is flagged optional, matching the "" fallback in IptvChannel's mask
        // constructor.
        pluginGeneratedSerialDescriptor.addElement("logo", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
