package api;

import java.util.List;

/**
 * Serializer for ClientCrashReport. Element indices 0 to 11 follow the order of the names
 * registered below. The encoder, the decoder, b() and the childSerializers slot must all use those
 * same indices.
 */
public final class ClientCrashReportSerializer implements J5.x_2 {
    public static final ClientCrashReportSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        ClientCrashReportSerializer clientCrashReportSerializer = new ClientCrashReportSerializer();
        INSTANCE = clientCrashReportSerializer;
        // The 12 is the element count. A new field needs this raised and its name appended, so
        // existing indices stay put.
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.ClientCrashReport", clientCrashReportSerializer, 12);
        // The first five names take false and the rest take true. The five marked false match mask
        // bits 1 to 16, which the ClientCrashReport constructor requires (sum 31).
        pluginGeneratedSerialDescriptor.l("reportId", false);
        pluginGeneratedSerialDescriptor.l("platform", false);
        pluginGeneratedSerialDescriptor.l("kind", false);
        pluginGeneratedSerialDescriptor.l("occurredAt", false);
        pluginGeneratedSerialDescriptor.l("appVersion", false);
        pluginGeneratedSerialDescriptor.l("appVersionCode", true);
        pluginGeneratedSerialDescriptor.l("exceptionType", true);
        pluginGeneratedSerialDescriptor.l("message", true);
        pluginGeneratedSerialDescriptor.l("stack", true);
        pluginGeneratedSerialDescriptor.l("exitDescription", true);
        pluginGeneratedSerialDescriptor.l("context", true);
        pluginGeneratedSerialDescriptor.l("breadcrumbs", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object obj) {
        ClientCrashReport value = (ClientCrashReport) obj;
        f5.j_2.e(value, "value");
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 beginStructure = encoder.a(serialDescriptor);
        // Only slot 11 of this array is filled, for breadcrumbs. The other fields use their
        // serializers directly.
        O4.h[] lazyHolderArr = ClientCrashReport.childSerializers;
        beginStructure.s(serialDescriptor, 0, value.reportId);
        beginStructure.s(serialDescriptor, 1, value.platform);
        beginStructure.s(serialDescriptor, 2, value.kind);
        beginStructure.s(serialDescriptor, 3, value.occurredAt);
        beginStructure.s(serialDescriptor, 4, value.appVersion);
        Long appVersionCode = value.appVersionCode;

        // Nullable fields are written only when non-null, unless beginStructure.z returns true for
        // this descriptor. In that case they are written even when null.
        if (beginStructure.z(serialDescriptor) || appVersionCode != null) {
            beginStructure.n(serialDescriptor, 5, J5.J_2.a, appVersionCode);
        }

        String exceptionType = value.exceptionType;

        if (beginStructure.z(serialDescriptor) || exceptionType != null) {
            beginStructure.n(serialDescriptor, 6, J5.c0_2.a, exceptionType);
        }

        String message = value.message;

        if (beginStructure.z(serialDescriptor) || message != null) {
            beginStructure.n(serialDescriptor, 7, J5.c0_2.a, message);
        }

        String stack = value.stack;

        if (beginStructure.z(serialDescriptor) || stack != null) {
            beginStructure.n(serialDescriptor, 8, J5.c0_2.a, stack);
        }

        String exitDescription = value.exitDescription;

        if (beginStructure.z(serialDescriptor) || exitDescription != null) {
            beginStructure.n(serialDescriptor, 9, J5.c0_2.a, exitDescription);
        }

        CrashContext context = value.context;

        if (beginStructure.z(serialDescriptor) || context != null) {
            beginStructure.n(serialDescriptor, 10, CrashContextSerializer.INSTANCE, context);
        }

        List breadcrumbs = value.breadcrumbs;

        // Breadcrumbs are skipped when equal to P4.u_2.k. That is the value the decoding
        // constructor substitutes when bit 2048 is absent, so skipping it round-trips the same
        // value.
        if (beginStructure.z(serialDescriptor) || !f5.j_2.a(breadcrumbs, P4.u_2.k)) {
            beginStructure.d(serialDescriptor, 11, (F5.a_2) lazyHolderArr[11].getValue(), breadcrumbs);
        }

        beginStructure.b(serialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        O4.h[] lazyHolderArr = ClientCrashReport.childSerializers;
        // One entry per element index, in descriptor order. Indices 5 to 10 are wrapped by
        // e2.d_2.p to match their nullable fields.
        return new F5.a_2[]{J5.c0_2.a, J5.c0_2.a, J5.c0_2.a, J5.c0_2.a, J5.c0_2.a, e2.d_2.p(J5.J_2.a), e2.d_2.p(J5.c0_2.a), e2.d_2.p(J5.c0_2.a), e2.d_2.p(J5.c0_2.a), e2.d_2.p(J5.c0_2.a), e2.d_2.p(CrashContextSerializer.INSTANCE), (F5.a_2) lazyHolderArr[11].getValue()};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 beginStructure = decoder.a(serialDescriptor);
        O4.h[] lazyHolderArr = ClientCrashReport.childSerializers;
        String stack = null;
        List breadcrumbs = null;
        String exitDescription = null;
        CrashContext context = null;
        String reportId = null;
        String platform = null;
        String kind = null;
        String occurredAt = null;
        String appVersion = null;
        Long appVersionCode = null;
        String exceptionType = null;
        String message = null;
        // Each element read sets bit 1 << index. For example, reading only indices 0 to 4 gives
        // 1+2+4+8+16 = 31, the minimum the constructor accepts.
        int i2 = 0;
        boolean z = true;
        while (z) {
            // -1 ends the loop. Any index outside 0 to 11 throws F5.f_2.
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    reportId = beginStructure.e(serialDescriptor, 0);
                    i2 |= 1;
                    break;
                case 1:
                    platform = beginStructure.e(serialDescriptor, 1);
                    i2 |= 2;
                    break;
                case 2:
                    kind = beginStructure.e(serialDescriptor, 2);
                    i2 |= 4;
                    break;
                case 3:
                    occurredAt = beginStructure.e(serialDescriptor, 3);
                    i2 |= 8;
                    break;
                case 4:
                    appVersion = beginStructure.e(serialDescriptor, 4);
                    i2 |= 16;
                    break;
                case 5:
                    appVersionCode = (Long) beginStructure.u(serialDescriptor, 5, J5.J_2.a, appVersionCode);
                    i2 |= 32;
                    break;
                case 6:
                    exceptionType = (String) beginStructure.u(serialDescriptor, 6, J5.c0_2.a, exceptionType);
                    i2 |= 64;
                    break;
                case 7:
                    message = (String) beginStructure.u(serialDescriptor, 7, J5.c0_2.a, message);
                    i2 |= 128;
                    break;
                case 8:
                    stack = (String) beginStructure.u(serialDescriptor, 8, J5.c0_2.a, stack);
                    i2 |= 256;
                    break;
                case 9:
                    exitDescription = (String) beginStructure.u(serialDescriptor, 9, J5.c0_2.a, exitDescription);
                    i2 |= 512;
                    break;
                case 10:
                    context = (CrashContext) beginStructure.u(serialDescriptor, 10, CrashContextSerializer.INSTANCE, context);
                    i2 |= 1024;
                    break;
                case 11:
                    breadcrumbs = (List) beginStructure.p(serialDescriptor, 11, (F5.a_2) lazyHolderArr[11].getValue(), breadcrumbs);
                    i2 |= 2048;
                    break;
                default:
                    throw new F5.f_2(decodeElementIndex);
            }
        }

        beginStructure.b(serialDescriptor);
        // Required fields are not checked here. The constructor checks the mask and rejects a
        // missing one.
        return new ClientCrashReport(i2, reportId, platform, kind, occurredAt, appVersion, appVersionCode, exceptionType, message, stack,
                exitDescription, context, breadcrumbs);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
