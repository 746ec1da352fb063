/*
 * Declares element-wise writing of a structured value, the write-side counterpart of
 * StructureDecoder, closed with endStructure. Each encode*Element call writes one element at its
 * index. The byte, char, double, float, short and inline writers take a PrimitiveDescriptor; the
 * rest take a SerialDescriptor.
 */
package app.serial.codec;

import descriptors.SerialDescriptor;
import serialization.polymorphic.SerialCodec;
import serializers.PrimitiveDescriptor;

public interface StructureEncoder {
    void encodeBooleanElement(SerialDescriptor serialDescriptor, int index, boolean value);

    void encodeByteElement(PrimitiveDescriptor primitiveDescriptor, int index, byte value);

    void encodeCharElement(PrimitiveDescriptor primitiveDescriptor, int index, char value);

    void encodeDoubleElement(PrimitiveDescriptor primitiveDescriptor, int index, double value);

    void endStructure(SerialDescriptor serialDescriptor);

    void encodeFloatElement(PrimitiveDescriptor primitiveDescriptor, int index, float value);

    /**
     * Unlike the other writers, this one takes the index and value before the descriptor.
     */
    void encodeIntElement(int index, int value, SerialDescriptor serialDescriptor);

    void encodeLongElement(SerialDescriptor serialDescriptor, int index, long value);

    void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, SerialCodec serialCodec, Object value);

    void encodeSerializableElement(SerialDescriptor serialDescriptor, int index, SerialCodec serialCodec, Object value);

    void encodeShortElement(PrimitiveDescriptor primitiveDescriptor, int index, short value);

    void encodeStringElement(SerialDescriptor serialDescriptor, int index, String value);

    ValueEncoder encodeInlineElement(PrimitiveDescriptor primitiveDescriptor, int index);

    /**
     * Takes only the descriptor and no element index, so its answer cannot differ between elements
     * of one structure.
     */
    boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor);
}
