package app.iptv;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Serializer for IptvAccount with four elements. server, username and password are required, and
 * formats is optional.
 */
public final class IptvAccountSerializer
implements J5.x_2 {
    public static final IptvAccountSerializer INSTANCE = new IptvAccountSerializer();
    private static final H5.g_2 descriptor;

    static {
        J5.Q_2 generatedDescriptor = new J5.Q_2("org.daldano.androidtv.iptv.IptvAccount", INSTANCE, 4);
        generatedDescriptor.l("server", false);
        generatedDescriptor.l("username", false);
        generatedDescriptor.l("password", false);
        generatedDescriptor.l("formats", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final F5.a_2[] b() {
        O4.h[] childSerializers = IptvAccount.childSerializers;
        J5.c0_2 stringSerializer = J5.c0_2.a;
        // Order must match element indices 0 to 3.
        return new F5.a_2[]{stringSerializer, stringSerializer, stringSerializer, (F5.a_2) childSerializers[3].getValue()};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 descriptor = IptvAccountSerializer.descriptor;
        I5.a_2 input = decoder.a(descriptor);
        O4.h[] childSerializers = IptvAccount.childSerializers;
        // Bit mask of fields read: 1 server, 2 username, 4 password, 8 formats. The IptvAccount
        // constructor checks it.
        int seenFields = 0;
        String server = null;
        String username = null;
        String password = null;
        List formats = null;
        boolean reading = true;
        while (reading) {
            int index = input.l(descriptor);
            // -1 ends the object. Any index outside 0 to 3 throws F5.f_2.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                server = input.e(descriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                username = input.e(descriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                password = input.e(descriptor, 2);
                seenFields |= 4;
            } else if (index == 3) {
                // The value read so far is passed in as the previous value.
                formats = (List) input.p(descriptor, 3, (F5.a_2) childSerializers[3].getValue(), formats);
                seenFields |= 8;
            } else {
                throw new F5.f_2(index);
            }
        }
        input.b(descriptor);
        return new IptvAccount(seenFields, server, username, password, formats);
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        IptvAccount iptvAccount = (IptvAccount) value;
        Intrinsics.checkNotNullParameter(iptvAccount, "value");
        H5.g_2 descriptor = IptvAccountSerializer.descriptor;
        I5.b_2 output = encoder.a(descriptor);
        O4.h[] childSerializers = IptvAccount.childSerializers;
        String server = iptvAccount.server;
        List formats = iptvAccount.formats;
        output.s(descriptor, 0, server);
        output.s(descriptor, 1, iptvAccount.username);
        output.s(descriptor, 2, iptvAccount.password);
        // formats equal to ["ts"] is skipped unless output.z says otherwise. Decoding restores the
        // same default, so it round-trips.
        if (output.z(descriptor) || !Intrinsics.areEqual(formats, W5.l.W("ts"))) {
            output.d(descriptor, 3, (F5.a_2) childSerializers[3].getValue(), formats);
        }
        output.b(descriptor);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
