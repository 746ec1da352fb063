/*
 * Converts Device values to and from a seven-element structure: id as a long, deviceName and
 * createdAt as required strings, then optional lastUsedAt, current, model and appVersion.
 * serialize writes each optional element only when it differs from its default or when the format
 * asks for defaults. deserialize collects values and a presence mask in any element order and
 * passes both to Device's mask constructor. The indices in the descriptor, serialize,
 * childSerializers() and deserialize must stay aligned.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
public final class DeviceSerializer implements GeneratedSerializer {
    public static final DeviceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeviceSerializer deviceSerializer = new DeviceSerializer();
        INSTANCE = deviceSerializer;
        // The count 7 must match the addElement calls. Indices 0 to 2 are required and 3 to 6
        // optional, so the optional mask bits are 8, 16, 32 and 64.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.Device", deviceSerializer, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("deviceName", false);
        pluginGeneratedSerialDescriptor.addElement("createdAt", false);
        pluginGeneratedSerialDescriptor.addElement("lastUsedAt", true);
        pluginGeneratedSerialDescriptor.addElement("current", true);
        pluginGeneratedSerialDescriptor.addElement("model", true);
        pluginGeneratedSerialDescriptor.addElement("appVersion", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        boolean z = false;
        Device value = (Device) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        long id = value.id;
        String appVersion = value.appVersion;
        String model = value.model;
        boolean current = value.current;
        String lastUsedAt = value.lastUsedAt;
        // Id is written as a long at index 0, which matches LongSerializer.INSTANCE in childSerializers() and decodeLongElement() in the
        // decoder.
        beginStructure.encodeLongElement(serialDescriptor, 0, id);
        beginStructure.encodeStringElement(serialDescriptor, 1, value.deviceName);
        beginStructure.encodeStringElement(serialDescriptor, 2, value.createdAt);
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || lastUsedAt != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, lastUsedAt);
        }
        // current is a primitive boolean whose default is false, so false is skipped unless
        // defaults are requested. Decoding input without index 4 leaves current at its initial
        // false, so a skipped false round-trips unchanged.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || current) {
            beginStructure.encodeBooleanElement(serialDescriptor, 4, current);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || model != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, model);
        }
        // Same rule as the other nullable elements, expressed through z: appVersion is written
        // when it is non-null or when defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || appVersion != null) {
            z = true;
        }
        if (z) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, appVersion);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must mirror the descriptor: index 0 is LongSerializer, index 4 is
        // BooleanSerializer, and indices 3, 5 and 6 are nullable string serializers, matching the
        // nullable encode and decode calls.
        KSerializer makeNullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);

        KSerializer makeNullable2 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, makeNullable, BooleanSerializer.INSTANCE, makeNullable2, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String appVersion = null;
        // i3 collects bit 1 << n for each index n read. Example: id, deviceName, createdAt and
        // current give 1+2+4+16 = 23, while lastUsedAt, model and appVersion stay null.
        int i3 = 0;
        boolean current = false;
        // These primitive locals start at 0L and false, which Device receives when index 0 or 4 is
        // absent; the mask tells it whether they were actually read.
        long id = 0L;
        String deviceName = null;
        String createdAt = null;
        String lastUsedAt = null;
        String model = null;
        boolean z2 = true;
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z2 = false;
                    break;
                case 0:
                    id = beginStructure.decodeLongElement(serialDescriptor, 0);
                    i3 |= 1;
                    break;
                case 1:
                    deviceName = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i3 |= 2;
                    break;
                case 2:
                    createdAt = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i3 |= 4;
                    break;
                case 3:
                    // Passing the previous lastUsedAt as the old value lets a repeated element be
                    // decoded with the earlier result in hand.
                    lastUsedAt = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, lastUsedAt);
                    i3 |= 8;
                    break;
                case 4:
                    current = beginStructure.decodeBooleanElement(serialDescriptor, 4);
                    i3 |= 16;
                    break;
                case 5:
                    model = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, model);
                    i3 |= 32;
                    break;
                case 6:
                    appVersion = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, appVersion);
                    i3 |= 64;
                    break;
                // Any index outside 0 to 6 throws UnknownFieldException carrying that index.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }

        beginStructure.endStructure(serialDescriptor);
        // Built after endStructure, so whatever check Device makes on the mask runs only once the
        // whole structure has been consumed.
        return new Device(i3, id, deviceName, createdAt, lastUsedAt, current, model, appVersion);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
