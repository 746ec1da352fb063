/*
 * Encodes and decodes IptvSettings with kotlinx.serialization through a five-element descriptor: a
 * required boolean enabled and four optional nullable strings named server, username, password and
 * updatedAt. Decoding accepts elements in any order, sets one bit per element seen, and passes the
 * mask plus the values in index order to IptvSettings' checking constructor. Encoding writes
 * playlistUrl, username, password and epgUrl to elements 1 through 4. The wire names therefore
 * differ from the field names for the first and last strings.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
public final class IptvSettingsSerializer implements GeneratedSerializer {
    public static final IptvSettingsSerializer instance = new IptvSettingsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count is 5, and indices 0 to 4 follow the addElement order below.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.IptvSettings", instance, 5);
        // Only enabled is added with false (non-optional); the other four may be absent on decode.
        desc.addElement("enabled", false);
        desc.addElement("server", true);
        desc.addElement("username", true);
        desc.addElement("password", true);
        desc.addElement("updatedAt", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element index: the boolean first, then four nullable strings.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean z = true;
        // z2 stays false if enabled never appears, and bit 0 of i then stays clear.
        boolean z2 = false;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // Presence bits are 1 enabled, 2 server, 4 username, 8 password and 16 updatedAt. For
        // example, input with only enabled and password gives i = 9.
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // Any index other than -1 (end of structure) is an element to read.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    z2 = beginStructure.decodeBooleanElement(descriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, str);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str2);
                    i |= 4;
                } else if (decodeElementIndex == 3) {
                    str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, str3);
                    i |= 8;
                } else {
                    // Indices above 4 have no element and raise UnknownFieldException.
                    if (decodeElementIndex != 4) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str4);
                    i |= 16;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(descriptor);
        // Values are passed in element-index order: enabled, then elements 1 to 4.
        return new IptvSettings(i, z2, str, str2, str3, str4);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IptvSettings iptvSettings = (IptvSettings) value;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        boolean z = iptvSettings.enabled;
        // The mapping used below is playlistUrl to element 1 (server), username to 2, password to
        // 3 and epgUrl to 4 (updatedAt).
        String str = iptvSettings.epgUrl;
        String str2 = iptvSettings.password;
        String str3 = iptvSettings.username;
        String str4 = iptvSettings.playlistUrl;
        beginStructure.encodeBooleanElement(descriptor, 0, z);
        // Each nullable string is omitted when null, unless beginStructure.shouldEncodeElementDefault(descriptor, 1) is true.
        // enabled is always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || str4 != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, str4);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || str3 != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str3);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, str2);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || str != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str);
        }
        beginStructure.endStructure(descriptor);
    }
}
