/*
 * Contract for a codec that writes a value through a ValueEncoder, reads one back through a
 * ValueDecoder, and exposes the SerialDescriptor for the value's shape.
 */
package serialization.polymorphic;

import app.serial.codec.ValueDecoder;
import app.serial.codec.ValueEncoder;
import serialization.descriptor.SerialDescriptor;

public interface SerialCodec {
    void encode(ValueEncoder encoder, Object value);
    Object decode(ValueDecoder decoder);

    SerialDescriptor getDescriptor();
}
