package api;

/**
 * Writes and reads ClientPlaybackFailure as eight fields. itemType, itemId and
 * playbackFallbackLevel are registered with false and always written. The other five are
 * registered with true and written only under a condition.
 */
public final class ClientPlaybackFailureSerializer implements J5.x_2 {
    public static final ClientPlaybackFailureSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        ClientPlaybackFailureSerializer clientPlaybackFailureSerializer = new ClientPlaybackFailureSerializer();
        INSTANCE = clientPlaybackFailureSerializer;
        // The count 8 must match the l calls. Their order sets indexes 0 to 7, which a, b and c
        // all rely on.
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.ClientPlaybackFailure", clientPlaybackFailureSerializer, 8);
        pluginGeneratedSerialDescriptor.l("itemType", false);
        pluginGeneratedSerialDescriptor.l("itemId", false);
        pluginGeneratedSerialDescriptor.l("mediaFileId", true);
        pluginGeneratedSerialDescriptor.l("sessionId", true);
        pluginGeneratedSerialDescriptor.l("playbackFallbackLevel", false);
        pluginGeneratedSerialDescriptor.l("positionMs", true);
        pluginGeneratedSerialDescriptor.l("message", true);
        pluginGeneratedSerialDescriptor.l("attemptId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(I5.d_2 valueEncoder, Object obj) {
        ClientPlaybackFailure clientPlaybackFailure = (ClientPlaybackFailure) obj;
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 encoderBeginStructure = valueEncoder.a(serialDescriptor);
        String itemType = clientPlaybackFailure.itemType;
        String attemptId = clientPlaybackFailure.attemptId;
        String message = clientPlaybackFailure.message;
        Long positionMs = clientPlaybackFailure.positionMs;
        String sessionId = clientPlaybackFailure.sessionId;
        Long mediaFileId = clientPlaybackFailure.mediaFileId;
        // The three fields registered with false are written unconditionally. They still go out in
        // index order, with the optional fields in between.
        encoderBeginStructure.s(serialDescriptor, 0, itemType);
        encoderBeginStructure.j(serialDescriptor, 1, clientPlaybackFailure.itemId);
        // A null optional field is skipped unless z holds. The decoder also starts these fields at
        // null, so a null value and a missing one decode the same.
        if (encoderBeginStructure.z(serialDescriptor) || mediaFileId != null) {
            encoderBeginStructure.n(serialDescriptor, 2, J5.J_2.a, mediaFileId);
        }
        if (encoderBeginStructure.z(serialDescriptor) || sessionId != null) {
            encoderBeginStructure.n(serialDescriptor, 3, J5.c0_2.a, sessionId);
        }
        // Unlike the other writes, y takes the index first, then the value, then the descriptor.
        encoderBeginStructure.y(4, clientPlaybackFailure.playbackFallbackLevel, serialDescriptor);
        if (encoderBeginStructure.z(serialDescriptor) || positionMs != null) {
            encoderBeginStructure.n(serialDescriptor, 5, J5.J_2.a, positionMs);
        }
        if (encoderBeginStructure.z(serialDescriptor) || message != null) {
            encoderBeginStructure.n(serialDescriptor, 6, J5.c0_2.a, message);
        }
        if (encoderBeginStructure.z(serialDescriptor) || attemptId != null) {
            encoderBeginStructure.n(serialDescriptor, 7, J5.c0_2.a, attemptId);
        }
        encoderBeginStructure.b(serialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        J5.c0_2 stringSerializer = J5.c0_2.a;
        J5.J_2 longSerializer = J5.J_2.a;
        // Slots 0, 1 and 4 are unwrapped, matching the three fields registered with false. The
        // remaining slots go through e2.d_2.p.
        return new F5.a_2[]{stringSerializer, longSerializer, e2.d_2.p(longSerializer), e2.d_2.p(stringSerializer), J5.D_2.a, e2.d_2.p(longSerializer), e2.d_2.p(stringSerializer), e2.d_2.p(stringSerializer)};
    }

    @Override
    public final Object c(I5.c_2 valueDecoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 decoderBeginStructure = valueDecoder.a(serialDescriptor);
        // Each bit of seen records a field read from the input.
        int seen = 0;
        boolean reading = true;
        int playbackFallbackLevel = 0;
        long itemId = 0;
        String itemType = null;
        String sessionId = null;
        String message = null;
        String attemptId = null;
        Long positionMs = null;
        Long mediaFileId = null;
        while (reading) {
            // -1 ends the loop, and any index outside 0 to 7 throws F5.f_2 carrying that index.
            int index = decoderBeginStructure.l(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    itemType = decoderBeginStructure.e(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    itemId = decoderBeginStructure.w(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    mediaFileId = (Long) decoderBeginStructure.u(serialDescriptor, 2, J5.J_2.a, mediaFileId);
                    seen |= 4;
                    break;
                case 3:
                    sessionId = (String) decoderBeginStructure.u(serialDescriptor, 3, J5.c0_2.a, sessionId);
                    seen |= 8;
                    break;
                case 4:
                    playbackFallbackLevel = decoderBeginStructure.j(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    positionMs = (Long) decoderBeginStructure.u(serialDescriptor, 5, J5.J_2.a, positionMs);
                    seen |= 32;
                    break;
                case 6:
                    message = (String) decoderBeginStructure.u(serialDescriptor, 6, J5.c0_2.a, message);
                    seen |= 64;
                    break;
                case 7:
                    attemptId = (String) decoderBeginStructure.u(serialDescriptor, 7, J5.c0_2.a, attemptId);
                    seen |= 128;
                    break;
                default:
                    throw new F5.f_2(index);
            }
        }
        decoderBeginStructure.b(serialDescriptor);
        // The three fields registered with false set bits 1, 2 and 16, so input holding all of
        // them has seen & 19 == 19. With only itemId and message read, seen = 2 | 64 = 66.
        return new ClientPlaybackFailure(seen, itemType, itemId, mediaFileId, sessionId, playbackFallbackLevel, positionMs, message, attemptId);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
