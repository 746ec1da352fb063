/*
 * Singleton JSON null primitive whose content text is null, serialized by JsonNullSerializer.
 */
package json;

import serialization.polymorphic.SerialCodec;

public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();

    @Override
    public String getContent() {
        return "null";
    }

    public final SerialCodec serializer() {
        return JsonNullSerializer.INSTANCE;
    }
}
