package app.iptv;

/**
 * Element indices are id 0, name 1, categoryId 2, epgId 3 and logo 4. They must match in b(), c(),
 * a() and the descriptor.
 */
public final class IptvChannelSerializer implements J5.x_2 {
    public static final IptvChannelSerializer INSTANCE = new IptvChannelSerializer();
    private static final H5.g_2 descriptor;

    @Override
    public final F5.a_2[] b() {
        J5.c0_2 stringSerializer = J5.c0_2.a;
        return new F5.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 serialDesc = descriptor;
        I5.a_2 $this$decode = decoder.a(serialDesc);
        String id = null;
        String name = null;
        String categoryId = null;
        String epgId = null;
        String logo = null;
        // Bits in seen0: 1 id, 2 name, 4 categoryId, 8 epgId, 16 logo. A record without a logo
        // gives 15.
        int seen0 = 0;
        int decodeElementIndex = 1;
        while (decodeElementIndex != 0) {
            int index = $this$decode.l(serialDesc);
            // -1 ends the loop. Any index outside 0 to 4 throws.
            if (index != -1) {
                switch (index) {
                    case 0:
                        id = $this$decode.e(serialDesc, 0);
                        seen0 |= 1;
                        break;
                    case 1:
                        name = $this$decode.e(serialDesc, 1);
                        seen0 |= 2;
                        break;
                    case 2:
                        categoryId = $this$decode.e(serialDesc, 2);
                        seen0 |= 4;
                        break;
                    case 3:
                        epgId = $this$decode.e(serialDesc, 3);
                        seen0 |= 8;
                        break;
                    case 4:
                        logo = $this$decode.e(serialDesc, 4);
                        seen0 |= 16;
                        break;
                    default:
                        throw new F5.f_2(index);
                }
            } else {
                decodeElementIndex = 0;
            }
        }
        $this$decode.b(serialDesc);
        // Missing required fields are rejected by the IptvChannel constructor, not here.
        return new IptvChannel(seen0, id, name, categoryId, epgId, logo);
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        IptvChannel c = (IptvChannel) value;
        f5.j_2.e(c, "value");
        H5.g_2 serialDesc = descriptor;
        I5.b_2 output$iv = encoder.a(serialDesc);
        String id = c.id;
        String logo = c.logo;
        output$iv.s(serialDesc, 0, id);
        output$iv.s(serialDesc, 1, c.name);
        output$iv.s(serialDesc, 2, c.categoryId);
        output$iv.s(serialDesc, 3, c.epgId);
        // The logo is optional and only written when it differs from its default.
        if (output$iv.z(serialDesc) || !f5.j_2.a(logo, "")) {
            output$iv.s(serialDesc, 4, logo);
        }
        output$iv.b(serialDesc);
    }

    static {
        // The serial name and the element names below make up the encoded form; changing any of
        // them changes what is written and read.
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("org.daldano.androidtv.iptv.IptvChannel", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("name", false);
        pluginGeneratedSerialDescriptor.l("categoryId", false);
        pluginGeneratedSerialDescriptor.l("epgId", false);
        // True marks logo as optional, which matches the "" default in the IptvChannel
        // deserialization constructor.
        pluginGeneratedSerialDescriptor.l("logo", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
