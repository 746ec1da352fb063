/*
 * Declares element-wise reading of a structured value, obtained from ValueDecoder.beginStructure
 * and finished with endStructure. decodeElementIndex reports which element comes next, and each
 * decode*Element call reads the element at the given index. The byte, char, double, float, short
 * and inline readers take a PrimitiveDescriptor; the rest take a SerialDescriptor.
 */
package app.serial.codec;

import descriptors.SerialDescriptor;
import modules.SerializersModule;
import serialization.polymorphic.SerialCodec;
import serializers.PrimitiveDescriptor;

public interface StructureDecoder {
    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int index);

    byte decodeByteElement(PrimitiveDescriptor primitiveDescriptor, int index);

    char decodeCharElement(PrimitiveDescriptor primitiveDescriptor, int index);

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    double decodeDoubleElement(PrimitiveDescriptor primitiveDescriptor, int index);

    void endStructure(SerialDescriptor serialDescriptor);

    float decodeFloatElement(PrimitiveDescriptor primitiveDescriptor, int index);

    ValueDecoder decodeInlineElement(PrimitiveDescriptor primitiveDescriptor, int index);

    int decodeIntElement(SerialDescriptor serialDescriptor, int index);

    long decodeLongElement(SerialDescriptor serialDescriptor, int index);

    /**
     * previousValue carries the value already held for this index, so an implementation can
     * combine it with a repeated element.
     */
    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, SerialCodec serialCodec, Object previousValue);

    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int index, SerialCodec serialCodec, Object previousValue);

    short decodeShortElement(PrimitiveDescriptor primitiveDescriptor, int index);

    String decodeStringElement(SerialDescriptor serialDescriptor, int index);

    SerializersModule serializersModule();
}
