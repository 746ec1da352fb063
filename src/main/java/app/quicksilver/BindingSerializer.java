/*
 * Converts Binding to and from kotlinx.serialization formats through a six-element descriptor that
 * is built once when the class loads. deserialize reads elements in whatever order the decoder
 * reports them, records each one in a bitmask and passes that mask to the Binding constructor
 * along with the values. serialize always writes pid, atMs and appVersion. It writes the three
 * nullable elements only when they hold a value or the format asks for defaults to be encoded.
 */
package app.quicksilver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Maps Binding to six elements in index order: pid (0), atMs (1), server (2), accountKey (3),
 * appVersion (4) and appVersionCode (5); server, accountKey and appVersionCode are optional.
 */
public final class BindingSerializer implements GeneratedSerializer {
    /**
     * instance is declared before the static block because that block hands it to the descriptor;
     * placed after, the descriptor would receive null.
     */
    public static final BindingSerializer instance = new BindingSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 6 must match the six addElement calls and the indexes 0–5 used in
        // childSerializers, deserialize and serialize.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quicksilver.Binding", instance, 6);
        desc.addElement("pid", false);
        desc.addElement("atMs", false);
        // The true flag marks server as optional, so input without it still decodes, leaving
        // server null.
        desc.addElement("server", true);
        desc.addElement("accountKey", true);
        desc.addElement("appVersion", false);
        desc.addElement("appVersionCode", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        // The array order follows the element indexes, and only the three optional elements get
        // nullable wrappers.
        return new KSerializer[]{IntSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), string, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Bit n is set once element n has been read; for example, input holding only pid, atMs and
        // appVersion gives 1|2|16 = 19.
        int seen = 0;
        int pid = 0;
        long atMs = 0L;
        String server = null;
        String accountKey = null;
        String appVersion = null;
        Long appVersionCode = null;
        while (true) {
            int index = input.decodeElementIndex(desc);
            // The decoder returns -1 when no elements remain, which ends the loop.
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0: pid = input.decodeIntElement(desc, 0); seen |= 1; break;
                case 1: atMs = input.decodeLongElement(desc, 1); seen |= 2; break;
                // The current value is passed as the previous value, so a repeated key simply
                // replaces the earlier one.
                case 2: server = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, server); seen |= 4; break;
                case 3: accountKey = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, accountKey); seen |= 8; break;
                case 4: appVersion = input.decodeStringElement(desc, 4); seen |= 16; break;
                case 5: appVersionCode = (Long) input.decodeNullableSerializableElement(desc, 5, LongSerializer.INSTANCE, appVersionCode); seen |= 32; break;
                // Any index outside 0–5 fails the decode instead of being skipped.
                default: throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new Binding(seen, pid, atMs, server, accountKey, appVersion, appVersionCode);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Binding binding = (Binding) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, binding.pid);
        output.encodeLongElement(desc, 1, binding.atMs);
        // When server is null and the format does not encode defaults, no server key is written at
        // all.
        if (output.shouldEncodeElementDefault(desc, 2) || binding.server != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, binding.server);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || binding.accountKey != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, binding.accountKey);
        }
        output.encodeStringElement(desc, 4, binding.appVersion);
        if (output.shouldEncodeElementDefault(desc, 5) || binding.appVersionCode != null) {
            output.encodeNullableSerializableElement(desc, 5, LongSerializer.INSTANCE, binding.appVersionCode);
        }
        output.endStructure(desc);
    }
}
