/*
 * Converts PlaybackOutcome to and from kotlinx.serialization encoders and decoders through one
 * shared descriptor of 22 named elements. An element's position in the descriptor fixes the index
 * used when writing, the child serializer at the same array position, and the seen bit 1 << index
 * set while reading. serialize always writes the required elements and writes the optional ones
 * only when they are present or defaults are to be encoded. deserialize accepts elements in
 * whatever order the decoder yields them, records each one in the seen mask, and passes the values
 * plus the mask to the PlaybackOutcome constructor.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Serializer for [PlaybackOutcome]. */
public final class PlaybackOutcomeSerializer implements GeneratedSerializer {
    /**
     * This single shared instance is also what the companion's serializer() returns.
     */
    public static final PlaybackOutcomeSerializer INSTANCE;
    /**
     * Built once in the static block and shared by serialize, deserialize and getDescriptor, so
     * all three agree on element names and indices.
     */
    private static final SerialDescriptor descriptor;

    static {
        PlaybackOutcomeSerializer playbackOutcomeSerializer = new PlaybackOutcomeSerializer();
        INSTANCE = playbackOutcomeSerializer;
        // The descriptor receives this same instance, and 22 is its element count. Adding an
        // element means raising this count and extending childSerializers, serialize and
        // deserialize at the same index.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PlaybackOutcome", playbackOutcomeSerializer, 22);
        // The boolean marks an element as optional. false here means attemptId is required, as are
        // playId, itemType, itemId, mediaFileId, mode, fallbackLevel, result and startedAt, while
        // every other element may be left out.
        pluginGeneratedSerialDescriptor.addElement("attemptId", false);
        pluginGeneratedSerialDescriptor.addElement("playId", false);
        // sessionId at index 2 is the first optional element. Required and optional elements
        // interleave, so position rather than grouping decides each index.
        pluginGeneratedSerialDescriptor.addElement("sessionId", true);
        pluginGeneratedSerialDescriptor.addElement("itemType", false);
        pluginGeneratedSerialDescriptor.addElement("itemId", false);
        pluginGeneratedSerialDescriptor.addElement("mediaFileId", false);
        pluginGeneratedSerialDescriptor.addElement("mode", false);
        pluginGeneratedSerialDescriptor.addElement("fallbackLevel", false);
        pluginGeneratedSerialDescriptor.addElement("result", false);
        pluginGeneratedSerialDescriptor.addElement("errorClass", true);
        pluginGeneratedSerialDescriptor.addElement("error", true);
        pluginGeneratedSerialDescriptor.addElement("startupMs", true);
        pluginGeneratedSerialDescriptor.addElement("rebufferCount", true);
        pluginGeneratedSerialDescriptor.addElement("rebufferMs", true);
        pluginGeneratedSerialDescriptor.addElement("droppedFrames", true);
        pluginGeneratedSerialDescriptor.addElement("decoderName", true);
        pluginGeneratedSerialDescriptor.addElement("hardwareDecoder", true);
        pluginGeneratedSerialDescriptor.addElement("throughputKbps", true);
        pluginGeneratedSerialDescriptor.addElement("networkType", true);
        pluginGeneratedSerialDescriptor.addElement("watchedMs", true);
        // startedAt is required even though it comes after the run of optional elements 9 to 19.
        pluginGeneratedSerialDescriptor.addElement("startedAt", false);
        pluginGeneratedSerialDescriptor.addElement("appVersionCode", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes every required element unconditionally, in index order. A nullable element is written
     * only when composite.shouldEncodeElementDefault(descriptor) is true or its value is non-null. A skipped element leaves
     * its seen bit clear on decode.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes before the null check, so a value of another type fails with
        // ClassCastException rather than with the parameter check.
        PlaybackOutcome playbackOutcome = (PlaybackOutcome) value;
        Intrinsics.checkNotNullParameter(playbackOutcome, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // Every element write goes through this composite encoder, which is closed with
        // endStructure after the last element.
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Long appVersionCode = playbackOutcome.appVersionCode;
        Long watchedMs = playbackOutcome.watchedMs;
        composite.encodeStringElement(serialDescriptor, 0, playbackOutcome.attemptId);
        composite.encodeStringElement(serialDescriptor, 1, playbackOutcome.playId);
        // Example: with default encoding off, a null sessionId writes nothing for index 2, while a
        // non-null one is written through the String serializer.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || playbackOutcome.sessionId != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, playbackOutcome.sessionId);
        }
        composite.encodeStringElement(serialDescriptor, 3, playbackOutcome.itemType);
        // itemId and mediaFileId are primitive longs and are always written, including when the
        // value is 0.
        composite.encodeLongElement(serialDescriptor, 4, playbackOutcome.itemId);
        composite.encodeLongElement(serialDescriptor, 5, playbackOutcome.mediaFileId);
        composite.encodeStringElement(serialDescriptor, 6, playbackOutcome.mode);
        // fallbackLevel is the only Int element, and its child serializer is IntSerializer to
        // match.
        composite.encodeIntElement(serialDescriptor, 7, playbackOutcome.fallbackLevel);
        composite.encodeStringElement(serialDescriptor, 8, playbackOutcome.result);
        if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || playbackOutcome.errorClass != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, playbackOutcome.errorClass);
        }
        // error and errorClass are separate optional strings, each checked on its own, so either
        // can be written without the other.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || playbackOutcome.error != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, playbackOutcome.error);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 11) || playbackOutcome.startupMs != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 11, LongSerializer.INSTANCE, playbackOutcome.startupMs);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 12) || playbackOutcome.rebufferCount != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 12, LongSerializer.INSTANCE, playbackOutcome.rebufferCount);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 13) || playbackOutcome.rebufferMs != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 13, LongSerializer.INSTANCE, playbackOutcome.rebufferMs);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 14) || playbackOutcome.droppedFrames != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 14, LongSerializer.INSTANCE, playbackOutcome.droppedFrames);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 15) || playbackOutcome.decoderName != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, playbackOutcome.decoderName);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 16) || playbackOutcome.hardwareDecoder != null) {
            // hardwareDecoder is the only Boolean element and is encoded as a nullable Boolean.
            composite.encodeNullableSerializableElement(serialDescriptor, 16, BooleanSerializer.INSTANCE, playbackOutcome.hardwareDecoder);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 17) || playbackOutcome.throughputKbps != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 17, LongSerializer.INSTANCE, playbackOutcome.throughputKbps);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 18) || playbackOutcome.networkType != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, playbackOutcome.networkType);
        }
        // watchedMs and appVersionCode come from locals read at the start, which hold the same
        // values as the fields.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 19) || watchedMs != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 19, LongSerializer.INSTANCE, watchedMs);
        }
        // Required, so it is written unconditionally between the optional watchedMs and
        // appVersionCode.
        composite.encodeStringElement(serialDescriptor, 20, playbackOutcome.startedAt);
        if (composite.shouldEncodeElementDefault(serialDescriptor, 21) || appVersionCode != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 21, LongSerializer.INSTANCE, appVersionCode);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions must line up with descriptor indices 0 to 21. Non-null elements get plain
        // serializers and nullable ones get getNullable wrappers; for example, index 2 (sessionId)
        // is a nullable String and index 4 (itemId) is a plain Long.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, stringSerializer, IntSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), stringSerializer, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Opens the structure, and the matching endStructure runs only once the loop has finished.
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Locals start at null or 0, so an element that is never read keeps that value. Only the
        // seen mask passed to the constructor shows which elements were actually decoded.
        String attemptId = null;
        long itemId = 0;
        long mediaFileId = 0;
        int seen = 0;
        boolean decoding = true;
        int fallbackLevel = 0;
        String playId = null;
        String sessionId = null;
        String itemType = null;
        String mode = null;
        String result = null;
        String errorClass = null;
        String error = null;
        Long startupMs = null;
        Long rebufferCount = null;
        Long rebufferMs = null;
        Long droppedFrames = null;
        String decoderName = null;
        Boolean hardwareDecoder = null;
        Long throughputKbps = null;
        String networkType = null;
        Long watchedMs = null;
        String startedAt = null;
        Long appVersionCode = null;
        // Reads elements in whatever order the decoder returns them until it reports -1. An
        // element that appears twice is decoded again, its later value replaces the earlier one,
        // and its bit stays set.
        while (decoding) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    attemptId = composite.decodeStringElement(serialDescriptor, 0);
                    // Each case sets bit 1 << index, so attemptId at index 0 sets 1 and startedAt
                    // at index 20 sets 1048576.
                    seen |= 1;
                    break;
                case 1:
                    playId = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // Nullable elements pass the current local as the previous-value argument,
                    // which is null unless the element has already been read.
                    sessionId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sessionId);
                    seen |= 4;
                    break;
                case 3:
                    itemType = composite.decodeStringElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    // itemId stays 0 if index 4 never arrives, and only a clear bit 16
                    // distinguishes that case from a decoded 0.
                    itemId = composite.decodeLongElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    mediaFileId = composite.decodeLongElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    mode = composite.decodeStringElement(serialDescriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    // fallbackLevel is read as an Int, matching IntSerializer at position 7 of
                    // childSerializers.
                    fallbackLevel = composite.decodeIntElement(serialDescriptor, 7);
                    seen |= 128;
                    break;
                case 8:
                    result = composite.decodeStringElement(serialDescriptor, 8);
                    seen |= 256;
                    break;
                case 9:
                    errorClass = (String) composite.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, errorClass);
                    seen |= 512;
                    break;
                case 10:
                    error = (String) composite.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, error);
                    seen |= 1024;
                    break;
                case 11:
                    startupMs = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 11, LongSerializer.INSTANCE, startupMs);
                    seen |= 2048;
                    break;
                case 12:
                    rebufferCount = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 12, LongSerializer.INSTANCE, rebufferCount);
                    seen |= 4096;
                    break;
                case 13:
                    rebufferMs = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 13, LongSerializer.INSTANCE, rebufferMs);
                    seen |= 8192;
                    break;
                case 14:
                    droppedFrames = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 14, LongSerializer.INSTANCE, droppedFrames);
                    seen |= 16384;
                    break;
                case 15:
                    decoderName = (String) composite.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, decoderName);
                    seen |= 32768;
                    break;
                case 16:
                    // hardwareDecoder may decode to null, true or false. It is also null when
                    // index 16 is absent, and only bit 65536 tells those two cases apart.
                    hardwareDecoder = (Boolean) composite.decodeNullableSerializableElement(serialDescriptor, 16, BooleanSerializer.INSTANCE, hardwareDecoder);
                    seen |= 65536;
                    break;
                case 17:
                    throughputKbps = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 17, LongSerializer.INSTANCE, throughputKbps);
                    seen |= 131072;
                    break;
                case 18:
                    networkType = (String) composite.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, networkType);
                    seen |= 262144;
                    break;
                case 19:
                    watchedMs = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 19, LongSerializer.INSTANCE, watchedMs);
                    seen |= 524288;
                    break;
                case 20:
                    startedAt = composite.decodeStringElement(serialDescriptor, 20);
                    // Example: decoding all nine required elements and no optional ones gives seen
                    // = 1 + 2 + 8 + 16 + 32 + 64 + 128 + 256 + 1048576 = 1049083.
                    seen |= 1048576;
                    break;
                case 21:
                    appVersionCode = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 21, LongSerializer.INSTANCE, appVersionCode);
                    seen |= 2097152;
                    break;
                // Any index outside -1 to 21, including other negative markers from the decoder,
                // stops decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Runs only after the loop sees -1, so the object is built once the whole structure has
        // been consumed.
        composite.endStructure(serialDescriptor);
        // After the leading seen mask, the argument order mirrors descriptor order, so an element
        // that moves in the descriptor must move here too.
        return new PlaybackOutcome(seen, attemptId, playId, sessionId, itemType, itemId, mediaFileId, mode, fallbackLevel, result, errorClass, error, startupMs, rebufferCount, rebufferMs, droppedFrames, decoderName, hardwareDecoder, throughputKbps, networkType, watchedMs, startedAt, appVersionCode);
    }
}
