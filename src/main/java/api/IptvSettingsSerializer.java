package api;

/**
 * Five elements: enabled (0) is a plain boolean. server, username, password and updatedAt (1 to 4)
 * are nullable strings.
 */
public final class IptvSettingsSerializer implements J5.x_2 {
    public static final IptvSettingsSerializer instance = new IptvSettingsSerializer();
    private static final H5.g_2 descriptor;

    static {
        J5.Q_2 desc = new J5.Q_2("dev.quicksilver.androidtv.api.IptvSettings", instance, 5);
        desc.l("enabled", false);
        desc.l("server", true);
        desc.l("username", true);
        desc.l("password", true);
        desc.l("updatedAt", true);
        descriptor = desc;
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    @Override
    public final F5.a_2[] b() {
        J5.c0_2 stringSerializer = J5.c0_2.a;
        return new F5.a_2[]{J5.g_2.a, e2.d_2.p(stringSerializer), e2.d_2.p(stringSerializer), e2.d_2.p(stringSerializer), e2.d_2.p(stringSerializer)};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 descriptor = this.descriptor;
        I5.a_2 beginStructure = decoder.a(descriptor);
        boolean z = true;
        boolean z2 = false;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        int i = 0;
        // Seen-mask bits are 1 enabled, 2 server, 4 username, 8 password and 16 updatedAt. Index
        // -1 ends decoding and any index above 4 throws.
        while (z) {
            int decodeElementIndex = beginStructure.l(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    z2 = beginStructure.A(descriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str = (String) beginStructure.u(descriptor, 1, J5.c0_2.a, str);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    str2 = (String) beginStructure.u(descriptor, 2, J5.c0_2.a, str2);
                    i |= 4;
                } else if (decodeElementIndex == 3) {
                    str3 = (String) beginStructure.u(descriptor, 3, J5.c0_2.a, str3);
                    i |= 8;
                } else {
                    if (decodeElementIndex != 4) {
                        throw new F5.f_2(decodeElementIndex);
                    }
                    str4 = (String) beginStructure.u(descriptor, 4, J5.c0_2.a, str4);
                    i |= 16;
                }
            } else {
                z = false;
            }
        }
        beginStructure.b(descriptor);
        return new IptvSettings(i, z2, str, str2, str3, str4);
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        IptvSettings iptvSettings = (IptvSettings) value;
        H5.g_2 descriptor = this.descriptor;
        I5.b_2 beginStructure = encoder.a(descriptor);
        // Fields are read into locals in reverse order but written in index order 0 to 4.
        boolean z = iptvSettings.enabled;
        String str = iptvSettings.updatedAt;
        String str2 = iptvSettings.password;
        String str3 = iptvSettings.username;
        String str4 = iptvSettings.server;
        beginStructure.r(descriptor, 0, z);
        // Each nullable string is omitted when null, unless beginStructure.z(descriptor) is true.
        // enabled is always written.
        if (beginStructure.z(descriptor) || str4 != null) {
            beginStructure.n(descriptor, 1, J5.c0_2.a, str4);
        }
        if (beginStructure.z(descriptor) || str3 != null) {
            beginStructure.n(descriptor, 2, J5.c0_2.a, str3);
        }
        if (beginStructure.z(descriptor) || str2 != null) {
            beginStructure.n(descriptor, 3, J5.c0_2.a, str2);
        }
        if (beginStructure.z(descriptor) || str != null) {
            beginStructure.n(descriptor, 4, J5.c0_2.a, str);
        }
        beginStructure.b(descriptor);
    }
}
