/*
 * Converts Breadcrumb to and from any kotlinx.serialization format through a three-element
 * descriptor: at, event and a nullable value. deserialize accepts elements in whatever order the
 * decoder yields them, records each one seen as a bit, and passes the mask to Breadcrumb's
 * checking constructor. serialize writes the elements in index order. Element indices must agree
 * across the descriptor, childSerializers, deserialize and serialize.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
public final class BreadcrumbSerializer implements GeneratedSerializer {
    public static final BreadcrumbSerializer instance = new BreadcrumbSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Formats that record type names emit this serial name; the last argument is the element
        // count, 3.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.Breadcrumb", instance, 3);
        desc.addElement("at", false);
        desc.addElement("event", false);
        // The true flag marks value as optional, so input without it still decodes; at and event
        // are passed false and are required.
        desc.addElement("value", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array order matches the element indices. value's serializer is wrapped as nullable
        // so an explicit null decodes.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean z = true;
        String str = null;
        // i collects the presence bits: 1 for at, 2 for event and 4 for value.
        int i = 0;
        String str2 = null;
        String str3 = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.decodeStringElement(descriptor, 1);
                i |= 2;
            } else {
                // No element exists past index 2, so any other index is rejected.
                if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // If an element repeats, the later value overwrites the earlier one and its bit
                // simply stays set.
                str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str3);
                i |= 4;
            }
        }
        beginStructure.endStructure(descriptor);
        // Required-field checking is not done here. For example, input holding only event gives i
        // = 2, and the constructor's mask check rejects it.
        return new Breadcrumb(i, str, str2, str3);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Breadcrumb breadcrumb = (Breadcrumb) value;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // at and event are written with encodeStringElement, so they must be non-null.
        String str = breadcrumb.at;
        String str2 = breadcrumb.value;
        beginStructure.encodeStringElement(descriptor, 0, str);
        beginStructure.encodeStringElement(descriptor, 1, breadcrumb.event);
        // value is left out when it is null, unless beginStructure.shouldEncodeElementDefault(descriptor, 2) is true. at and
        // event are always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str2);
        }
        beginStructure.endStructure(descriptor);
    }
}
