/*
 * Serializes a JSON tree element by picking the serializer that matches its runtime type, and
 * decodes by reading one whole element after passing the decoder to i_2.f. The descriptor marks
 * the element type as a sealed kind.
 */
package json;

import app.guide.ConverterDispatch;
import app.serial.codec.ValueDecoder;
import app.serial.codec.ValueEncoder;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorImpl;
import descriptors.SerialKinds;
import errors.UnknownElementException;
import o3.i_2;
import runtime.Intrinsics;
import scopes.CoroutineScopes;
import serialization.polymorphic.SerialCodec;

public final class JsonElementSerializer implements SerialCodec {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Sealed descriptor built with no type parameters; the rest of its setup is handed to a
     * ConverterDispatch.
     */
    public static final SerialDescriptorImpl descriptor = CoroutineScopes.buildDescriptor("kotlinx.serialization.json.JsonElement", SerialKinds.SEALED.INSTANCE, new SerialDescriptor[0], new ConverterDispatch(4));

    @Override
    public void encode(ValueEncoder encoder, Object element) {
        JsonElement value = (JsonElement) element;
        Intrinsics.checkNotNullParameter(value, "value");
        i_2.d(encoder);
        // Types are checked in this order: primitive, then object, then array. Any other
        // JsonElement subtype fails with UnknownElementException.
        if (value instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, value);
        } else if (value instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, value);
        } else {
            if (!(value instanceof JsonArray)) {
                throw new UnknownElementException();
            }
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, value);
        }
    }

    @Override
    public Object decode(ValueDecoder decoder) {
        // Decoding never looks at the descriptor; the result is whatever element the input holds.
        return i_2.f(decoder).decodeJsonElement();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
