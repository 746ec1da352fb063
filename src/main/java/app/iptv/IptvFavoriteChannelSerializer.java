/*
 * Reads and writes IptvFavoriteChannel as a two-element structure. Index 0 holds the int number,
 * and index 1 holds a nested IptvChannel that is handled by IptvChannelSerializer. Decoding
 * collects a presence bit mask and leaves the required-field check to IptvFavoriteChannel's mask
 * constructor.
 */
package app.iptv;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
public final class IptvFavoriteChannelSerializer implements GeneratedSerializer {
    public static final IptvFavoriteChannelSerializer INSTANCE = new IptvFavoriteChannelSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor: int at index 0, channel at index 1.
        return new KSerializer[]{IntSerializer.INSTANCE, IptvChannelSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder $this$decode = decoder.beginStructure(serialDesc);
        IptvChannel channel = null;
        int decodeElementIndex = 1;
        int seen0 = 0;
        // Starts at 0, but a missing number is still caught by the constructor through bit 1.
        int number = 0;
        while (decodeElementIndex != 0) {
            int index = $this$decode.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index == 0) {
                    number = $this$decode.decodeIntElement(serialDesc, 0);
                    seen0 |= 1;
                } else if (index == 1) {
                    // The channel decoded so far is passed as the old value. It is null unless
                    // index 1 appears more than once.
                    channel = (IptvChannel) $this$decode.decodeSerializableElement(serialDesc, 1, IptvChannelSerializer.INSTANCE, channel);
                    seen0 |= 2;
                } else {
                    // Any index other than 0 or 1 is rejected.
                    throw new UnknownFieldException(index);
                }
            } else {
                decodeElementIndex = 0;
            }
        }
        $this$decode.endStructure(serialDesc);
        return new IptvFavoriteChannel(seen0, number, channel);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IptvFavoriteChannel c = (IptvFavoriteChannel) value;
        Intrinsics.checkNotNullParameter(c, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output$iv = encoder.beginStructure(serialDesc);
        output$iv.encodeIntElement(serialDesc, 0, c.number);
        // The nested channel is written through IptvChannelSerializer, so its own optional-logo
        // rule applies inside.
        output$iv.encodeSerializableElement(serialDesc, 1, IptvChannelSerializer.INSTANCE, c.channel);
        output$iv.endStructure(serialDesc);
    }

    static {
        // The element count of 2 must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.daldano.androidtv.iptv.IptvFavoriteChannel", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("number", false);
        pluginGeneratedSerialDescriptor.addElement("channel", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
