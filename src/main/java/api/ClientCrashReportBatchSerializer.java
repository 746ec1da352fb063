/*
 * Converts ClientCrashReportBatch to and from kotlinx.serialization formats as a structure with
 * one required element, reports. serialize writes it through the batch's shared lazy serializer.
 * deserialize reads elements by index, records each in a bit mask, and lets the batch constructor
 * reject input without reports. Both directions share the descriptor built once in the static
 * block.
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

public final class ClientCrashReportBatchSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, so it is already set when the block passes it
     * to the descriptor.
     */
    public static final ClientCrashReportBatchSerializer INSTANCE = new ClientCrashReportBatchSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor s =
                new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ClientCrashReportBatch", INSTANCE, 1);
        // false marks reports as not optional, so it is always written and must be present when
        // read.
        s.addElement("reports", false);
        descriptor = s;
    }

    @Override public SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ClientCrashReportBatch obj = (ClientCrashReportBatch) value;
        Intrinsics.checkNotNullParameter(obj, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] children = ClientCrashReportBatch.childSerializers;
        List f0 = obj.reports;
        composite.encodeSerializableElement(desc, 0, (KSerializer) children[0].getValue(), f0);
        composite.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] children = ClientCrashReportBatch.childSerializers;
        List f0 = null;
        int mask = 0; boolean cont = true;
        while (cont) {
            int idx = composite.decodeElementIndex(desc);
            if (idx == CompositeDecoder.DECODE_DONE) cont = false;
            else if (idx == 0) {
                // The earlier f0 is passed as the previous value, for a decoder that sees reports
                // more than once.
                f0 = (List) composite.decodeSerializableElement(desc, 0, (KSerializer) children[0].getValue(), f0);
                mask |= 1;
            }
            else throw new UnknownFieldException(idx);
        }
        composite.endStructure(desc);
        // If reports never arrived, mask stays 0 and the constructor throws.
        return new ClientCrashReportBatch(mask, f0);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns the same lazily resolved list serializer that element 0 uses.
        return new KSerializer[] { (KSerializer) ClientCrashReportBatch.childSerializers[0].getValue() };
    }

}
