/*
 * Converts ClientDeviceState to and from kotlinx.serialization structures as three required long
 * elements: deviceId, outputProfileId and quirksVersion. A static block builds the single shared
 * instance and its descriptor before either is read. Serialize, childSerializers and deserialize
 * all address elements by the index order the descriptor registers, with one LongSerializer per
 * index. Decoding takes the values in whatever order the decoder reports them and records which
 * ones arrived in a bit mask.
 */
package api;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
public final class ClientDeviceStateSerializer implements GeneratedSerializer {

    public static final ClientDeviceStateSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        ClientDeviceStateSerializer localInstance = new ClientDeviceStateSerializer();
        instance = localInstance;
        // The count 3 must equal the number of addElement calls. Adding a field means changing
        // this count, the addElement list, the encode calls, childSerializers and the decode
        // branches together, keeping index positions aligned.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ClientDeviceState", localInstance, 3);
        generatedDescriptor.addElement("deviceId", false);
        generatedDescriptor.addElement("outputProfileId", false);
        generatedDescriptor.addElement("quirksVersion", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ClientDeviceState target = (ClientDeviceState) value;
        SerialDescriptor targetDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(targetDescriptor);
        long deviceId = target.deviceId;
        long outputProfileId = target.outputProfileId;
        long quirksVersion = target.quirksVersion;
        // All three are written on every call, in index order, with no default check, since none
        // is registered optional.
        output.encodeLongElement(targetDescriptor, 0, deviceId);
        output.encodeLongElement(targetDescriptor, 1, outputProfileId);
        output.encodeLongElement(targetDescriptor, 2, quirksVersion);
        output.endStructure(targetDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer, longSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor targetDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(targetDescriptor);
        long deviceId;
        long outputProfileId;
        long quirksVersion;
        int decodedMask;
        boolean keepDecoding = true;
        // Elements absent from the input keep 0L and leave their mask bit clear; for example,
        // input carrying only deviceId and quirksVersion yields mask 1 | 4 = 5 with
        // outputProfileId 0.
        deviceId = 0L;
        outputProfileId = 0L;
        quirksVersion = 0L;
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.decodeElementIndex(targetDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure; any other index
            // outside 0 to 2 raises UnknownFieldException.
            if (elementIndex == -1) {
                keepDecoding = false;
                continue;
            }
            if (elementIndex == 0) {
                // If the decoder reports index 0 twice, the later value wins and bit 1 is simply
                // set again.
                deviceId = input.decodeLongElement(targetDescriptor, 0);
                decodedMask = decodedMask | 1;
                continue;
            }
            if (elementIndex == 1) {
                outputProfileId = input.decodeLongElement(targetDescriptor, 1);
                decodedMask = decodedMask | 2;
                continue;
            }
            if (elementIndex == 2) {
                quirksVersion = input.decodeLongElement(targetDescriptor, 2);
                decodedMask = decodedMask | 4;
                continue;
            }
            throw new UnknownFieldException(elementIndex);
        }
        input.endStructure(targetDescriptor);
        // Missing elements are not rejected here; the mask goes to the ClientDeviceState
        // constructor along with the three values.
        return new ClientDeviceState(decodedMask, deviceId, outputProfileId, quirksVersion);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
