/*
 * Serializes DiscoverResponse as a one-element structure holding its required items list, using
 * the list serializer from slot 0 of DiscoverResponse.lazySerializers. The static descriptor names
 * the single element. deserialize loops over element indices, records whether items was seen in a
 * mask, and passes the mask with the list to the DiscoverResponse mask constructor.
 */
package api;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DiscoverResponseSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor receives a non-null owner.
     */
    public static final DiscoverResponseSerializer INSTANCE = new DiscoverResponseSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");

        DiscoverResponse self = (DiscoverResponse) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Lazy[] $childSerializers = DiscoverResponse.lazySerializers;
        // items is written unconditionally because it is a required element with no default to
        // skip.
        output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) $childSerializers[0].getValue(), self.items);
        output.endStructure(serialDescriptor);
    }

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.DiscoverResponse", INSTANCE, 1);
        // false marks items as required, and 1 in the constructor above is the element count.
        serialDesc.addElement("items", false);
        descriptor = serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] $childSerializers = DiscoverResponse.lazySerializers;
        return new KSerializer[] {(KSerializer) $childSerializers[0].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        Lazy[] $childSerializers = DiscoverResponse.lazySerializers;
        int bitMask0 = 0;
        // If the input has no items element, this stays null and the mask stays 0; both go to the
        // constructor as they are.
        List items = null;
        boolean shouldDecode = true;

        while (shouldDecode) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: shouldDecode = false; break;
                case 0: {
                    items = (List) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) $childSerializers[0].getValue(), items);
                    // Assigned rather than ORed because there is only one element; a repeated
                    // items key still leaves the mask at 1.
                    bitMask0 = 1;
                    break;
                }
                // Any index other than 0 or -1 throws, ending the decode.
                default: throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDescriptor);
        return new DiscoverResponse(bitMask0, items);
    }
}
