/*
 * Converts ClientPlaybackFailure objects to and from any kotlinx.serialization format through one
 * shared instance and one static descriptor of eight named elements. serialize always writes
 * itemType, itemId and playbackFallbackLevel, and writes each nullable field only when it is set
 * or the format asks for defaults. deserialize reads elements in whatever order the decoder yields
 * them, records each one in a seen bitmask and passes that mask with all values to the
 * ClientPlaybackFailure constructor. The element indexes fixed by the descriptor are shared by
 * serialize, deserialize and childSerializers.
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
/**
 * Implements GeneratedSerializer, so besides serialize and deserialize it exposes
 * childSerializers, the element serializers listed by descriptor index.
 */
public final class ClientPlaybackFailureSerializer implements GeneratedSerializer {
    /**
     * The only instance. It is created in the static block before the descriptor, because the
     * descriptor constructor is handed this serializer.
     */
    public static final ClientPlaybackFailureSerializer INSTANCE;
    /**
     * Built once in the static block and returned by getDescriptor. serialize and deserialize both
     * address elements through it.
     */
    private static final SerialDescriptor descriptor;

    static {
        ClientPlaybackFailureSerializer clientPlaybackFailureSerializer = new ClientPlaybackFailureSerializer();
        INSTANCE = clientPlaybackFailureSerializer;
        // The count 8 must match the addElement calls. Their order sets indexes 0 to 7, which serialize, childSerializers and deserialize
        // all rely on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ClientPlaybackFailure", clientPlaybackFailureSerializer, 8);
        // itemType, itemId and playbackFallbackLevel pass false and so are required elements. The
        // other five pass true, marking them as optional.
        pluginGeneratedSerialDescriptor.addElement("itemType", false);
        pluginGeneratedSerialDescriptor.addElement("itemId", false);
        pluginGeneratedSerialDescriptor.addElement("mediaFileId", true);
        pluginGeneratedSerialDescriptor.addElement("sessionId", true);
        pluginGeneratedSerialDescriptor.addElement("playbackFallbackLevel", false);
        pluginGeneratedSerialDescriptor.addElement("positionMs", true);
        pluginGeneratedSerialDescriptor.addElement("message", true);
        pluginGeneratedSerialDescriptor.addElement("attemptId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * obj is cast to ClientPlaybackFailure without a check, so any other type throws
     * ClassCastException here.
     */
    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        ClientPlaybackFailure clientPlaybackFailure = (ClientPlaybackFailure) obj;
        SerialDescriptor serialDescriptor = descriptor;
        // Every element write goes through this CompositeEncoder and must come between
        // beginStructure and the endStructure call at the end.
        CompositeEncoder encoderBeginStructure = valueEncoder.beginStructure(serialDescriptor);
        String itemType = clientPlaybackFailure.itemType;
        String attemptId = clientPlaybackFailure.attemptId;
        String message = clientPlaybackFailure.message;
        Long positionMs = clientPlaybackFailure.positionMs;
        String sessionId = clientPlaybackFailure.sessionId;
        Long mediaFileId = clientPlaybackFailure.mediaFileId;
        // The required elements at indexes 0, 1 and 4 are written unconditionally. itemId and
        // playbackFallbackLevel go through primitive long and int element calls.
        encoderBeginStructure.encodeStringElement(serialDescriptor, 0, itemType);
        encoderBeginStructure.encodeLongElement(serialDescriptor, 1, clientPlaybackFailure.itemId);
        // A null optional field is skipped unless shouldEncodeElementDefault holds. The decoder also starts these fields at
        // null, so a null value and a missing one decode the same.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || mediaFileId != null) {
            // The value is written through encodeNullableSerializableElement with LongSerializer,
            // so when the format forces defaults an unset mediaFileId appears as an explicit null.
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, mediaFileId);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || sessionId != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, sessionId);
        }
        // Writes follow index order 0 to 7, so this required int comes between two optional
        // fields.
        encoderBeginStructure.encodeIntElement(serialDescriptor, 4, clientPlaybackFailure.playbackFallbackLevel);
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || positionMs != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, positionMs);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || message != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, message);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || attemptId != null) {
            encoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, attemptId);
        }
        // Closes the structure after index 7.
        encoderBeginStructure.endStructure(serialDescriptor);
    }

    /**
     * Entry i must describe element i. For example, entry 4 is IntSerializer for
     * playbackFallbackLevel.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // Slots 0, 1 and 4 are unwrapped, matching the three fields registered with false. The
        // remaining slots go through BuiltinSerializersKt.getNullable.
        return new KSerializer[]{stringSerializer, longSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    /**
     * Builds one ClientPlaybackFailure from whatever subset of elements the decoder delivers.
     * Elements that are not delivered keep the starting values below.
     */
    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder decoderBeginStructure = valueDecoder.beginStructure(serialDescriptor);
        // Each bit of seen records a field read from the input.
        int seen = 0;
        boolean reading = true;
        // Starting values for elements the input may omit are 0 for the primitives and null for
        // the references, including the required itemType.
        int playbackFallbackLevel = 0;
        long itemId = 0;
        String itemType = null;
        String sessionId = null;
        String message = null;
        String attemptId = null;
        Long positionMs = null;
        Long mediaFileId = null;
        while (reading) {
            // -1 ends the loop, and any index outside 0 to 7 throws UnknownFieldException carrying that index.
            int index = decoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    itemType = decoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    // Bit 1 << index marks the element as read. Index 0 gives 1, and index 7 gives
                    // 128.
                    seen |= 1;
                    break;
                case 1:
                    itemId = decoderBeginStructure.decodeLongElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The current mediaFileId is passed in as the previous value. With
                    // LongSerializer, a repeated key simply replaces it.
                    mediaFileId = (Long) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, mediaFileId);
                    seen |= 4;
                    break;
                case 3:
                    sessionId = (String) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, sessionId);
                    seen |= 8;
                    break;
                case 4:
                    playbackFallbackLevel = decoderBeginStructure.decodeIntElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    positionMs = (Long) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, positionMs);
                    seen |= 32;
                    break;
                case 6:
                    message = (String) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, message);
                    seen |= 64;
                    break;
                case 7:
                    attemptId = (String) decoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, attemptId);
                    seen |= 128;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        decoderBeginStructure.endStructure(serialDescriptor);
        // For example, input holding only itemType, itemId and playbackFallbackLevel gives seen =
        // 1 + 2 + 16 = 19, and the five optional arguments are null.
        return new ClientPlaybackFailure(seen, itemType, itemId, mediaFileId, sessionId, playbackFallbackLevel, positionMs, message, attemptId);
    }

    /**
     * Returns the descriptor built in the static block, the same instance on every call.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
