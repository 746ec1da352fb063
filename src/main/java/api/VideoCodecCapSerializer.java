package api;

import app.ui.NavigationRailKt;

/**
 * Serializer for VideoCodecCap. codec is required, while maxLevel and maxBitDepth may be absent.
 */
public final class VideoCodecCapSerializer implements J5.x_2 {

    public static final VideoCodecCapSerializer instance;

    private static final H5.g_2 descriptor;

    static {
        VideoCodecCapSerializer localInstance = new VideoCodecCapSerializer();
        instance = localInstance;
        // maxLevel is registered before maxBitDepth, so they are indices 1 and 2.
        J5.Q_2 generatedDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.VideoCodecCap", localInstance, 3);
        generatedDescriptor.l("codec", false);
        generatedDescriptor.l("maxLevel", true);
        generatedDescriptor.l("maxBitDepth", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        VideoCodecCap target = (VideoCodecCap) value;
        H5.g_2 targetDescriptor = descriptor;
        I5.b_2 output = encoder.a(targetDescriptor);
        String codec = target.codec;
        // The local bitDepth holds maxBitDepth and level holds maxLevel. They are written at 1 and
        // 2 by descriptor order, not by local declaration order.
        Integer bitDepth = target.maxBitDepth;
        Integer level = target.maxLevel;
        output.s(targetDescriptor, 0, codec);
        // A null maxLevel or maxBitDepth is skipped unless output.z(targetDescriptor) is true.
        if ((output.z(targetDescriptor)) || level != null) {
            output.n(targetDescriptor, 1, J5.D_2.a, level);
        }
        if ((output.z(targetDescriptor)) || bitDepth != null) {
            output.n(targetDescriptor, 2, J5.D_2.a, bitDepth);
        }
        output.b(targetDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        F5.a_2 levelSerializer = NavigationRailKt.nullable(J5.D_2.a);
        F5.a_2 bitDepthSerializer = NavigationRailKt.nullable(J5.D_2.a);
        // Positions: codec at 0, then nullable ints for maxLevel and maxBitDepth.
        return new F5.a_2[]{J5.c0_2.a, levelSerializer, bitDepthSerializer};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 targetDescriptor = descriptor;
        I5.a_2 input = decoder.a(targetDescriptor);
        String codec;
        Integer level;
        Integer bitDepth;
        int decodedMask;
        boolean keepDecoding = true;
        codec = null;
        level = null;
        bitDepth = null;
        // Bits: 1 codec, 2 maxLevel, 4 maxBitDepth. A payload holding only codec gives mask 1,
        // with both ints null.
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.l(targetDescriptor);
            if (elementIndex == -1) {
                keepDecoding = false;
                continue;
            }
            if (elementIndex == 0) {
                codec = input.e(targetDescriptor, 0);
                decodedMask = decodedMask | 1;
                continue;
            }
            if (elementIndex == 1) {
                J5.D_2 nullableInt = J5.D_2.a;
                level = (Integer) input.u(targetDescriptor, 1, nullableInt, level);
                decodedMask = decodedMask | 2;
                continue;
            }
            if (elementIndex == 2) {
                J5.D_2 nullableInt = J5.D_2.a;
                bitDepth = (Integer) input.u(targetDescriptor, 2, nullableInt, bitDepth);
                decodedMask = decodedMask | 4;
                continue;
            }
            // Any index other than -1, 0, 1 or 2 throws.
            throw new F5.f_2(elementIndex);
        }
        input.b(targetDescriptor);
        // If index 0 never appeared, codec is still null here. The constructor receives the mask
        // with bit 1 clear.
        return new VideoCodecCap(decodedMask, codec, level, bitDepth);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
