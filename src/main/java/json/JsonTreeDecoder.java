/*
 * JsonCodec subclass that adds nothing beyond passing its configuration and tree source to the
 * parent.
 */
package json;

import modules.JsonTreeSource;

public final class JsonTreeDecoder extends JsonCodec {
    public JsonTreeDecoder(JsonConfiguration configuration, JsonTreeSource source) {
        super(configuration, source);
    }
}
