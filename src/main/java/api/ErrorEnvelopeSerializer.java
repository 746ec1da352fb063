package api;

/**
 * Serializer for ErrorEnvelope. It has one required field, error, at element index 0.
 */
public final class ErrorEnvelopeSerializer implements J5.x_2 {
    public static final ErrorEnvelopeSerializer INSTANCE = new ErrorEnvelopeSerializer();
    private static final H5.g_2 descriptor;

    @Override
    public F5.a_2[] b() {
        return new F5.a_2[]{ApiErrorSerializer.INSTANCE};
    }

    @Override
    public Object c(I5.c_2 decoder) {
        H5.g_2 desc = d();
        I5.a_2 structureDecoder = decoder.a(desc);
        boolean complete = true;
        ApiError error = null;
        int index = 0;
        while (complete) {
            // Reads elements until -1. Any index other than 0 throws F5.f_2 with that index.
            int decodeElementIndex = structureDecoder.l(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex != 0) {
                throw new F5.f_2(decodeElementIndex);
            } else {
                error = (ApiError) structureDecoder.p(desc, 0, ApiErrorSerializer.INSTANCE, error);
                // Sets bit 0 of the presence mask. If error never appears, the mask stays 0 and
                // the constructor rejects it.
                index = 1;
            }
        }
        structureDecoder.b(desc);
        return new ErrorEnvelope(index, error);
    }

    @Override
    public void a(I5.d_2 encoder, Object input) {
        ErrorEnvelope value = (ErrorEnvelope) input;
        f5.j_2.e(value, "value");
        H5.g_2 desc = d();
        I5.b_2 output = encoder.a(desc);
        output.d(desc, 0, ApiErrorSerializer.INSTANCE, value.error);
        output.b(desc);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    static {
        // The element name and order here fix index 0 for both decode and encode, and error is
        // marked as not optional.
        J5.Q_2 $this$buildClassSerialDescriptor$factory = new J5.Q_2("dev.quicksilver.androidtv.api.ErrorEnvelope", INSTANCE, 1);
        $this$buildClassSerialDescriptor$factory.l("error", false);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
