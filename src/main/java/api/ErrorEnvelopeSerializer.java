/*
 * Reads and writes ErrorEnvelope as a one-element structure whose only element, error, is
 * required, and delegates that element's content to ApiErrorSerializer. deserialize loops until
 * the decoder reports no more elements, sets the mask to 1 once error is seen, and leaves the
 * ErrorEnvelope constructor to reject input without it. serialize writes the element every time.
 */
package api;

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
public final class ErrorEnvelopeSerializer implements GeneratedSerializer {
    public static final ErrorEnvelopeSerializer INSTANCE = new ErrorEnvelopeSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{ApiErrorSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder structureDecoder = decoder.beginStructure(desc);
        boolean complete = true;
        ApiError error = null;
        int index = 0;
        while (complete) {
            // Reads elements until -1. Any index other than 0 throws UnknownFieldException with that index.
            int decodeElementIndex = structureDecoder.decodeElementIndex(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                error = (ApiError) structureDecoder.decodeSerializableElement(desc, 0, ApiErrorSerializer.INSTANCE, error);
                // A plain assignment is enough because only one element exists. A repeated error
                // key still leaves the mask at 1 and keeps the value returned by the later read.
                index = 1;
            }
        }
        structureDecoder.endStructure(desc);
        return new ErrorEnvelope(index, error);
    }

    @Override
    public void serialize(Encoder encoder, Object input) {
        ErrorEnvelope value = (ErrorEnvelope) input;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // error is not optional, so it is written without a shouldEncodeElementDefault check.
        output.encodeSerializableElement(desc, 0, ApiErrorSerializer.INSTANCE, value.error);
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The element count given here is 1, matching the single addElement call, and the false
        // flag marks error as required.
        PluginGeneratedSerialDescriptor $this$buildClassSerialDescriptor$factory = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ErrorEnvelope", INSTANCE, 1);
        $this$buildClassSerialDescriptor$factory.addElement("error", false);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
