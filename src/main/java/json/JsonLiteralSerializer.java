/*
 * Writes a JSON literal with the most specific encoder call its text allows, and reads one back by
 * decoding a full element and requiring it to be a literal. Non-string literals with no descriptor
 * are tried in order as a long, an unsigned long, a double and then a boolean, and they fall back
 * to a string when none fits.
 */
package json;

import app.serial.codec.ValueDecoder;
import app.serial.codec.ValueEncoder;
import app.util2.AppHelpersKt;
import base.ULongValue;
import builtins.PrimitiveSerialDescriptor;
import builtins.ULongSerializer;
import descriptors.SerialDescriptor;
import jsonsupport.JsonExceptions;
import o3.i_2;
import runtime.Intrinsics;
import runtime.Reflection;
import scopes.CoroutineScopes;
import serialization.polymorphic.SerialCodec;
import text.NumericStrings;
import text.StringUtils;

public final class JsonLiteralSerializer implements SerialCodec {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
    public static final PrimitiveSerialDescriptor descriptor = CoroutineScopes.createPrimitiveDescriptor("kotlinx.serialization.json.JsonLiteral");

    @Override
    public void encode(ValueEncoder encoder, Object element) {
        JsonLiteral value = (JsonLiteral) element;
        Intrinsics.checkNotNullParameter(value, "value");
        String str = value.content;
        i_2.d(encoder);
        if (value.isString) {
            encoder.encodeString(str);
            return;
        }
        SerialDescriptor serialDescriptor = value.descriptor;
        // A literal that carries an inline descriptor keeps its exact text and is written as a
        // string through that descriptor.
        if (serialDescriptor != null) {
            encoder.encodeInline(serialDescriptor).encodeString(str);
            return;
        }
        Number numberOrNull = StringUtils.toNumberOrNull(str);
        if (numberOrNull != null) {
            encoder.encodeLong(numberOrNull.longValue());
            return;
        }
        // Reached only when the text gave no Number above. The value is written as its stored long
        // through the unsigned long descriptor.
        ULongValue uLong = AppHelpersKt.parseULong(str);
        if (uLong != null) {
            long j = uLong.value;
            encoder.encodeInline(ULongSerializer.descriptor).encodeLong(j);
            return;
        }
        Double d = null;
        // A parse failure is swallowed, so the text falls through to the boolean and string
        // checks.
        try {
            if (NumericStrings.isValidNumber(str)) {
                d = Double.valueOf(Double.parseDouble(str));
            }
        } catch (NumberFormatException unused) {
        }
        if (d != null) {
            encoder.encodeDouble(((Double) d).doubleValue());
            return;
        }
        // Only the exact lowercase words match, so a literal True stays a string.
        Boolean valueOf = str.equals("true") ? Boolean.TRUE : str.equals("false") ? Boolean.FALSE : null;
        if (valueOf != null) {
            encoder.encodeBoolean(valueOf.booleanValue());
        } else {
            encoder.encodeString(str);
        }
    }

    @Override
    public Object decode(ValueDecoder decoder) {
        JsonElement decodeJsonElement = i_2.f(decoder).decodeJsonElement();
        if (decodeJsonElement instanceof JsonLiteral) {
            return (JsonLiteral) decodeJsonElement;
        }
        // Any other element, including objects, arrays and JsonNull, is rejected with an
        // unexpected-JSON error that carries the element text and offset -1.
        throw JsonExceptions.unexpectedJson(-1, "Unexpected JSON element, expected JsonLiteral, had " + Reflection.getOrCreateKotlinClass(decodeJsonElement.getClass()), decodeJsonElement.toString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
