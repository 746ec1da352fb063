package api;

import kotlin.jvm.internal.Intrinsics;

/**
 * adjustment and level are required. recheck and reason are optional, defaulting to false and
 * null.
 */
public final class LearnedAdjustmentSerializer implements J5.x_2 {
    public static final LearnedAdjustmentSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        LearnedAdjustmentSerializer learnedAdjustmentSerializer = new LearnedAdjustmentSerializer();
        INSTANCE = learnedAdjustmentSerializer;
        J5.Q_2 generatedDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.LearnedAdjustment", learnedAdjustmentSerializer, 4);
        generatedDescriptor.l("adjustment", false);
        generatedDescriptor.l("level", false);
        generatedDescriptor.l("recheck", true);
        generatedDescriptor.l("reason", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(I5.d_2 valueEncoder, Object obj) {
        LearnedAdjustment learnedAdjustment = (LearnedAdjustment) obj;
        Intrinsics.checkNotNullParameter(learnedAdjustment, "value");
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 compositeEncoder = valueEncoder.a(serialDescriptor);
        String str = learnedAdjustment.adjustment;
        boolean z = learnedAdjustment.recheck;
        String str2 = learnedAdjustment.reason;
        compositeEncoder.s(serialDescriptor, 0, str);
        // This call takes the index first and the descriptor last, unlike the calls around it.
        compositeEncoder.y(1, learnedAdjustment.level, serialDescriptor);
        // recheck is written only when true or when the first check passes, so false can be left
        // out of the output.
        if (compositeEncoder.z(serialDescriptor) || z) {
            compositeEncoder.r(serialDescriptor, 2, z);
        }
        if (compositeEncoder.z(serialDescriptor) || str2 != null) {
            compositeEncoder.n(serialDescriptor, 3, J5.c0_2.a, str2);
        }
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        J5.c0_2 stringSerializer = J5.c0_2.a;
        // The order must match the indices: string, int, boolean, nullable string.
        return new F5.a_2[]{stringSerializer, J5.D_2.a, J5.g_2.a, e2.d_2.p(stringSerializer)};
    }

    @Override
    public final Object c(I5.c_2 valueDecoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 compositeDecoder = valueDecoder.a(serialDescriptor);
        // These initial values stand in for absent fields. Bits 1, 2, 4 and 8 mark adjustment,
        // level, recheck and reason. Example: only the required pair gives i = 3.
        int level = 0;
        String reason = null;
        String adjustment = null;
        boolean z = false;
        int i = 0;
        boolean z2 = true;
        while (z2) {
            int index = compositeDecoder.l(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new F5.f_2(index);
                            }
                            reason = (String) compositeDecoder.u(serialDescriptor, 3, J5.c0_2.a, reason);
                            i |= 8;
                        } else {
                            z = compositeDecoder.A(serialDescriptor, 2);
                            i |= 4;
                        }
                    } else {
                        level = compositeDecoder.j(serialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    adjustment = compositeDecoder.e(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z2 = false;
            }
        }
        compositeDecoder.b(serialDescriptor);
        // The constructor takes (i, level, adjustment, reason, recheck), which is not the index
        // order. Keep that in mind when adding a field.
        return new LearnedAdjustment(i, level, adjustment, reason, z);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
