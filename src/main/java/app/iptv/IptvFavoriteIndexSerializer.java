package app.iptv;

import java.util.List;

public final class IptvFavoriteIndexSerializer implements J5.x_2 {
    public static final IptvFavoriteIndexSerializer INSTANCE = new IptvFavoriteIndexSerializer();
    private static final H5.g_2 descriptor;

    @Override
    public final F5.a_2[] b() {
        // The list serializers come from slots 1 and 2 of IptvFavoriteIndex.serializers, and
        // catalogVersion uses J5.J_2.a directly. Indices must match c() and a().
        O4.h[] holderArr = IptvFavoriteIndex.serializers;
        return new F5.a_2[]{J5.J_2.a, (F5.a_2) holderArr[1].getValue(), (F5.a_2) holderArr[2].getValue()};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 serialDesc = descriptor;
        I5.a_2 $this$decode = decoder.a(serialDesc);
        O4.h[] $childSerializers = IptvFavoriteIndex.serializers;
        // Bits in seen0: 1 catalogVersion, 2 favorites, 4 channels. A complete record gives 7, and
        // catalogVersion stays 0 when it is absent.
        long catalogVersion = 0;
        List<IptvFavoriteChannel> favorites = null;
        List<IptvChannel> channels = null;
        int seen0 = 0;
        int decodeElementIndex = 1;
        while (decodeElementIndex != 0) {
            int index = $this$decode.l(serialDesc);
            if (index != -1) {
                if (index == 0) {
                    catalogVersion = $this$decode.w(serialDesc, 0);
                    seen0 |= 1;
                } else if (index == 1) {
                    // The value decoded so far is passed back in, so a repeated element is read
                    // with the earlier one at hand.
                    favorites = (List) $this$decode.p(serialDesc, 1, (F5.a_2) $childSerializers[1].getValue(), favorites);
                    seen0 |= 2;
                } else if (index == 2) {
                    channels = (List) $this$decode.p(serialDesc, 2, (F5.a_2) $childSerializers[2].getValue(), channels);
                    seen0 |= 4;
                } else {
                    // Any index other than -1, 0, 1 or 2 throws.
                    throw new F5.f_2(index);
                }
            } else {
                decodeElementIndex = 0;
            }
        }
        $this$decode.b(serialDesc);
        // The seen0 mask is passed along so the constructor can tell which of the three fields
        // arrived.
        return new IptvFavoriteIndex(seen0, catalogVersion, favorites, channels);
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        IptvFavoriteIndex c = (IptvFavoriteIndex) value;
        f5.j_2.e(c, "value");
        H5.g_2 serialDesc = descriptor;
        I5.b_2 output$iv = encoder.a(serialDesc);
        O4.h[] $childSerializers = IptvFavoriteIndex.serializers;
        output$iv.j(serialDesc, 0, c.catalogVersion);
        output$iv.d(serialDesc, 1, (F5.a_2) $childSerializers[1].getValue(), c.favorites);
        output$iv.d(serialDesc, 2, (F5.a_2) $childSerializers[2].getValue(), c.channels);
        output$iv.b(serialDesc);
    }

    static {
        // All three elements are marked required, and a() always writes all of them.
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("org.daldano.androidtv.iptv.IptvFavoriteIndex", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.l("catalogVersion", false);
        pluginGeneratedSerialDescriptor.l("favorites", false);
        pluginGeneratedSerialDescriptor.l("channels", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
