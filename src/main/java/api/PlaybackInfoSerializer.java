/*
 * Encodes and decodes PlaybackInfo as a fifteen-element structure. Six elements are required:
 * mode, reason, streamUrl, mediaFileId, durationMs and selectedMediaFile. The rest are optional.
 * Encoding always writes the required elements and writes an optional one only when it differs
 * from its default (null, "none" or the empty list) or the encoder asks for defaults. Decoding
 * collects elements in any order into local slots and a bitmask, then calls PlaybackInfo's
 * serializer constructor with them in declared order.
 */
package api;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PlaybackInfoSerializer implements GeneratedSerializer {
    public static final PlaybackInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is set first because the descriptor below is built with a reference to this
        // serializer.
        PlaybackInfoSerializer playbackInfoSerializer = new PlaybackInfoSerializer();
        INSTANCE = playbackInfoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PlaybackInfo", playbackInfoSerializer, 15);
        // A false flag marks the element as required and a true flag marks it optional. Element
        // indexes follow the order of these calls, and serialize and deserialize rely on that
        // order.
        pluginGeneratedSerialDescriptor.addElement("mode", false);
        pluginGeneratedSerialDescriptor.addElement("reason", false);
        pluginGeneratedSerialDescriptor.addElement("sessionId", true);
        pluginGeneratedSerialDescriptor.addElement("streamUrl", false);
        pluginGeneratedSerialDescriptor.addElement("streamToken", true);
        pluginGeneratedSerialDescriptor.addElement("container", true);
        pluginGeneratedSerialDescriptor.addElement("videoCodec", true);
        pluginGeneratedSerialDescriptor.addElement("audioCodec", true);
        pluginGeneratedSerialDescriptor.addElement("subtitleDelivery", true);
        pluginGeneratedSerialDescriptor.addElement("externalSubtitleUrl", true);
        pluginGeneratedSerialDescriptor.addElement("mediaFileId", false);
        pluginGeneratedSerialDescriptor.addElement("durationMs", false);
        pluginGeneratedSerialDescriptor.addElement("selectedAudioStreamIndex", true);
        pluginGeneratedSerialDescriptor.addElement("selectedMediaFile", false);
        pluginGeneratedSerialDescriptor.addElement("learnedAdjustments", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final void serialize(Encoder valueEncoder, Object obj) {
        Encoder valueEncoder2 = valueEncoder;
        PlaybackInfo playbackInfo = (PlaybackInfo) obj;
        Intrinsics.checkNotNullParameter(playbackInfo, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder d = valueEncoder2.beginStructure(serialDescriptor);
        Lazy[] kSerializerArr = PlaybackInfo.childSerializers;
        // mode and reason are written without a check because they are required non-null strings.
        d.encodeStringElement(serialDescriptor, 0, playbackInfo.mode);
        d.encodeStringElement(serialDescriptor, 1, playbackInfo.reason);
        // Nullable optional strings and the audio stream index follow one pattern: skip when null
        // unless defaults are requested, and otherwise write through a nullable-aware call so a
        // null can still be encoded.
        if (d.shouldEncodeElementDefault(serialDescriptor, 2) || playbackInfo.sessionId != null) {
            d.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, playbackInfo.sessionId);
        }
        d.encodeStringElement(serialDescriptor, 3, playbackInfo.streamUrl);
        if (d.shouldEncodeElementDefault(serialDescriptor, 4) || playbackInfo.streamToken != null) {
            d.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, playbackInfo.streamToken);
        }
        if (d.shouldEncodeElementDefault(serialDescriptor, 5) || playbackInfo.container != null) {
            d.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, playbackInfo.container);
        }
        if (d.shouldEncodeElementDefault(serialDescriptor, 6) || playbackInfo.videoCodec != null) {
            d.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, playbackInfo.videoCodec);
        }
        if (d.shouldEncodeElementDefault(serialDescriptor, 7) || playbackInfo.audioCodec != null) {
            d.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, playbackInfo.audioCodec);
        }
        // "none" is the default subtitle delivery and is skipped unless defaults must be encoded.
        if (d.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(playbackInfo.subtitleDelivery, "none")) {
            d.encodeStringElement(serialDescriptor, 8, playbackInfo.subtitleDelivery);
        }
        if (d.shouldEncodeElementDefault(serialDescriptor, 9) || playbackInfo.externalSubtitleUrl != null) {
            d.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, playbackInfo.externalSubtitleUrl);
        }
        // mediaFileId and durationMs are required longs, always written.
        d.encodeLongElement(serialDescriptor, 10, playbackInfo.mediaFileId);
        d.encodeLongElement(serialDescriptor, 11, playbackInfo.durationMs);
        if (d.shouldEncodeElementDefault(serialDescriptor, 12) || playbackInfo.selectedAudioStreamIndex != null) {
            d.encodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, playbackInfo.selectedAudioStreamIndex);
        }
        // The selected media file is required and always written through MediaFileSerializer.
        d.encodeSerializableElement(serialDescriptor, 13, MediaFileSerializer.INSTANCE, playbackInfo.selectedMediaFile);
        // learnedAdjustments is skipped when it equals the empty list, unless defaults are
        // requested. Its serializer comes from slot 14 of PlaybackInfo.childSerializers.
        if (d.shouldEncodeElementDefault(serialDescriptor, 14) || !Intrinsics.areEqual(playbackInfo.learnedAdjustments, EmptyList.INSTANCE)) {
            d.encodeSerializableElement(serialDescriptor, 14, (KSerializer) kSerializerArr[14].getValue(), playbackInfo.learnedAdjustments);
        }
        d.endStructure(serialDescriptor);
    }

    /**
     * Each decoded element sets its bit in i; indexes outside 0..14 raise UnknownFieldException.
     * Example: a payload holding exactly the six required elements gives i = 1 + 2 + 8 + 1024 +
     * 2048 + 8192 = 11275.
     */
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder d = valueDecoder.beginStructure(serialDescriptor);
        Lazy[] kSerializerArr = PlaybackInfo.childSerializers;
        int i = 0;
        // j holds durationMs and j2 holds mediaFileId. Both stay 0 when absent, and only the mask
        // shows whether they were read.
        long j = 0;
        long j2 = 0;
        Integer i2 = null;
        // Slot mapping: str is mode, str10 reason, str9 sessionId, str8 streamUrl, str7
        // streamToken, str6 container, str5 videoCodec, str4 audioCodec, str3 subtitleDelivery and
        // str2 externalSubtitleUrl.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        MediaFile mediaFile = null;
        List list = null;
        boolean z = true;
        while (z) {
            int decodeElementIndex = d.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    str = d.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    str10 = d.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str9 = (String) d.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str9);
                    i |= 4;
                    break;
                case 3:
                    str8 = d.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str7 = (String) d.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str7);
                    i |= 16;
                    break;
                case 5:
                    str6 = (String) d.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str6);
                    i |= 32;
                    break;
                case 6:
                    str5 = (String) d.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, str5);
                    i |= 64;
                    break;
                case 7:
                    str4 = (String) d.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, str4);
                    i |= 128;
                    break;
                case 8:
                    // subtitleDelivery is decoded as a plain string, not a nullable one, matching
                    // its non-null "none" default.
                    str3 = d.decodeStringElement(serialDescriptor, 8);
                    i |= 256;
                    break;
                case 9:
                    str2 = (String) d.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, str2);
                    i |= 512;
                    break;
                case 10:
                    j2 = d.decodeLongElement(serialDescriptor, 10);
                    i |= 1024;
                    break;
                case 11:
                    j = d.decodeLongElement(serialDescriptor, 11);
                    i |= 2048;
                    break;
                case 12:
                    i2 = (Integer) d.decodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, i2);
                    i |= 4096;
                    break;
                case 13:
                    mediaFile = (MediaFile) d.decodeSerializableElement(serialDescriptor, 13, MediaFileSerializer.INSTANCE, mediaFile);
                    i |= 8192;
                    break;
                case 14:
                    list = (List) d.decodeSerializableElement(serialDescriptor, 14, (KSerializer) kSerializerArr[14].getValue(), list);
                    i |= 16384;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        d.endStructure(serialDescriptor);
        // Arguments are reordered back to declared element order, so mediaFileId (j2) comes before
        // durationMs (j).
        return new PlaybackInfo(i, str, str10, str9, str8, str7, str6, str5, str4, str3, str2, j2, j, i2, mediaFile, list);
    }

    /**
     * Returns the element serializers in index order. Nullable wrappers are used exactly where the
     * elements may be null, so subtitleDelivery and the required strings use plain
     * StringSerializer.
     */
    public final KSerializer[] childSerializers() {
        Lazy[] kSerializerArr = PlaybackInfo.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), MediaFileSerializer.INSTANCE, (KSerializer) kSerializerArr[14].getValue()};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
