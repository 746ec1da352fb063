package api;

/**
 * Writes and reads WatchState as five fields at indexes 0 to 4: positionMs, durationMs, played,
 * playCount and lastPlayedAt. All five are registered with true.
 */
public final class WatchStateSerializer implements J5.x_2 {
    public static final WatchStateSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        WatchStateSerializer watchStateSerializer = new WatchStateSerializer();
        INSTANCE = watchStateSerializer;
        // The count 5 must equal the number of l calls below. Their order fixes the index of each
        // field in a, b and c.
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.WatchState", watchStateSerializer, 5);
        pluginGeneratedSerialDescriptor.l("positionMs", true);
        pluginGeneratedSerialDescriptor.l("durationMs", true);
        pluginGeneratedSerialDescriptor.l("played", true);
        pluginGeneratedSerialDescriptor.l("playCount", true);
        pluginGeneratedSerialDescriptor.l("lastPlayedAt", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(I5.d_2 valueEncoder, Object obj) {
        WatchState watchState = (WatchState) obj;
        String lastPlayedAt = watchState.lastPlayedAt;
        long playCount = watchState.playCount;
        boolean played = watchState.played;
        long durationMs = watchState.durationMs;
        long positionMs = watchState.positionMs;
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 encoderBeginStructure = valueEncoder.a(serialDescriptor);
        // A field is written when z holds or when it differs from 0, false or null. These are the
        // same starting values c uses, so a field left out decodes back to the value it had.
        if (encoderBeginStructure.z(serialDescriptor) || positionMs != 0) {
            encoderBeginStructure.j(serialDescriptor, 0, positionMs);
        }
        if (encoderBeginStructure.z(serialDescriptor) || durationMs != 0) {
            encoderBeginStructure.j(serialDescriptor, 1, durationMs);
        }
        if (encoderBeginStructure.z(serialDescriptor) || played) {
            encoderBeginStructure.r(serialDescriptor, 2, played);
        }
        if (encoderBeginStructure.z(serialDescriptor) || playCount != 0) {
            encoderBeginStructure.j(serialDescriptor, 3, playCount);
        }
        if (encoderBeginStructure.z(serialDescriptor) || lastPlayedAt != null) {
            encoderBeginStructure.n(serialDescriptor, 4, J5.c0_2.a, lastPlayedAt);
        }
        encoderBeginStructure.b(serialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        F5.a_2 nullableString = e2.d_2.p(J5.c0_2.a);
        J5.J_2 longSerializer = J5.J_2.a;
        // The order must follow the descriptor indexes. Index 4 is the only entry wrapped by
        // e2.d_2.p, and it is the only field written with n.
        return new F5.a_2[]{longSerializer, longSerializer, J5.g_2.a, longSerializer, nullableString};
    }

    @Override
    public final Object c(I5.c_2 valueDecoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 decoderBeginStructure = valueDecoder.a(serialDescriptor);
        // Each bit of seen records a field read from the input.
        int seen = 0;
        boolean reading = true;
        boolean played = false;
        long positionMs = 0;
        long durationMs = 0;
        long playCount = 0;
        String lastPlayedAt = null;
        while (reading) {
            // -1 ends the loop, and an index outside 0 to 4 throws F5.f_2. A repeated index
            // overwrites the earlier value.
            int index = decoderBeginStructure.l(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    positionMs = decoderBeginStructure.w(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    durationMs = decoderBeginStructure.w(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    played = decoderBeginStructure.A(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    playCount = decoderBeginStructure.w(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    lastPlayedAt = (String) decoderBeginStructure.u(serialDescriptor, 4, J5.c0_2.a, lastPlayedAt);
                    seen |= 16;
                    break;
                default:
                    throw new F5.f_2(index);
            }
        }
        decoderBeginStructure.b(serialDescriptor);
        // For example, reading only positionMs and played gives seen = 1 | 4 = 5.
        return new WatchState(seen, positionMs, durationMs, played, playCount, lastPlayedAt);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
