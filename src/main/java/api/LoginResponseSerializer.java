/*
 * Converts LoginResponse to and from kotlinx.serialization formats as a structure with two
 * required elements, token and user. serialize always writes both, token as a plain string and
 * user through UserSerializer. deserialize reads whatever indices the decoder reports, sets one
 * mask bit per element, and leaves the presence check to the LoginResponse constructor.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LoginResponseSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is set before the static block runs, so the descriptor receives a non-null
     * serializer.
     */
    public static final LoginResponseSerializer INSTANCE = new LoginResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor s =
                new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.LoginResponse", INSTANCE, 2);
        // The order of these calls fixes the indices 0 and 1 used in both directions and in
        // childSerializers.
        s.addElement("token", false);
        s.addElement("user", false);
        descriptor = s;
    }

    @Override public SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LoginResponse obj = (LoginResponse) value;
        Intrinsics.checkNotNullParameter(obj, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, obj.token);
        composite.encodeSerializableElement(desc, 1, UserSerializer.INSTANCE, obj.user);
        composite.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String f0 = null;
        User f1 = null;
        int mask = 0; boolean cont = true;
        while (cont) {
            // Elements may arrive in any order, and the loop ends only on DECODE_DONE.
            int idx = composite.decodeElementIndex(desc);
            if (idx == CompositeDecoder.DECODE_DONE) cont = false;
            else if (idx == 0) {
                f0 = composite.decodeStringElement(desc, 0);
                mask |= 1;
            }
            else if (idx == 1) {
                // Passing f1 as the previous value hands a repeated user key to the decoder along
                // with the earlier result.
                f1 = (User) composite.decodeSerializableElement(desc, 1, UserSerializer.INSTANCE, f1);
                mask |= 2;
            }
            else throw new UnknownFieldException(idx);
        }
        composite.endStructure(desc);
        // mask is 3 when both elements arrived. If only token arrived, mask is 1 and the
        // constructor throws.
        return new LoginResponse(mask, f0, f1);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE, UserSerializer.INSTANCE };
    }

}
