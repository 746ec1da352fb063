/*
 * Reads and writes IptvFavoriteIndex as three elements: a long catalogVersion, then the favorites
 * and channels lists. The list serializers are taken lazily from
 * IptvFavoriteIndex.$childSerializers, using slots 1 and 2. Decoding, encoding and
 * childSerializers all read those same slots, so the slot numbers must stay aligned with the
 * descriptor indices. Decoding collects a presence bit mask and passes it, with the values, to
 * IptvFavoriteIndex's mask constructor.
 */
package app.iptv;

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
import kotlin.Lazy;
import java.util.List;

public final class IptvFavoriteIndexSerializer implements GeneratedSerializer {
    public static final IptvFavoriteIndexSerializer INSTANCE = new IptvFavoriteIndexSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The list serializers come from slots 1 and 2 of IptvFavoriteIndex.$childSerializers, and
        // catalogVersion uses LongSerializer.INSTANCE directly. Indices must match c() and a().
        Lazy[] holderArr = IptvFavoriteIndex.$childSerializers;
        return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) holderArr[1].getValue(), (KSerializer) holderArr[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder $this$decode = decoder.beginStructure(serialDesc);
        // Each Lazy is created on its first getValue and then reused by later calls.
        Lazy[] $childSerializers = IptvFavoriteIndex.$childSerializers;
        // Starts at 0, but a missing catalogVersion is still detected through bit 1 of seen0.
        long catalogVersion = 0;
        List<String> favorites = null;
        List<IptvFavoriteChannel> channels = null;
        int seen0 = 0;
        int decodeElementIndex = 1;
        while (decodeElementIndex != 0) {
            int index = $this$decode.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index == 0) {
                    catalogVersion = $this$decode.decodeLongElement(serialDesc, 0);
                    seen0 |= 1;
                } else if (index == 1) {
                    // The cast is unchecked; the element type comes from the slot 1 serializer,
                    // not from this declaration.
                    favorites = (List) $this$decode.decodeSerializableElement(serialDesc, 1, (KSerializer) $childSerializers[1].getValue(), favorites);
                    seen0 |= 2;
                } else if (index == 2) {
                    channels = (List) $this$decode.decodeSerializableElement(serialDesc, 2, (KSerializer) $childSerializers[2].getValue(), channels);
                    seen0 |= 4;
                } else {
                    // Any index other than 0, 1 or 2 is rejected.
                    throw new UnknownFieldException(index);
                }
            } else {
                decodeElementIndex = 0;
            }
        }
        $this$decode.endStructure(serialDesc);
        // The required-field check for all three elements happens in this constructor.
        return new IptvFavoriteIndex(seen0, catalogVersion, favorites, channels);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IptvFavoriteIndex c = (IptvFavoriteIndex) value;
        Intrinsics.checkNotNullParameter(c, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output$iv = encoder.beginStructure(serialDesc);
        Lazy[] $childSerializers = IptvFavoriteIndex.$childSerializers;
        // Elements are written in descriptor order 0, 1, 2; neither list is optional, so both are
        // always written.
        output$iv.encodeLongElement(serialDesc, 0, c.catalogVersion);
        output$iv.encodeSerializableElement(serialDesc, 1, (KSerializer) $childSerializers[1].getValue(), c.favorites);
        output$iv.encodeSerializableElement(serialDesc, 2, (KSerializer) $childSerializers[2].getValue(), c.channels);
        output$iv.endStructure(serialDesc);
    }

    static {
        // The element count of 3 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.daldano.androidtv.iptv.IptvFavoriteIndex", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("catalogVersion", false);
        pluginGeneratedSerialDescriptor.addElement("favorites", false);
        pluginGeneratedSerialDescriptor.addElement("channels", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
