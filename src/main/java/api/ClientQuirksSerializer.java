/*
 * Converts ClientQuirks to and from any kotlinx.serialization format as a two-element structure,
 * with version at index 0 and quirks at index 1. deserialize loops over element indices, records
 * each one seen as a bit in a mask, and hands the mask to the ClientQuirks constructor, which
 * rejects a missing version. serialize always writes version and writes quirks only when the list
 * is non-empty or the format asks for defaults.
 */
package api;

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
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import java.util.List;

public final class ClientQuirksSerializer implements GeneratedSerializer {
    public static final ClientQuirksSerializer INSTANCE = new ClientQuirksSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The quirks serializer comes from ClientQuirks.$childSerializers, so childSerializers(), decode and
        // encode share one lazily built instance.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) ClientQuirks.$childSerializers[1].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder structureDecoder = decoder.beginStructure(desc);
        Lazy[] lazyArr = ClientQuirks.$childSerializers;
        boolean complete = true;
        List list = null;
        int index = 0;
        int i = 0;
        // Elements may arrive in any order. The loop ends only when decodeElementIndex returns -1,
        // meaning the structure holds no more elements.
        while (complete) {
            int decodeElementIndex = structureDecoder.decodeElementIndex(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex == 0) {
                i = structureDecoder.decodeIntElement(desc, 0);
                index |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                list = (List) structureDecoder.decodeSerializableElement(desc, 1, (KSerializer) lazyArr[1].getValue(), list);
                index |= 2;
            }
        }
        structureDecoder.endStructure(desc);
        // Example: input carrying only version 3 leaves mask 1, so the result is version 3 with
        // the empty quirks list.
        return new ClientQuirks(index, i, list);
    }

    @Override
    public void serialize(Encoder encoder, Object input) {
        ClientQuirks value = (ClientQuirks) input;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] lazyArr = ClientQuirks.$childSerializers;
        output.encodeIntElement(desc, 0, value.version);
        // quirks is optional and left out while it holds the default empty list
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.quirks, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 1, (KSerializer) lazyArr[1].getValue(), value.quirks);
        }
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor $this$buildClassSerialDescriptor$factory = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ClientQuirks", INSTANCE, 2);
        // The false flag makes version required and the true flag makes quirks optional. That
        // optional flag is what allows decoding without quirks and allows serialize to drop the
        // empty list.
        $this$buildClassSerialDescriptor$factory.addElement("version", false);
        $this$buildClassSerialDescriptor$factory.addElement("quirks", true);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
