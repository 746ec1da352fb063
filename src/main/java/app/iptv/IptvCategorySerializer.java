/*
 * Writes and reads an IptvCategory as a two-string structure, with id at index 0 and name at index
 * 1. serialize encodes the elements in index order. deserialize takes indices in whatever order
 * the decoder reports them until -1, sets one bit per element seen, and passes that bitmask with
 * the values to the IptvCategory constructor. Any value not seen stays null. The descriptor is
 * built once in the static initializer and shared by every call.
 */
package app.iptv;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

public final class IptvCategorySerializer implements GeneratedSerializer {
    public static final IptvCategorySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        IptvCategorySerializer serializer = new IptvCategorySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.daldano.androidtv.iptv.IptvCategory", serializer, 2);
        // The false argument marks each element as not optional, so the descriptor requires both
        // in the input.
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("name", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(Encoder output, Object value) {
        IptvCategory self = (IptvCategory) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder structureEncoder = output.beginStructure(serialDesc);
        structureEncoder.encodeStringElement(serialDesc, 0, self.id);
        structureEncoder.encodeStringElement(serialDesc, 1, self.name);
        structureEncoder.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder input) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder structureDecoder = input.beginStructure(serialDesc);
        String stringElement = null;
        String stringElement2 = null;
        boolean decoding = true;
        // i gathers one bit per decoded element: id alone gives 1, name alone gives 2, and both
        // give 3.
        int i = 0;
        while (decoding) {
            int element = structureDecoder.decodeElementIndex(serialDesc);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (element == -1) {
                decoding = false;
            } else if (element == 0) {
                stringElement = structureDecoder.decodeStringElement(serialDesc, 0);
                i |= 1;
            } else {
                // Any other index, including the decoder's unknown-name signal, aborts the whole
                // decode with UnknownFieldException.
                if (element != 1) {
                    throw new UnknownFieldException(element);
                }
                stringElement2 = structureDecoder.decodeStringElement(serialDesc, 1);
                i |= 2;
            }
        }
        // The structure is closed only after every element has been read, matching the
        // beginStructure call above.
        structureDecoder.endStructure(serialDesc);
        return new IptvCategory(i, stringElement, stringElement2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
