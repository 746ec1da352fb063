/*
 * Companion holder whose only member returns the JSON object serializer singleton.
 */
package json;

import serialization.polymorphic.SerialCodec;

public final class JsonObjectCompanion {
    public final SerialCodec serializer() {
        return JsonObjectSerializer.INSTANCE;
    }
}
