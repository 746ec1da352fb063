package api;

import java.util.List;

public final class ClientQuirksSerializer implements J5.x_2 {
    public static final ClientQuirksSerializer INSTANCE = new ClientQuirksSerializer();
    private static final H5.g_2 descriptor;

    @Override
    public F5.a_2[] b() {
        // The quirks serializer comes from ClientQuirks.$childSerializers, so b(), decode and
        // encode share one lazily built instance.
        return new F5.a_2[]{J5.D_2.a, (F5.a_2) ClientQuirks.$childSerializers[1].getValue()};
    }

    @Override
    public Object c(I5.c_2 decoder) {
        H5.g_2 desc = d();
        I5.a_2 structureDecoder = decoder.a(desc);
        O4.h[] lazyArr = ClientQuirks.$childSerializers;
        boolean complete = true;
        List list = null;
        int index = 0;
        int i = 0;
        while (complete) {
            int decodeElementIndex = structureDecoder.l(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex == 0) {
                i = structureDecoder.j(desc, 0);
                index |= 1;
            } else if (decodeElementIndex != 1) {
                throw new F5.f_2(decodeElementIndex);
            } else {
                list = (List) structureDecoder.p(desc, 1, (F5.a_2) lazyArr[1].getValue(), list);
                index |= 2;
            }
        }
        structureDecoder.b(desc);
        // If quirks never appears, bit 2 stays clear and the ClientQuirks constructor supplies the
        // default.
        return new ClientQuirks(index, i, list);
    }

    @Override
    public void a(I5.d_2 encoder, Object input) {
        ClientQuirks value = (ClientQuirks) input;
        f5.j_2.e(value, "value");
        H5.g_2 desc = d();
        I5.b_2 output = encoder.a(desc);
        O4.h[] lazyArr = ClientQuirks.$childSerializers;
        output.y(0, value.version, desc);
        // quirks is optional and left out while it holds the default empty list
        if (output.z(desc) || !f5.j_2.a(value.quirks, P4.u_2.k)) {
            output.d(desc, 1, (F5.a_2) lazyArr[1].getValue(), value.quirks);
        }
        output.b(desc);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    static {
        J5.Q_2 $this$buildClassSerialDescriptor$factory = new J5.Q_2("dev.quicksilver.androidtv.api.ClientQuirks", INSTANCE, 2);
        $this$buildClassSerialDescriptor$factory.l("version", false);
        // version is required. quirks is optional, matching the default applied in the
        // ClientQuirks constructor.
        $this$buildClassSerialDescriptor$factory.l("quirks", true);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
