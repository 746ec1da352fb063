package api;

import java.util.List;

public final class MediaFileSerializer implements J5.x_2 {
    public static final MediaFileSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        MediaFileSerializer serializer = new MediaFileSerializer();
        INSTANCE = serializer;
        // Element order fixes indexes 0–6, which a() and c() both use. Elements flagged true are
        // the ones a() may leave out.
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.MediaFile", serializer, 7);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("versionName", true);
        pluginGeneratedSerialDescriptor.l("container", false);
        pluginGeneratedSerialDescriptor.l("sizeBytes", true);
        pluginGeneratedSerialDescriptor.l("durationMs", false);
        pluginGeneratedSerialDescriptor.l("bitrate", true);
        pluginGeneratedSerialDescriptor.l("streams", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object obj) {
        MediaFile mediaFile = (MediaFile) obj;
        f5.j_2.e(mediaFile, "value");
        H5.g_2 pluginGeneratedSerialDescriptor = descriptor;
        I5.b_2 output = encoder.a(pluginGeneratedSerialDescriptor);
        O4.h[] serializers = MediaFile.serializers;
        long id = mediaFile.id;
        List streams = mediaFile.streams;
        long bitrate = mediaFile.bitrate;
        long sizeBytes = mediaFile.sizeBytes;
        String versionName = mediaFile.versionName;
        output.j(pluginGeneratedSerialDescriptor, 0, id);
        // Optional fields are written only when they differ from their default (null, 0, or the
        // default streams value), unless output.z asks for every element.
        if (output.z(pluginGeneratedSerialDescriptor) || versionName != null) {
            output.n(pluginGeneratedSerialDescriptor, 1, J5.c0_2.a, versionName);
        }
        output.s(pluginGeneratedSerialDescriptor, 2, mediaFile.container);
        if (output.z(pluginGeneratedSerialDescriptor) || sizeBytes != 0) {
            output.j(pluginGeneratedSerialDescriptor, 3, sizeBytes);
        }
        output.j(pluginGeneratedSerialDescriptor, 4, mediaFile.durationMs);
        if (output.z(pluginGeneratedSerialDescriptor) || bitrate != 0) {
            output.j(pluginGeneratedSerialDescriptor, 5, bitrate);
        }
        // streams counts as default when it equals P4.u_2.k.
        if (output.z(pluginGeneratedSerialDescriptor) || !f5.j_2.a(streams, P4.u_2.k)) {
            output.d(pluginGeneratedSerialDescriptor, 6, (F5.a_2) serializers[6].getValue(), streams);
        }
        output.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        O4.h[] serializers = MediaFile.serializers;
        // This order must match the descriptor indexes. Entry 1 wraps the string serializer to
        // match versionName, which can be null.
        return new F5.a_2[]{J5.J_2.a, e2.d_2.p(J5.c0_2.a), J5.c0_2.a, J5.J_2.a, J5.J_2.a, J5.J_2.a, (F5.a_2) serializers[6].getValue()};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 pluginGeneratedSerialDescriptor = descriptor;
        I5.a_2 input = decoder.a(pluginGeneratedSerialDescriptor);
        O4.h[] serializers = MediaFile.serializers;
        boolean reading = true;
        String versionName = null;
        List streams = null;
        long id = 0;
        long sizeBytes = 0;
        long durationMs = 0;
        long bitrate = 0;
        // Bit i is set when element i is read. For example, reading id, container and durationMs
        // gives 1 | 4 | 16 = 21. MediaFile receives the mask together with the values.
        int seenMask = 0;
        String container = null;
        while (reading) {
            // -1 ends the loop. Any index outside 0–6 throws F5.f_2.
            int index = input.l(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = input.w(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // The previous versionName is passed in, so a repeated element is read with
                    // the last value seen.
                    versionName = (String) input.u(pluginGeneratedSerialDescriptor, 1, J5.c0_2.a, versionName);
                    seenMask |= 2;
                    break;
                case 2:
                    container = input.e(pluginGeneratedSerialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    sizeBytes = input.w(pluginGeneratedSerialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    durationMs = input.w(pluginGeneratedSerialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    bitrate = input.w(pluginGeneratedSerialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    streams = (List) input.p(pluginGeneratedSerialDescriptor, 6, (F5.a_2) serializers[6].getValue(), streams);
                    seenMask |= 64;
                    break;
                default:
                    throw new F5.f_2(index);
            }
        }
        input.b(pluginGeneratedSerialDescriptor);
        return new MediaFile(seenMask, id, versionName, container, sizeBytes, durationMs, bitrate, streams);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
