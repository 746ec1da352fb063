package api;

public final class PrepareResultSerializer implements J5.x_2 {
    public static final PrepareResultSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        PrepareResultSerializer serializer = new PrepareResultSerializer();
        INSTANCE = serializer;
        // Two elements, both flagged false, so a() always writes both.
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.PrepareResult", serializer, 2);
        pluginGeneratedSerialDescriptor.l("mediaFileId", false);
        pluginGeneratedSerialDescriptor.l("result", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object obj) {
        PrepareResult prepareResult = (PrepareResult) obj;
        f5.j_2.e(prepareResult, "value");
        H5.g_2 pluginGeneratedSerialDescriptor = descriptor;
        I5.b_2 output = encoder.a(pluginGeneratedSerialDescriptor);
        // Indexes 0 and 1 must match the descriptor order above and the serializer array in b().
        output.j(pluginGeneratedSerialDescriptor, 0, prepareResult.mediaFileId);
        output.s(pluginGeneratedSerialDescriptor, 1, prepareResult.result);
        output.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        return new F5.a_2[]{J5.J_2.a, J5.c0_2.a};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 pluginGeneratedSerialDescriptor = descriptor;
        I5.a_2 input = decoder.a(pluginGeneratedSerialDescriptor);
        boolean reading = true;
        // Bit 1 marks mediaFileId and bit 2 marks result. Reading both gives 3, and PrepareResult
        // receives this mask.
        int seenMask = 0;
        long mediaFileId = 0;
        String result = null;
        while (reading) {
            int index = input.l(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                mediaFileId = input.w(pluginGeneratedSerialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                result = input.e(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            } else {
                // Any index other than -1, 0 or 1 throws F5.f_2.
                throw new F5.f_2(index);
            }
        }
        input.b(pluginGeneratedSerialDescriptor);
        return new PrepareResult(seenMask, mediaFileId, result);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
