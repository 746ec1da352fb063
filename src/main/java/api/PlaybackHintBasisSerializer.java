package api;

/**
 * Serializer for PlaybackHintBasis. It has four required counters and an optional, nullable
 * networkType.
 */
public final class PlaybackHintBasisSerializer implements J5.x_2 {
    public static final PlaybackHintBasisSerializer INSTANCE = new PlaybackHintBasisSerializer();
    private static final H5.g_2 descriptor;

    @Override
    public F5.a_2[] b() {
        J5.D_2 intSerializer = J5.D_2.a;
        // Entries follow the indexes: plays, rebuffered and samples as int, medianKbps as long,
        // and networkType as a nullable string.
        return new F5.a_2[]{intSerializer, intSerializer, intSerializer, J5.J_2.a, e2.d_2.p(J5.c0_2.a)};
    }

    @Override
    public Object c(I5.c_2 decoder) {
        H5.g_2 desc = d();
        I5.a_2 structureDecoder = decoder.a(desc);
        boolean complete = true;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        long j = 0;
        String str = null;
        int index = 0;
        while (complete) {
            int decodeElementIndex = structureDecoder.l(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex == 0) {
                i3 = structureDecoder.j(desc, 0);
                index |= 1;
            } else if (decodeElementIndex == 1) {
                i2 = structureDecoder.j(desc, 1);
                index |= 2;
            } else if (decodeElementIndex == 2) {
                i = structureDecoder.j(desc, 2);
                index |= 4;
            } else if (decodeElementIndex == 3) {
                j = structureDecoder.w(desc, 3);
                index |= 8;
            } else if (decodeElementIndex != 4) {
                throw new F5.f_2(decodeElementIndex);
            } else {
                str = (String) structureDecoder.u(desc, 4, J5.c0_2.a, str);
                index |= 16;
            }
        }
        structureDecoder.b(desc);
        // i3, i2 and i hold indexes 0, 1 and 2 and are passed in index order. With all required
        // fields present the mask is 15, or 31 when networkType is also present.
        return new PlaybackHintBasis(index, i3, i2, i, j, str);
    }

    @Override
    public void a(I5.d_2 encoder, Object input) {
        PlaybackHintBasis value = (PlaybackHintBasis) input;
        f5.j_2.e(value, "value");
        H5.g_2 desc = d();
        I5.b_2 output = encoder.a(desc);
        int i = value.plays;
        int i2 = value.rebuffered;
        int i3 = value.samples;
        long j = value.medianKbps;
        String str = value.networkType;
        // y takes the index first and the descriptor last, unlike the other writers here.
        output.y(0, i, desc);
        output.y(1, i2, desc);
        output.y(2, i3, desc);
        output.j(desc, 3, j);
        // A null networkType is left out unless output.z(desc) holds.
        if (output.z(desc) || str != null) {
            output.n(desc, 4, J5.c0_2.a, str);
        }
        output.b(desc);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    static {
        J5.Q_2 $this$buildClassSerialDescriptor$factory = new J5.Q_2("dev.quicksilver.androidtv.api.PlaybackHintBasis", INSTANCE, 5);
        $this$buildClassSerialDescriptor$factory.l("plays", false);
        $this$buildClassSerialDescriptor$factory.l("rebuffered", false);
        $this$buildClassSerialDescriptor$factory.l("samples", false);
        $this$buildClassSerialDescriptor$factory.l("medianKbps", false);
        $this$buildClassSerialDescriptor$factory.l("networkType", true);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
