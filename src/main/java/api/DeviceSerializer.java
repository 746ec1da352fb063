package api;

/**
 * Serializer for Device with seven elements. Id, deviceName and createdAt are registered as
 * required; the other four are optional.
 */
public final class DeviceSerializer implements J5.x_2 {
    public static final DeviceSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        DeviceSerializer deviceSerializer = new DeviceSerializer();
        INSTANCE = deviceSerializer;
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.Device", deviceSerializer, 7);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("deviceName", false);
        pluginGeneratedSerialDescriptor.l("createdAt", false);
        pluginGeneratedSerialDescriptor.l("lastUsedAt", true);
        pluginGeneratedSerialDescriptor.l("current", true);
        pluginGeneratedSerialDescriptor.l("model", true);
        pluginGeneratedSerialDescriptor.l("appVersion", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object obj) {
        boolean z = false;
        Device value = (Device) obj;
        f5.j_2.e(value, "value");
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 beginStructure = encoder.a(serialDescriptor);
        long id = value.id;
        String appVersion = value.appVersion;
        String model = value.model;
        boolean current = value.current;
        String lastUsedAt = value.lastUsedAt;
        // Id is written as a long at index 0, which matches J5.J_2.a in b() and w() in the
        // decoder.
        beginStructure.j(serialDescriptor, 0, id);
        beginStructure.s(serialDescriptor, 1, value.deviceName);
        beginStructure.s(serialDescriptor, 2, value.createdAt);
        if (beginStructure.z(serialDescriptor) || lastUsedAt != null) {
            beginStructure.n(serialDescriptor, 3, J5.c0_2.a, lastUsedAt);
        }
        // Current is written only when true, unless z returns true. So a false value produces no
        // element 4, and Device gets a mask without bit 16.
        if (beginStructure.z(serialDescriptor) || current) {
            beginStructure.r(serialDescriptor, 4, current);
        }
        if (beginStructure.z(serialDescriptor) || model != null) {
            beginStructure.n(serialDescriptor, 5, J5.c0_2.a, model);
        }
        // Uses the same condition as the other optional fields, only routed through the flag z.
        if (beginStructure.z(serialDescriptor) || appVersion != null) {
            z = true;
        }
        if (z) {
            beginStructure.n(serialDescriptor, 6, J5.c0_2.a, appVersion);
        }
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        F5.a_2 makeNullable = e2.d_2.p(J5.c0_2.a);

        F5.a_2 makeNullable2 = e2.d_2.p(J5.c0_2.a);
        // Order must match the element indices: long, two strings, nullable string, boolean, and
        // two nullable strings.
        return new F5.a_2[]{J5.J_2.a, J5.c0_2.a, J5.c0_2.a, makeNullable, J5.g_2.a, makeNullable2, e2.d_2.p(J5.c0_2.a)};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 beginStructure = decoder.a(serialDescriptor);
        String appVersion = null;
        // Each element read sets bit 1 << index. For example, all seven present gives 127, and
        // only the three required ones give 7.
        int i3 = 0;
        boolean current = false;
        long id = 0L;
        String deviceName = null;
        String createdAt = null;
        String lastUsedAt = null;
        String model = null;
        boolean z2 = true;
        while (z2) {
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z2 = false;
                    break;
                case 0:
                    id = beginStructure.w(serialDescriptor, 0);
                    i3 |= 1;
                    break;
                case 1:
                    deviceName = beginStructure.e(serialDescriptor, 1);
                    i3 |= 2;
                    break;
                case 2:
                    createdAt = beginStructure.e(serialDescriptor, 2);
                    i3 |= 4;
                    break;
                case 3:
                    lastUsedAt = (String) beginStructure.u(serialDescriptor, 3, J5.c0_2.a, lastUsedAt);
                    i3 |= 8;
                    break;
                case 4:
                    current = beginStructure.A(serialDescriptor, 4);
                    i3 |= 16;
                    break;
                case 5:
                    model = (String) beginStructure.u(serialDescriptor, 5, J5.c0_2.a, model);
                    i3 |= 32;
                    break;
                case 6:
                    appVersion = (String) beginStructure.u(serialDescriptor, 6, J5.c0_2.a, appVersion);
                    i3 |= 64;
                    break;
                default:
                    throw new F5.f_2(decodeElementIndex);
            }
        }

        beginStructure.b(serialDescriptor);
        // Required fields are not checked here. The Device constructor receives i3 and decides
        // what a missing bit means.
        return new Device(i3, id, deviceName, createdAt, lastUsedAt, current, model, appVersion);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
