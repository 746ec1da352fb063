package app.iptv;

/**
 * Writes and reads IptvProgram field by field. Element indices 0 to 4 here must match the bits
 * that IptvProgram checks.
 */
public final class IptvProgramSerializer implements J5.x_2 {
    public static final IptvProgramSerializer INSTANCE = new IptvProgramSerializer();
    private static final H5.g_2 descriptor;

    static {
        // Five elements. Only description, at index 4, is optional.
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("org.daldano.androidtv.iptv.IptvProgram", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.l("channelId", false);
        pluginGeneratedSerialDescriptor.l("start", false);
        pluginGeneratedSerialDescriptor.l("end", false);
        pluginGeneratedSerialDescriptor.l("title", false);
        pluginGeneratedSerialDescriptor.l("description", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        IptvProgram value2 = (IptvProgram) value;
        f5.j_2.e(value2, "value");
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 beginStructure = encoder.a(serialDescriptor);
        String str = value2.channelId;
        String str2 = value2.description;
        beginStructure.s(serialDescriptor, 0, str);
        beginStructure.j(serialDescriptor, 1, value2.start);
        beginStructure.j(serialDescriptor, 2, value2.end);
        beginStructure.s(serialDescriptor, 3, value2.title);
        // The description is only written when it differs from its default.
        if (beginStructure.z(serialDescriptor) || !f5.j_2.a(str2, "")) {
            beginStructure.s(serialDescriptor, 4, str2);
        }
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        // The order must follow the element indices: string, long, long, string, string.
        F5.a_2[] serialCodecArr = new F5.a_2[5];
        J5.c0_2 stringSerializer = J5.c0_2.a;
        serialCodecArr[0] = stringSerializer;
        J5.J_2 longSerializer = J5.J_2.a;
        serialCodecArr[1] = longSerializer;
        serialCodecArr[2] = longSerializer;
        serialCodecArr[3] = stringSerializer;
        serialCodecArr[4] = stringSerializer;
        return serialCodecArr;
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 beginStructure = decoder.a(serialDescriptor);
        boolean z = true;
        int i = 0;
        String strDecodeStringElement = null;
        long jDecodeLongElement = 0;
        long jDecodeLongElement2 = 0;
        String strDecodeStringElement2 = null;
        String strDecodeStringElement3 = null;
        while (z) {
            // Elements may come in any order, and -1 ends the loop. Each element sets its own bit
            // (1, 2, 4, 8 or 16), and an unknown index throws.
            int iDecodeElementIndex = beginStructure.l(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                switch (iDecodeElementIndex) {
                    case 0:
                        strDecodeStringElement = beginStructure.e(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        jDecodeLongElement = beginStructure.w(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        jDecodeLongElement2 = beginStructure.w(serialDescriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        strDecodeStringElement2 = beginStructure.e(serialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        strDecodeStringElement3 = beginStructure.e(serialDescriptor, 4);
                        i |= 16;
                        break;
                    default:
                        throw new F5.f_2(iDecodeElementIndex);
                }
            } else {
                z = false;
            }
        }
        beginStructure.b(serialDescriptor);
        // The mask goes to the constructor, which enforces the required fields.
        return new IptvProgram(i, strDecodeStringElement, jDecodeLongElement, jDecodeLongElement2, strDecodeStringElement2, strDecodeStringElement3);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
