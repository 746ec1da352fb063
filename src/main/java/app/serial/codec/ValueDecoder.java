/*
 * Declares reading of single values: primitives, strings, inline values, and serializable objects
 * through a SerialCodec. beginStructure opens a StructureDecoder for composites.
 */
package app.serial.codec;

import descriptors.SerialDescriptor;
import serialization.polymorphic.SerialCodec;

public interface ValueDecoder {
    StructureDecoder beginStructure(SerialDescriptor serialDescriptor);

    double decodeDouble();

    ValueDecoder decodeInline(SerialDescriptor serialDescriptor);

    short decodeShort();

    byte decodeByte();

    String decodeString();

    boolean decodeBoolean();

    float decodeFloat();

    Object decodeSerializableValue(SerialCodec serialCodec);

    long decodeLong();

    int decodeInt();

    char decodeChar();

    boolean decodeNotNullMark();
}
