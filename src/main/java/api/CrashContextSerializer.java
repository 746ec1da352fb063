package api;

/**
 * Serializer for CrashContext. All six fields are nullable and optional, so an empty object
 * decodes with mask 0.
 */
public final class CrashContextSerializer implements J5.x_2 {
    public static final CrashContextSerializer INSTANCE = new CrashContextSerializer();
    private static final H5.g_2 descriptor;

    @Override
    public F5.a_2[] b() {
        return new F5.a_2[]{e2.d_2.p(J5.c0_2.a), e2.d_2.p(J5.c0_2.a), e2.d_2.p(J5.J_2.a), e2.d_2.p(J5.c0_2.a), e2.d_2.p(J5.D_2.a), e2.d_2.p(J5.J_2.a)};
    }

    @Override
    public Object c(I5.c_2 decoder) {
        H5.g_2 desc = d();
        I5.a_2 structureDecoder = decoder.a(desc);
        boolean complete = true;
        Integer num = null;
        String str = null;
        String str2 = null;
        Long l = null;
        Long l2 = null;
        String str3 = null;
        int index = 0;
        while (complete) {
            int decodeElementIndex = structureDecoder.l(desc);
            // Each case sets its own bit, e.g. if only screen and mode are present the mask is 1 |
            // 8 = 9.
            switch (decodeElementIndex) {
                case -1:
                    complete = false;
                    break;
                case 0:
                    str = (String) structureDecoder.u(desc, 0, J5.c0_2.a, str);
                    index |= 1;
                    break;
                case 1:
                    str2 = (String) structureDecoder.u(desc, 1, J5.c0_2.a, str2);
                    index |= 2;
                    break;
                case 2:
                    l = (Long) structureDecoder.u(desc, 2, J5.J_2.a, l);
                    index |= 4;
                    break;
                case 3:
                    str3 = (String) structureDecoder.u(desc, 3, J5.c0_2.a, str3);
                    index |= 8;
                    break;
                case 4:
                    num = (Integer) structureDecoder.u(desc, 4, J5.D_2.a, num);
                    index |= 16;
                    break;
                case 5:
                    l2 = (Long) structureDecoder.u(desc, 5, J5.J_2.a, l2);
                    index |= 32;
                    break;
                default:
                    throw new F5.f_2(decodeElementIndex);
            }
        }
        structureDecoder.b(desc);
        // The arguments follow element indexes 0-5 (screen, itemType, itemId, mode, fallbackLevel,
        // liveChannelId), not the order the locals were declared.
        return new CrashContext(index, str, str2, l, str3, num, l2);
    }

    @Override
    public void a(I5.d_2 encoder, Object input) {
        CrashContext value = (CrashContext) input;
        f5.j_2.e(value, "value");
        H5.g_2 desc = d();
        I5.b_2 output = encoder.a(desc);
        Long l = value.liveChannelId;
        Integer num = value.fallbackLevel;
        String str = value.mode;
        Long l2 = value.itemId;
        String str2 = value.itemType;
        String str3 = value.screen;
        // Each null field is omitted unless output.z(desc) holds, so the usual output carries only
        // the fields that are set. Decoding an omitted field yields null again.
        if (output.z(desc) || str3 != null) {
            output.n(desc, 0, J5.c0_2.a, str3);
        }
        if (output.z(desc) || str2 != null) {
            output.n(desc, 1, J5.c0_2.a, str2);
        }
        if (output.z(desc) || l2 != null) {
            output.n(desc, 2, J5.J_2.a, l2);
        }
        if (output.z(desc) || str != null) {
            output.n(desc, 3, J5.c0_2.a, str);
        }
        if (output.z(desc) || num != null) {
            output.n(desc, 4, J5.D_2.a, num);
        }
        if (output.z(desc) || l != null) {
            output.n(desc, 5, J5.J_2.a, l);
        }
        output.b(desc);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    static {
        // Indexes 0-5 come from this order. Encode and decode both address fields by index, so
        // reordering would pair values with the wrong names.
        J5.Q_2 $this$buildClassSerialDescriptor$factory = new J5.Q_2("dev.quicksilver.androidtv.api.CrashContext", INSTANCE, 6);
        $this$buildClassSerialDescriptor$factory.l("screen", true);
        $this$buildClassSerialDescriptor$factory.l("itemType", true);
        $this$buildClassSerialDescriptor$factory.l("itemId", true);
        $this$buildClassSerialDescriptor$factory.l("mode", true);
        $this$buildClassSerialDescriptor$factory.l("fallbackLevel", true);
        $this$buildClassSerialDescriptor$factory.l("liveChannelId", true);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
