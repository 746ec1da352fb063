package api;

/**
 * Singleton serializer for ProgressUpdate. Element index 0 is positionMs and 1 is paused,
 * following the order the names are registered below.
 */
public final class ProgressUpdateSerializer implements J5.x_2 {

    public static final ProgressUpdateSerializer instance;

    private static final H5.g_2 descriptor;

    static {
        ProgressUpdateSerializer localInstance = new ProgressUpdateSerializer();
        instance = localInstance;
        // The element count 2 must equal the number of registered names. The true flag on paused
        // matches the constructor letting paused default to false.
        J5.Q_2 generatedDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.ProgressUpdate", localInstance, 2);
        generatedDescriptor.l("positionMs", false);
        generatedDescriptor.l("paused", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        ProgressUpdate target = (ProgressUpdate) value;
        H5.g_2 targetDescriptor = descriptor;
        I5.b_2 output = encoder.a(targetDescriptor);
        long positionMs = target.positionMs;
        boolean paused = target.paused;
        output.j(targetDescriptor, 0, positionMs);
        // "paused" is optional: written only when not default or when defaults are encoded
        if ((output.z(targetDescriptor)) || paused) {
            output.r(targetDescriptor, 1, paused);
        }
        output.b(targetDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        // Serializers in element-index order: a long for positionMs, then a boolean for paused.
        return new F5.a_2[]{J5.J_2.a, J5.g_2.a};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 targetDescriptor = descriptor;
        I5.a_2 input = decoder.a(targetDescriptor);
        long positionMs;
        boolean paused;
        int decodedMask;
        boolean keepDecoding = true;
        positionMs = 0L;
        paused = false;
        // Bit 1 marks positionMs read and bit 2 marks paused read. If paused is absent, it stays
        // false and bit 2 stays clear.
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.l(targetDescriptor);
            if (elementIndex == -1) {
                keepDecoding = false;
                continue;
            }
            if (elementIndex == 0) {
                positionMs = input.w(targetDescriptor, 0);
                decodedMask = decodedMask | 1;
                continue;
            }
            if (elementIndex == 1) {
                paused = input.A(targetDescriptor, 1);
                decodedMask = decodedMask | 2;
                continue;
            }
            // Any index other than -1, 0 or 1 stops decoding with an exception.
            throw new F5.f_2(elementIndex);
        }
        input.b(targetDescriptor);
        return new ProgressUpdate(decodedMask, positionMs, paused);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
