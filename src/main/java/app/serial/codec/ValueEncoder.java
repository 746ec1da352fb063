/*
 * Declares writing of single values. beginStructure and beginCollection open a StructureEncoder
 * for composites, and collections also receive their element count up front.
 */
package app.serial.codec;

import descriptors.SerialDescriptor;
import jvm.Intrinsics;
import modules.SerializersModule;
import serialization.polymorphic.SerialCodec;

public interface ValueEncoder {
    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    StructureEncoder beginCollection(SerialDescriptor serialDescriptor, int collectionSize);

    StructureEncoder beginStructure(SerialDescriptor serialDescriptor);

    void encodeDouble(double value);

    void encodeFloat(float value);

    ValueEncoder encodeInline(SerialDescriptor serialDescriptor);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNull();

    void encodeSerializableValue(SerialCodec serialCodec, Object value);

    void encodeShort(short value);

    void encodeString(String value);

    SerializersModule serializersModule();

    /**
     * The serializer must be non-null; the value may be null.
     */
    default void encodeNullableSerializableValue(SerialCodec serializer, Object value) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        // A nullable descriptor means the serializer writes null itself. Otherwise a null value
        // goes to encodeNull and any other value to encodeSerializableValue.
        if (serializer.getDescriptor().isNullable()) {
            encodeSerializableValue(serializer, value);
        } else if (value == null) {
            encodeNull();
        } else {
            encodeSerializableValue(serializer, value);
        }
    }
}
