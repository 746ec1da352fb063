/*
 * Reads and writes User through kotlinx.serialization against a five-element descriptor. id, name
 * and isAdmin are declared required, while maxStreamingBitrate and preferredAudioLanguage are
 * optional. deserialize gathers values by element index into locals, together with a presence
 * mask, and passes both to the User constructor. serialize writes the required elements every time
 * and the optional ones under the null rule in its doc comment. childSerializers returns the
 * per-element serializers in descriptor index order.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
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
import kotlin.jvm.internal.Intrinsics;
public final class UserSerializer implements GeneratedSerializer {
    public static final UserSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserSerializer userSerializer = new UserSerializer();
        INSTANCE = userSerializer;
        // 5 equals the number of addElement calls. The order below fixes indices 0–4, which every
        // method of this class shares.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.User", userSerializer, 5);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("isAdmin", false);
        pluginGeneratedSerialDescriptor.addElement("maxStreamingBitrate", true);
        pluginGeneratedSerialDescriptor.addElement("preferredAudioLanguage", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = valueDecoder.beginStructure(serialDescriptor);
        String str = null;
        String str2 = null;
        Long l = null;
        // Bit n of i marks element n as read. For example, id, name and isAdmin alone give 1|2|4 =
        // 7.
        int i = 0;
        long j = 0;
        boolean z = true;
        // If id or isAdmin never arrives, j stays 0 and z2 stays false, and only the mask records
        // that they were absent.
        boolean z2 = false;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    // Indices outside 0–4 raise UnknownFieldException.
                                    throw new UnknownFieldException(decodeElementIndex);
                                }
                                str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str);
                                i |= 16;
                            } else {
                                // l is passed as the previous value so that a decoder can merge a
                                // repeated element. A JSON null yields null and still sets bit 8.
                                l = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, l);
                                i |= 8;
                            }
                        } else {
                            z2 = beginStructure.decodeBooleanElement(serialDescriptor, 2);
                            i |= 4;
                        }
                    } else {
                        str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    j = beginStructure.decodeLongElement(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // str2 holds name (element 1) and str holds preferredAudioLanguage (element 4). They are
        // passed after the mask in element order.
        return new User(i, j, str2, z2, l, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Elements 0–2 are always written. Elements 3 and 4 are skipped when null, unless
     * beginStructure.shouldEncodeElementDefault(...) returns true.
     */
    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        User user = (User) obj;
        Intrinsics.checkNotNullParameter(user, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = valueEncoder.beginStructure(serialDescriptor);
        long j = user.id;
        String str = user.preferredAudioLanguage;
        Long l = user.maxStreamingBitrate;
        beginStructure.encodeLongElement(serialDescriptor, 0, j);
        beginStructure.encodeStringElement(serialDescriptor, 1, user.name);
        beginStructure.encodeBooleanElement(serialDescriptor, 2, user.isAdmin);
        // For example, with an encoder that skips defaults, a user with maxStreamingBitrate
        // 8000000 and no preferred language writes elements 0–3 and omits element 4.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || l != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, l);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // getNullable on elements 3 and 4 lets null values through. The array order must follow
        // the descriptor indices.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }
}
