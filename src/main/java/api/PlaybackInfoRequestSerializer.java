/*
 * Converts PlaybackInfoRequest values using a nine-element descriptor in which only profile is
 * required. serialize always writes the nested DeviceProfile. It then writes each optional element
 * only when that element holds a non-default value or the format encodes defaults. deserialize
 * reads elements in any order and marks each in a seenFields bitmask that is handed to the
 * PlaybackInfoRequest constructor. The descriptor, both methods and childSerializers share one
 * element index, so reordering any one of them breaks the others.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class PlaybackInfoRequestSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, because the descriptor is built around this instance.
     */
    public static final PlaybackInfoRequestSerializer serializer = new PlaybackInfoRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indices follow the order of the addElement calls: profile is 0 and
        // profileAdjusted is 8.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PlaybackInfoRequest", serializer, 9);
        // optional false means input must supply profile; the eight elements after it are marked
        // optional.
        pluginGeneratedSerialDescriptor.addElement("profile", false);
        pluginGeneratedSerialDescriptor.addElement("mediaFileId", true);
        pluginGeneratedSerialDescriptor.addElement("audioStreamIndex", true);
        pluginGeneratedSerialDescriptor.addElement("subtitleStreamIndex", true);
        pluginGeneratedSerialDescriptor.addElement("startPositionMs", true);
        pluginGeneratedSerialDescriptor.addElement("maxBitrate", true);
        pluginGeneratedSerialDescriptor.addElement("playId", true);
        pluginGeneratedSerialDescriptor.addElement("fallbackLevel", true);
        pluginGeneratedSerialDescriptor.addElement("profileAdjusted", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlaybackInfoRequest playbackInfoRequest = (PlaybackInfoRequest) value;
        Intrinsics.checkNotNullParameter(playbackInfoRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // profile is written unconditionally, and DeviceProfileSerializer encodes it as a nested
        // structure.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, DeviceProfileSerializer.INSTANCE, playbackInfoRequest.profile);
        // Optional fields are written only when they differ from their defaults, unless the format asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || playbackInfoRequest.mediaFileId != null) {
            // For example, a request with only mediaFileId 42 set, in a format that skips
            // defaults, produces just profile and mediaFileId.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, playbackInfoRequest.mediaFileId);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || playbackInfoRequest.audioStreamIndex != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, playbackInfoRequest.audioStreamIndex);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || playbackInfoRequest.subtitleStreamIndex != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, playbackInfoRequest.subtitleStreamIndex);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || playbackInfoRequest.startPositionMs != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, playbackInfoRequest.startPositionMs);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || playbackInfoRequest.maxBitrate != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, playbackInfoRequest.maxBitrate);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || playbackInfoRequest.playId != null) {
            // playId is the one optional string; the other nullable elements are Long or Int
            // values.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, playbackInfoRequest.playId);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || playbackInfoRequest.fallbackLevel != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, playbackInfoRequest.fallbackLevel);
        }
        // profileAdjusted defaults to false, so false is omitted and only true is written when
        // defaults are skipped.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || playbackInfoRequest.profileAdjusted) {
            beginStructure.encodeBooleanElement(serialDescriptor, 8, playbackInfoRequest.profileAdjusted);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Nine entries in descriptor order; every optional element except profileAdjusted is
        // wrapped as nullable, matching the nullable encode and decode calls.
        return new KSerializer[]{DeviceProfileSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Locals start as null or false; what absent elements end up as is settled by the
        // PlaybackInfoRequest constructor, which receives seenFields.
        DeviceProfile profile = null;
        Long mediaFileId = null;
        Integer audioStreamIndex = null;
        Integer subtitleStreamIndex = null;
        Long startPositionMs = null;
        Long maxBitrate = null;
        String playId = null;
        Integer fallbackLevel = null;
        // Element n sets bit value 2^n, from 1 for profile up to 256 for profileAdjusted; input
        // with only profile and playId gives 1 | 64 = 65.
        int seenFields = 0;
        boolean profileAdjusted = false;
        boolean reading = true;
        while (reading) {
            int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (elementIndex) {
                // -1 marks the end of the structure and stops the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The previously read profile is passed as the previous value, so a repeated
                    // profile key decodes again and re-sets bit 1.
                    profile = (DeviceProfile) beginStructure.decodeSerializableElement(serialDescriptor, 0, DeviceProfileSerializer.INSTANCE, profile);
                    seenFields |= 1;
                    break;
                case 1:
                    mediaFileId = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, mediaFileId);
                    seenFields |= 2;
                    break;
                case 2:
                    audioStreamIndex = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, audioStreamIndex);
                    seenFields |= 4;
                    break;
                case 3:
                    subtitleStreamIndex = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, subtitleStreamIndex);
                    seenFields |= 8;
                    break;
                case 4:
                    startPositionMs = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, startPositionMs);
                    seenFields |= 16;
                    break;
                case 5:
                    maxBitrate = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, maxBitrate);
                    seenFields |= 32;
                    break;
                case 6:
                    playId = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, playId);
                    seenFields |= 64;
                    break;
                case 7:
                    fallbackLevel = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, fallbackLevel);
                    seenFields |= 128;
                    break;
                case 8:
                    // A plain boolean is read here because profileAdjusted is not nullable.
                    profileAdjusted = beginStructure.decodeBooleanElement(serialDescriptor, 8);
                    seenFields |= 256;
                    break;
                default:
                    // Any index beyond 8 is not in this descriptor and aborts decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(elementIndex);
            }
        }
        // Closes the structure opened above before the object is built.
        beginStructure.endStructure(serialDescriptor);
        // Whether profile was read is not checked in this method; seenFields is passed through
        // with the values.
        return new PlaybackInfoRequest(seenFields, profile, mediaFileId, audioStreamIndex, subtitleStreamIndex, startPositionMs, maxBitrate, playId, fallbackLevel, profileAdjusted);
    }
}
