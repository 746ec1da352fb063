/*
 * Encodes and decodes CrashContext as a six-element structure: screen, itemType, itemId, mode,
 * fallbackLevel and liveChannelId, each nullable and optional. deserialize accepts the elements in
 * any order, tracks which ones arrived in a six-bit mask, and passes the mask and the values to
 * the CrashContext constructor. serialize writes only the non-null elements unless the output asks
 * for defaults, so a context with just a screen set becomes a one-element structure.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
public final class CrashContextSerializer implements GeneratedSerializer {
    public static final CrashContextSerializer INSTANCE = new CrashContextSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The entries follow descriptor indices 0 to 5. Each is wrapped with getNullable because
        // any field may hold null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder structureDecoder = decoder.beginStructure(desc);
        boolean complete = true;
        // All locals start null, and the mask bit of an absent element stays clear. The
        // constructor therefore receives both the null value and the fact that the element was
        // never read.
        Integer num = null;
        String str = null;
        String str2 = null;
        Long l = null;
        Long l2 = null;
        String str3 = null;
        int index = 0;
        while (complete) {
            int decodeElementIndex = structureDecoder.decodeElementIndex(desc);
            // Each case sets its own bit: screen 1, itemType 2, itemId 4, mode 8, fallbackLevel 16
            // and liveChannelId 32. Input carrying only itemId and mode ends with mask 12.
            switch (decodeElementIndex) {
                case -1:
                    complete = false;
                    break;
                case 0:
                    str = (String) structureDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, str);
                    index |= 1;
                    break;
                case 1:
                    str2 = (String) structureDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, str2);
                    index |= 2;
                    break;
                case 2:
                    l = (Long) structureDecoder.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, l);
                    index |= 4;
                    break;
                case 3:
                    str3 = (String) structureDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, str3);
                    index |= 8;
                    break;
                case 4:
                    num = (Integer) structureDecoder.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, num);
                    index |= 16;
                    break;
                case 5:
                    l2 = (Long) structureDecoder.decodeNullableSerializableElement(desc, 5, LongSerializer.INSTANCE, l2);
                    index |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 aborts decoding with an UnknownFieldException that
                    // carries that index.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        structureDecoder.endStructure(desc);
        // After the mask, the arguments follow descriptor order from screen through liveChannelId.
        return new CrashContext(index, str, str2, l, str3, num, l2);
    }

    @Override
    public void serialize(Encoder encoder, Object input) {
        CrashContext value = (CrashContext) input;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // The fields are read into locals in reverse order. Each is still written at its own
        // descriptor index below, so the output runs from screen at index 0 to liveChannelId at
        // index 5.
        Long l = value.liveChannelId;
        Integer num = value.fallbackLevel;
        String str = value.mode;
        Long l2 = value.itemId;
        String str2 = value.itemType;
        String str3 = value.screen;
        // Each null field is omitted unless output.shouldEncodeElementDefault(desc, 0) holds, so the usual output carries only
        // the fields that are set. Decoding an omitted field yields null again.
        if (output.shouldEncodeElementDefault(desc, 0) || str3 != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, str3);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || str2 != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, str2);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || l2 != null) {
            output.encodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, l2);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || str != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, str);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || num != null) {
            output.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, num);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || l != null) {
            output.encodeNullableSerializableElement(desc, 5, LongSerializer.INSTANCE, l);
        }
        // endStructure has to follow the last element so the format can close the structure opened
        // by beginStructure.
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // All six elements are registered as optional, so this descriptor requires none of them.
        // An empty input ends the loop with mask 0 and every local null.
        PluginGeneratedSerialDescriptor $this$buildClassSerialDescriptor$factory = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.CrashContext", INSTANCE, 6);
        $this$buildClassSerialDescriptor$factory.addElement("screen", true);
        $this$buildClassSerialDescriptor$factory.addElement("itemType", true);
        $this$buildClassSerialDescriptor$factory.addElement("itemId", true);
        $this$buildClassSerialDescriptor$factory.addElement("mode", true);
        $this$buildClassSerialDescriptor$factory.addElement("fallbackLevel", true);
        $this$buildClassSerialDescriptor$factory.addElement("liveChannelId", true);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
