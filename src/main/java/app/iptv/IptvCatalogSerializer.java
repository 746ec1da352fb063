/*
 * Converts IptvCatalog to and from kotlinx.serialization's structured form as two elements,
 * categories and channels, each through the element serializer that IptvCatalog keeps in its
 * childSerializers array. One shared INSTANCE carries one static descriptor, built once when the
 * class loads, with both elements marked as not optional. Decoding reads elements in whatever
 * order the format delivers them, records in a bit mask which ones appeared, and passes that mask
 * with both values to an IptvCatalog constructor. Encoding writes both elements in index order.
 */
package app.iptv;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer of IptvCatalog: element 0 is categories and element 1 channels, both required; the
 * lookup maps are derived and not written.
 */
public final class IptvCatalogSerializer implements GeneratedSerializer {
    public static final IptvCatalogSerializer INSTANCE = new IptvCatalogSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The last argument, 2, is the element count and must equal the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.daldano.androidtv.iptv.IptvCatalog", INSTANCE, 2);
        pluginDescriptor.addElement("categories", false);
        pluginDescriptor.addElement("channels", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) IptvCatalog.childSerializers[0].getValue(), (KSerializer) IptvCatalog.childSerializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        List categories = null;
        List channels = null;
        // Bit 1 marks categories and bit 2 channels, so 3 means both were read; input holding only
        // channels leaves seen at 2 and categories null.
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(serialDesc);
            // -1 is the decoder's signal that the structure has no more elements.
            if (index == -1) {
                break;
            } else if (index == 0) {
                // The value read so far is passed back as the previous value, which matters when a
                // format repeats an element.
                categories = (List) input.decodeSerializableElement(serialDesc, 0, (KSerializer) IptvCatalog.childSerializers[0].getValue(), categories);
                seen |= 1;
            } else if (index == 1) {
                channels = (List) input.decodeSerializableElement(serialDesc, 1, (KSerializer) IptvCatalog.childSerializers[1].getValue(), channels);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 is an error, not skipped.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        return new IptvCatalog(seen, categories, channels);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IptvCatalog catalog = (IptvCatalog) value;
        Intrinsics.checkNotNullParameter(catalog, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeSerializableElement(serialDesc, 0, (KSerializer) IptvCatalog.childSerializers[0].getValue(), catalog.categories);
        output.encodeSerializableElement(serialDesc, 1, (KSerializer) IptvCatalog.childSerializers[1].getValue(), catalog.channels);
        output.endStructure(serialDesc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
