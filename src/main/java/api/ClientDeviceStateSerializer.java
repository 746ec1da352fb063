package api;

/**
 * Serializer for ClientDeviceState with three long elements, all registered with false.
 */
public final class ClientDeviceStateSerializer implements J5.x_2 {

    public static final ClientDeviceStateSerializer instance;

    private static final H5.g_2 descriptor;

    static {
        ClientDeviceStateSerializer localInstance = new ClientDeviceStateSerializer();
        instance = localInstance;
        // The element count 3 must match the three registrations. Each index is its registration
        // position, and the encoder and decoder use the same indices.
        J5.Q_2 generatedDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.ClientDeviceState", localInstance, 3);
        generatedDescriptor.l("deviceId", false);
        generatedDescriptor.l("outputProfileId", false);
        generatedDescriptor.l("quirksVersion", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        ClientDeviceState target = (ClientDeviceState) value;
        H5.g_2 targetDescriptor = descriptor;
        I5.b_2 output = encoder.a(targetDescriptor);
        long deviceId = target.deviceId;
        long outputProfileId = target.outputProfileId;
        long quirksVersion = target.quirksVersion;
        // All three longs are always written, with no skip condition. This differs from the
        // optional elements in the other serializers.
        output.j(targetDescriptor, 0, deviceId);
        output.j(targetDescriptor, 1, outputProfileId);
        output.j(targetDescriptor, 2, quirksVersion);
        output.b(targetDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        J5.J_2 longSerializer = J5.J_2.a;
        // The same long serializer is used three times, once per element in index order.
        return new F5.a_2[]{longSerializer, longSerializer, longSerializer};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 targetDescriptor = descriptor;
        I5.a_2 input = decoder.a(targetDescriptor);
        long deviceId;
        long outputProfileId;
        long quirksVersion;
        int decodedMask;
        boolean keepDecoding = true;
        deviceId = 0L;
        outputProfileId = 0L;
        quirksVersion = 0L;
        // Bits 1, 2 and 4 mark deviceId, outputProfileId and quirksVersion. A missing element
        // leaves 0L with its bit clear. For example, a payload without quirksVersion passes mask 3
        // to the constructor.
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.l(targetDescriptor);
            if (elementIndex == -1) {
                keepDecoding = false;
                continue;
            }
            if (elementIndex == 0) {
                deviceId = input.w(targetDescriptor, 0);
                decodedMask = decodedMask | 1;
                continue;
            }
            if (elementIndex == 1) {
                outputProfileId = input.w(targetDescriptor, 1);
                decodedMask = decodedMask | 2;
                continue;
            }
            if (elementIndex == 2) {
                quirksVersion = input.w(targetDescriptor, 2);
                decodedMask = decodedMask | 4;
                continue;
            }
            // An unknown element index throws. A repeated index overwrites the earlier value and
            // sets the same bit again.
            throw new F5.f_2(elementIndex);
        }
        input.b(targetDescriptor);
        return new ClientDeviceState(decodedMask, deviceId, outputProfileId, quirksVersion);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
