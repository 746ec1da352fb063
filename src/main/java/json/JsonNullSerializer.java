/*
 * Writes a JSON null through encodeNull and reads one back as the shared JsonNull singleton; its
 * descriptor has the primitive null kind.
 */
package json;

import app.serial.codec.ValueDecoder;
import app.serial.codec.ValueEncoder;
import descriptors.PrimitiveKinds;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorImpl;
import jsonsupport.JsonDecodingException;
import o3.i_2;
import runtime.Intrinsics;
import scopes.CoroutineScopes;
import serialization.polymorphic.SerialCodec;

public final class JsonNullSerializer implements SerialCodec {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final SerialDescriptorImpl descriptor = CoroutineScopes.createDescriptor("kotlinx.serialization.json.JsonNull", PrimitiveKinds.NULL.INSTANCE, new SerialDescriptor[0]);

    @Override
    public void encode(ValueEncoder encoder, Object element) {
        // A non-JsonNull element fails the cast, and a null element fails the parameter check.
        Intrinsics.checkNotNullParameter((JsonNull) element, "value");
        i_2.d(encoder);
        encoder.encodeNull();
    }

    @Override
    public Object decode(ValueDecoder decoder) {
        i_2.f(decoder);
        // A false not-null mark means the input holds null. Any present value is an error at
        // offset 0, so this serializer never yields any other element.
        if (!decoder.decodeNotNullMark()) {
            return JsonNull.INSTANCE;
        }
        throw new JsonDecodingException("Expected 'null' literal", 0);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
