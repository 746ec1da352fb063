package app.iptv;

public final class IptvFavoriteChannelSerializer implements J5.x_2 {
    public static final IptvFavoriteChannelSerializer INSTANCE = new IptvFavoriteChannelSerializer();
    private static final H5.g_2 descriptor;

    @Override
    public final F5.a_2[] b() {
        // Index 0 is the int number; index 1 is the nested channel, encoded with
        // IptvChannelSerializer.
        return new F5.a_2[]{J5.D_2.a, IptvChannelSerializer.INSTANCE};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 serialDesc = descriptor;
        I5.a_2 $this$decode = decoder.a(serialDesc);
        IptvChannel channel = null;
        int decodeElementIndex = 1;
        // Bits in seen0: 1 for number, 2 for channel. Until decoded, number 0 and a null channel
        // are only placeholders.
        int seen0 = 0;
        int number = 0;
        while (decodeElementIndex != 0) {
            int index = $this$decode.l(serialDesc);
            if (index != -1) {
                if (index == 0) {
                    number = $this$decode.j(serialDesc, 0);
                    seen0 |= 1;
                } else if (index == 1) {
                    channel = (IptvChannel) $this$decode.p(serialDesc, 1, IptvChannelSerializer.INSTANCE, channel);
                    seen0 |= 2;
                } else {
                    // Any index other than -1, 0 or 1 throws.
                    throw new F5.f_2(index);
                }
            } else {
                decodeElementIndex = 0;
            }
        }
        $this$decode.b(serialDesc);
        // The IptvFavoriteChannel constructor rejects a record that lacks either field.
        return new IptvFavoriteChannel(seen0, number, channel);
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        IptvFavoriteChannel c = (IptvFavoriteChannel) value;
        f5.j_2.e(c, "value");
        H5.g_2 serialDesc = descriptor;
        I5.b_2 output$iv = encoder.a(serialDesc);
        output$iv.y(0, c.number, serialDesc);
        output$iv.d(serialDesc, 1, IptvChannelSerializer.INSTANCE, c.channel);
        output$iv.b(serialDesc);
    }

    static {
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("org.daldano.androidtv.iptv.IptvFavoriteChannel", INSTANCE, 2);
        // Both elements are required, so a record must carry number and channel.
        pluginGeneratedSerialDescriptor.l("number", false);
        pluginGeneratedSerialDescriptor.l("channel", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
