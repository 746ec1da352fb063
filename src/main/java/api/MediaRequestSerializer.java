package api;

/**
 * Serializer for MediaRequest with nine elements. Only year (5) and posterUrl (6) are registered
 * with true and may be absent.
 */
public final class MediaRequestSerializer implements J5.x_2 {
    public static final MediaRequestSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        MediaRequestSerializer mediaRequestSerializer = new MediaRequestSerializer();
        INSTANCE = mediaRequestSerializer;
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.MediaRequest", mediaRequestSerializer, 9);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("userId", false);
        pluginGeneratedSerialDescriptor.l("type", false);
        pluginGeneratedSerialDescriptor.l("tmdbId", false);
        pluginGeneratedSerialDescriptor.l("title", false);
        pluginGeneratedSerialDescriptor.l("year", true);
        pluginGeneratedSerialDescriptor.l("posterUrl", true);
        pluginGeneratedSerialDescriptor.l("status", false);
        pluginGeneratedSerialDescriptor.l("createdAt", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Each element read sets bit 1<<index in i. All nine give 511; without year and posterUrl the
     * mask is 415. Longs start at 0 and the other values at null until read.
     */
    @Override
    public final Object c(I5.c_2 valueDecoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 beginStructure = valueDecoder.a(serialDescriptor);
        int i = 0;
        String str = null;
        String str2 = null;
        Integer num = null;
        // The local names do not follow element order. str4 is type, str3 title, str posterUrl,
        // str2 status and str5 createdAt. The constructor call relies on position.
        String str3 = null;
        String str4 = null;
        String str5 = null;
        boolean z = true;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    j = beginStructure.w(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    j2 = beginStructure.w(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str4 = beginStructure.e(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    j3 = beginStructure.w(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str3 = beginStructure.e(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    num = (Integer) beginStructure.u(serialDescriptor, 5, J5.D_2.a, num);
                    i |= 32;
                    break;
                case 6:
                    str = (String) beginStructure.u(serialDescriptor, 6, J5.c0_2.a, str);
                    i |= 64;
                    break;
                case 7:
                    str2 = beginStructure.e(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    str5 = beginStructure.e(serialDescriptor, 8);
                    i |= 256;
                    break;
                default:
                    // Any index outside 0–8 ends decoding with an exception.
                    throw new F5.f_2(decodeElementIndex);
            }
        }
        beginStructure.b(serialDescriptor);
        return new MediaRequest(i, j, j2, str4, j3, str3, num, str, str2, str5);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    /**
     * Elements are written in index order. year and posterUrl are left out when null, unless
     * beginStructure.z(...) returns true.
     */
    @Override
    public final void a(I5.d_2 valueEncoder, Object obj) {
        MediaRequest mediaRequest = (MediaRequest) obj;
        f5.j_2.e(mediaRequest, "value");
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 beginStructure = valueEncoder.a(serialDescriptor);
        long j = mediaRequest.id;
        String str = mediaRequest.posterUrl;
        Integer num = mediaRequest.year;
        beginStructure.j(serialDescriptor, 0, j);
        beginStructure.j(serialDescriptor, 1, mediaRequest.userId);
        beginStructure.s(serialDescriptor, 2, mediaRequest.type);
        beginStructure.j(serialDescriptor, 3, mediaRequest.tmdbId);
        beginStructure.s(serialDescriptor, 4, mediaRequest.title);
        if (beginStructure.z(serialDescriptor) || num != null) {
            beginStructure.n(serialDescriptor, 5, J5.D_2.a, num);
        }
        if (beginStructure.z(serialDescriptor) || str != null) {
            beginStructure.n(serialDescriptor, 6, J5.c0_2.a, str);
        }
        beginStructure.s(serialDescriptor, 7, mediaRequest.status);
        beginStructure.s(serialDescriptor, 8, mediaRequest.createdAt);
        beginStructure.b(serialDescriptor);
    }

    /**
     * One serializer per element, in index order 0–8. Changing the registration order above
     * requires changing this array to match.
     */
    @Override
    public final F5.a_2[] b() {
        return new F5.a_2[]{J5.J_2.a, J5.J_2.a, J5.c0_2.a, J5.J_2.a, J5.c0_2.a, e2.d_2.p(J5.D_2.a), e2.d_2.p(J5.c0_2.a), J5.c0_2.a, J5.c0_2.a};
    }
}
