/*
 * kotlinx.serialization serializer for IptvAccount. A static descriptor declares four elements,
 * and their positions give the indices both directions use. deserialize accepts elements in any
 * order and records a bit for each element seen. It passes that mask to the IptvAccount
 * constructor, which enforces the required fields and supplies the formats default. serialize
 * writes the three strings and writes formats only when needed.
 */
package app.iptv;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IptvAccountSerializer
implements GeneratedSerializer {
    public static final IptvAccountSerializer INSTANCE = new IptvAccountSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("org.daldano.androidtv.iptv.IptvAccount", INSTANCE, 4);
        generatedDescriptor.addElement("server", false);
        generatedDescriptor.addElement("username", false);
        generatedDescriptor.addElement("password", false);
        // true marks formats optional, matching the constructor's default.
        generatedDescriptor.addElement("formats", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = IptvAccount.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the descriptor: three string serializers, then the lazily built
        // list serializer from IptvAccount.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, (KSerializer) childSerializers[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = IptvAccountSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = IptvAccount.childSerializers;
        // One bit per element: 1 server, 2 username, 4 password, 8 formats.
        int seenFields = 0;
        String server = null;
        String username = null;
        String password = null;
        List formats = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // -1 ends the object. Any index outside 0 to 3 throws UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                server = input.decodeStringElement(descriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                username = input.decodeStringElement(descriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                password = input.decodeStringElement(descriptor, 2);
                seenFields |= 4;
            } else if (index == 3) {
                // The current value is passed along; on its first appearance it is null.
                formats = (List) input.decodeSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), formats);
                seenFields |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        // Called once the loop ends; the required-field check happens only afterwards, in the
        // constructor.
        input.endStructure(descriptor);
        return new IptvAccount(seenFields, server, username, password, formats);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IptvAccount iptvAccount = (IptvAccount) value;
        Intrinsics.checkNotNullParameter(iptvAccount, "value");
        SerialDescriptor descriptor = IptvAccountSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = IptvAccount.childSerializers;
        String server = iptvAccount.server;
        List formats = iptvAccount.formats;
        output.encodeStringElement(descriptor, 0, server);
        output.encodeStringElement(descriptor, 1, iptvAccount.username);
        output.encodeStringElement(descriptor, 2, iptvAccount.password);
        // A list equal to ["ts"] is skipped unless the encoder asks for defaults, since decoding
        // restores that same list.
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(formats, CollectionsKt.listOf("ts"))) {
            output.encodeSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), formats);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
