package api;

/**
 * Serializer for User with five elements. maxStreamingBitrate (3) and preferredAudioLanguage (4)
 * are registered with true and may be absent.
 */
public final class UserSerializer implements J5.x_2 {
    public static final UserSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        UserSerializer userSerializer = new UserSerializer();
        INSTANCE = userSerializer;
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.User", userSerializer, 5);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("name", false);
        pluginGeneratedSerialDescriptor.l("isAdmin", false);
        pluginGeneratedSerialDescriptor.l("maxStreamingBitrate", true);
        pluginGeneratedSerialDescriptor.l("preferredAudioLanguage", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Each element read sets bit 1<<index in i. For example, id, name and isAdmin alone give 7.
     * Unread elements stay 0, null or false here; User receives i to tell them apart.
     */
    @Override
    public final Object c(I5.c_2 valueDecoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 beginStructure = valueDecoder.a(serialDescriptor);
        String str = null;
        String str2 = null;
        Long l = null;
        int i = 0;
        long j = 0;
        boolean z = true;
        boolean z2 = false;
        while (z) {
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    // Any index outside 0–4 ends decoding with an exception.
                                    throw new F5.f_2(decodeElementIndex);
                                }
                                str = (String) beginStructure.u(serialDescriptor, 4, J5.c0_2.a, str);
                                i |= 16;
                            } else {
                                l = (Long) beginStructure.u(serialDescriptor, 3, J5.J_2.a, l);
                                i |= 8;
                            }
                        } else {
                            z2 = beginStructure.A(serialDescriptor, 2);
                            i |= 4;
                        }
                    } else {
                        str2 = beginStructure.e(serialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    j = beginStructure.w(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.b(serialDescriptor);
        return new User(i, j, str2, z2, l, str);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    /**
     * Elements 0–2 are always written. Elements 3 and 4 are skipped when null, unless
     * beginStructure.z(...) returns true.
     */
    @Override
    public final void a(I5.d_2 valueEncoder, Object obj) {
        User user = (User) obj;
        f5.j_2.e(user, "value");
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 beginStructure = valueEncoder.a(serialDescriptor);
        long j = user.id;
        String str = user.preferredAudioLanguage;
        Long l = user.maxStreamingBitrate;
        beginStructure.j(serialDescriptor, 0, j);
        beginStructure.s(serialDescriptor, 1, user.name);
        beginStructure.r(serialDescriptor, 2, user.isAdmin);
        if (beginStructure.z(serialDescriptor) || l != null) {
            beginStructure.n(serialDescriptor, 3, J5.J_2.a, l);
        }
        if (beginStructure.z(serialDescriptor) || str != null) {
            beginStructure.n(serialDescriptor, 4, J5.c0_2.a, str);
        }
        beginStructure.b(serialDescriptor);
    }

    /**
     * Child serializers must stay in element order 0–4, matching the registrations above.
     */
    @Override
    public final F5.a_2[] b() {
        return new F5.a_2[]{J5.J_2.a, J5.c0_2.a, J5.g_2.a, e2.d_2.p(J5.J_2.a), e2.d_2.p(J5.c0_2.a)};
    }
}
