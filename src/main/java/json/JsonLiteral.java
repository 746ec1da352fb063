/*
 * Holds a non-null JSON primitive as its text, plus whether it was a quoted string and an optional
 * inline descriptor used when encoding.
 */
package json;

import descriptors.SerialDescriptor;
import jsonsupport.JsonStrings;
import runtime.Intrinsics;

public final class JsonLiteral extends JsonPrimitive {
    public final String content;
    public final SerialDescriptor descriptor;
    public final boolean isString;

    public JsonLiteral(Object body, boolean z, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(body, "body");
        this.isString = z;
        this.descriptor = serialDescriptor;
        this.content = body.toString();
        // Only inline descriptors are accepted. A non-inline one throws after the fields are set,
        // so the object is never returned.
        if (serialDescriptor != null && !serialDescriptor.isInline()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final String getContent() {
        return this.content;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so subclasses never compare equal. The descriptor takes no
        // part in equality or hashing.
        if (obj == null || obj.getClass() != JsonLiteral.class) {
            return false;
        }
        JsonLiteral jsonLiteral = (JsonLiteral) obj;
        return this.isString == jsonLiteral.isString && Intrinsics.areEqual(this.content, jsonLiteral.content);
    }

    public final int hashCode() {
        return this.content.hashCode() + (Boolean.hashCode(this.isString) * 31);
    }

    public final String toString() {
        // Unquoted literals print raw, so content 5 prints 5, while a string literal prints quoted
        // and escaped by JsonStrings.
        if (!this.isString) {
            return this.content;
        }
        StringBuilder sb = new StringBuilder();
        JsonStrings.printQuoted(sb, this.content);
        return sb.toString();
    }
}
