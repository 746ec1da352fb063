package api;

/**
 * Serializer for PlaybackHint. All three fields are required, so a complete decode yields mask 7.
 */
public final class PlaybackHintSerializer implements J5.x_2 {
    public static final PlaybackHintSerializer INSTANCE = new PlaybackHintSerializer();
    private static final H5.g_2 descriptor;

    @Override
    public F5.a_2[] b() {
        return new F5.a_2[]{J5.J_2.a, J5.c0_2.a, PlaybackHintBasisSerializer.INSTANCE};
    }

    @Override
    public Object c(I5.c_2 decoder) {
        H5.g_2 desc = d();
        I5.a_2 structureDecoder = decoder.a(desc);
        boolean complete = true;
        long j = 0;
        PlaybackHintBasis basis = null;
        String str = null;
        int index = 0;
        while (complete) {
            int decodeElementIndex = structureDecoder.l(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex == 0) {
                j = structureDecoder.w(desc, 0);
                // Bits 1, 2 and 4 record recommendedMaxBitrate, expiresAt and basis, and the
                // constructor needs all three.
                index |= 1;
            } else if (decodeElementIndex == 1) {
                str = structureDecoder.e(desc, 1);
                index |= 2;
            } else if (decodeElementIndex != 2) {
                // Unknown element indexes are rejected rather than skipped.
                throw new F5.f_2(decodeElementIndex);
            } else {
                basis = (PlaybackHintBasis) structureDecoder.p(desc, 2, PlaybackHintBasisSerializer.INSTANCE, basis);
                index |= 4;
            }
        }
        structureDecoder.b(desc);
        return new PlaybackHint(index, j, str, basis);
    }

    @Override
    public void a(I5.d_2 encoder, Object input) {
        PlaybackHint value = (PlaybackHint) input;
        f5.j_2.e(value, "value");
        H5.g_2 desc = d();
        I5.b_2 output = encoder.a(desc);
        output.j(desc, 0, value.recommendedMaxBitrate);
        output.s(desc, 1, value.expiresAt);
        output.d(desc, 2, PlaybackHintBasisSerializer.INSTANCE, value.basis);
        output.b(desc);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    static {
        // This order fixes indexes 0-2 used by both decode and encode, so reordering breaks the
        // round trip.
        J5.Q_2 $this$buildClassSerialDescriptor$factory = new J5.Q_2("dev.quicksilver.androidtv.api.PlaybackHint", INSTANCE, 3);
        $this$buildClassSerialDescriptor$factory.l("recommendedMaxBitrate", false);
        $this$buildClassSerialDescriptor$factory.l("expiresAt", false);
        $this$buildClassSerialDescriptor$factory.l("basis", false);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
