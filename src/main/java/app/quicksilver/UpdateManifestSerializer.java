/*
 * Converts UpdateManifest to and from a kotlinx.serialization format. A static descriptor lists
 * the seven fields in a fixed index order. serialize, childSerializers and deserialize all address
 * fields by those same indexes. Decoding collects the values plus a bitmask of the indexes that
 * appeared, and leaves required-field checks to the UpdateManifest constructor.
 */
package app.quicksilver;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UpdateManifestSerializer implements GeneratedSerializer {
    /**
     * Created first in the static block because the descriptor needs a reference to it.
     */
    public static final UpdateManifestSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        UpdateManifestSerializer updateManifestSerializer = new UpdateManifestSerializer();
        instance = updateManifestSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.daldano.androidtv.quicksilver.UpdateManifest", updateManifestSerializer, 7);
        // Element order defines indexes 0 to 6 and presence bits 1 to 64; the true flag marks an
        // element optional, which here means channel, versionCode and releaseNotes.
        pluginGeneratedSerialDescriptor.addElement("client", false);
        pluginGeneratedSerialDescriptor.addElement("channel", true);
        pluginGeneratedSerialDescriptor.addElement("version", false);
        pluginGeneratedSerialDescriptor.addElement("versionCode", true);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.addElement("sha256", false);
        pluginGeneratedSerialDescriptor.addElement("releaseNotes", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UpdateManifest updateManifest = (UpdateManifest) value;
        Intrinsics.checkNotNullParameter(updateManifest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        String client = updateManifest.client;
        String releaseNotes = updateManifest.releaseNotes;
        Long versionCode = updateManifest.versionCode;
        String channel = updateManifest.channel;
        // Required strings are written unconditionally, at their descriptor indexes.
        beginStructure.encodeStringElement(serialDescriptor, 0, client);
        // optional fields are written when set or when defaults are to be encoded
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || channel != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, channel);
        }
        beginStructure.encodeStringElement(serialDescriptor, 2, updateManifest.version);
        // Optional fields default to null, so skipping a null one loses nothing: decoding leaves
        // its bit clear, and the constructor restores null.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || versionCode != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, versionCode);
        }
        beginStructure.encodeStringElement(serialDescriptor, 4, updateManifest.url);
        beginStructure.encodeStringElement(serialDescriptor, 5, updateManifest.sha256);
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || releaseNotes != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, releaseNotes);
        }
        // Closes the object in the encoder's output once all elements are written.
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must match the descriptor: nullable wrappers at 1, 3 and 6, plain string
        // serializers at the required indexes.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit i is set when element i was read.
        int seen = 0;
        String client = null;
        String channel = null;
        String version = null;
        Long versionCode = null;
        String url = null;
        String sha256 = null;
        String releaseNotes = null;
        // Elements arrive in whatever order the input has; a repeated key overwrites the earlier
        // value and sets the same bit again.
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 is CompositeDecoder.DECODE_DONE, meaning no more elements.
                case -1:
                    reading = false;
                    break;
                case 0:
                    client = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The previous channel value is passed along, but a nullable string is not
                    // merged, so the decoded value replaces it.
                    channel = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, channel);
                    seen |= 2;
                    break;
                case 2:
                    version = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    versionCode = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, versionCode);
                    seen |= 8;
                    break;
                case 4:
                    url = beginStructure.decodeStringElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    sha256 = beginStructure.decodeStringElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    releaseNotes = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, releaseNotes);
                    seen |= 64;
                    break;
                default:
                    // An index outside 0 to 6 means the decoder reported an element this
                    // descriptor doesn't have.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Missing required fields are caught here, by the constructor's check of seen, not while
        // reading.
        return new UpdateManifest(seen, client, channel, version, versionCode, url, sha256, releaseNotes);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
