/*
 * Describes what a playback device can handle: a bitrate and resolution cap, container, codec, HDR
 * and subtitle lists, an audio channel cap and an HLS flag. equals, hashCode and toString give it
 * value behaviour. The bitmask constructor rebuilds an instance from decoded fields: it requires
 * the three codec and container lists and defaults the rest. The list constructor builds a profile
 * in code with no bitrate cap and hlsNative false. childSerializers follows the mask bit order, so
 * lazy slots 2–5, 7 and 8 line up with the list fields.
 */
package api;

import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.fonts.DataStringUtils;
import app.text.ToStringHelper;

import java.util.ArrayList;
import java.util.List;

public final class DeviceProfile {

    public static final DeviceProfileCompanion Companion = new DeviceProfileCompanion();

    public static final Lazy[] childSerializers;

    public final Long maxBitrate;

    public final List audioPassthrough;

    public final String maxResolution;

    public final List audioCodecs;

    public final Integer maxAudioChannels;

    public final List videoCodecs;

    public final List hdr;

    public final List subtitleFormats;

    public final boolean hlsNative;

    public final List containers;

    static {
        SerializerFactory containersSerializer = new SerializerFactory(26);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Each lazy uses PUBLICATION mode: concurrent first calls may each run the factory, but
        // all of them then read one stored serializer. The null slots are the four non-list
        // fields.
        childSerializers = new Lazy[]{null, null, LazyKt.lazy(mode, containersSerializer), LazyKt.lazy(mode, new SerializerFactory(27)), LazyKt.lazy(mode, new SerializerFactory(28)), LazyKt.lazy(mode, new SerializerFactory(29)), null, LazyKt.lazy(mode, new SerializerProvider(0)), LazyKt.lazy(mode, new SerializerProvider(1)), null};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceProfile)) return false;
        DeviceProfile that = (DeviceProfile) other;
        if (!Intrinsics.areEqual(maxBitrate, that.maxBitrate)) return false;
        if (!Intrinsics.areEqual(maxResolution, that.maxResolution)) return false;
        if (!Intrinsics.areEqual(containers, that.containers)) return false;
        if (!Intrinsics.areEqual(videoCodecs, that.videoCodecs)) return false;
        if (!Intrinsics.areEqual(audioCodecs, that.audioCodecs)) return false;
        if (!Intrinsics.areEqual(audioPassthrough, that.audioPassthrough)) return false;
        if (!Intrinsics.areEqual(maxAudioChannels, that.maxAudioChannels)) return false;
        if (!Intrinsics.areEqual(hdr, that.hdr)) return false;
        if (!Intrinsics.areEqual(subtitleFormats, that.subtitleFormats)) return false;
        // hlsNative is compared as a primitive. Every other field goes through null-safe
        // Intrinsics.areEqual, so two nulls count as equal.
        return hlsNative == that.hlsNative;
    }

    @Override
    public final int hashCode() {
        Long bitrate = maxBitrate;
        // A null maxBitrate, maxResolution or maxAudioChannels each contributes 0 before the next
        // multiply by 31.
        int hashCode = (bitrate == null ? 0 : bitrate.hashCode()) * 31;
        String resolution = maxResolution;
        int withLists = DataStringUtils.hashStep(DataStringUtils.hashStep(DataStringUtils.hashStep(DataStringUtils.hashStep((hashCode + (resolution == null ? 0 : resolution.hashCode())) * 31, 31, containers), 31, videoCodecs), 31, audioCodecs), 31, audioPassthrough);
        Integer channels = maxAudioChannels;
        int withFormats = DataStringUtils.hashStep(DataStringUtils.hashStep((withLists + (channels != null ? channels.hashCode() : 0)) * 31, 31, hdr), 31, subtitleFormats);
        // Boolean.hashCode gives 1231 for true and 1237 for false; the result is added without a
        // final multiply.
        return Boolean.hashCode(hlsNative) + withFormats;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceProfile(maxBitrate=");
        sb.append(maxBitrate);
        sb.append(", maxResolution=");
        sb.append(maxResolution);
        sb.append(", containers=");
        sb.append(containers);
        sb.append(", videoCodecs=");
        sb.append(videoCodecs);
        sb.append(", audioCodecs=");
        sb.append(audioCodecs);
        sb.append(", audioPassthrough=");
        sb.append(audioPassthrough);
        sb.append(", maxAudioChannels=");
        sb.append(maxAudioChannels);
        sb.append(", hdr=");
        sb.append(hdr);
        sb.append(", subtitleFormats=");
        sb.append(subtitleFormats);
        sb.append(", hlsNative=");
        return ToStringHelper.appendAndClose(sb, hlsNative, ')');
    }

    /**
     * Bit n of mask marks field n as present, from maxBitrate at bit 0 to hlsNative at bit 9. 28
     * (bits 2–4) requires containers, videoCodecs and audioCodecs.
     */
    public DeviceProfile(int mask, Long maxBitrate, String maxResolution, List containers, List videoCodecs, List audioCodecs, List audioPassthrough, Integer maxAudioChannels, List hdr, List subtitleFormats, boolean hlsNative) {
        // Example: mask 28 keeps only the three lists, nulls maxBitrate, maxResolution and
        // maxAudioChannels, empties the optional lists and sets hlsNative to false. Mask 12 lacks
        // audioCodecs and is rejected.
        if (28 != (mask & 28)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 28, DeviceProfileSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above throws; it only closes the path.
            throw null;
        }
        if ((mask & 1) == 0) {
            this.maxBitrate = null;
        } else {
            this.maxBitrate = maxBitrate;
        }
        if ((mask & 2) == 0) {
            this.maxResolution = null;
        } else {
            this.maxResolution = maxResolution;
        }
        this.containers = containers;
        this.videoCodecs = videoCodecs;
        this.audioCodecs = audioCodecs;
        // Absent optional lists share EmptyList.INSTANCE. The three required lists above get no such
        // fallback.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((mask & 32) == 0) {
            this.audioPassthrough = emptyList;
        } else {
            this.audioPassthrough = audioPassthrough;
        }
        if ((mask & 64) == 0) {
            this.maxAudioChannels = null;
        } else {
            this.maxAudioChannels = maxAudioChannels;
        }
        if ((mask & 128) == 0) {
            this.hdr = emptyList;
        } else {
            this.hdr = hdr;
        }
        if ((mask & 256) == 0) {
            this.subtitleFormats = emptyList;
        } else {
            this.subtitleFormats = subtitleFormats;
        }
        if ((mask & 512) == 0) {
            this.hlsNative = false;
        } else {
            this.hlsNative = hlsNative;
        }
    }

    /**
     * Builds a profile in code with no bitrate cap and hlsNative false. No argument is
     * null-checked, so null lists are stored as given.
     */
    public DeviceProfile(String maxResolution, List containers, List videoCodecs, ArrayList audioCodecs, ArrayList audioPassthrough, Integer maxAudioChannels, List hdr, List subtitleFormats) {
        this.maxBitrate = null;
        this.maxResolution = maxResolution;
        this.containers = containers;
        this.videoCodecs = videoCodecs;
        this.audioCodecs = audioCodecs;
        this.audioPassthrough = audioPassthrough;
        this.maxAudioChannels = maxAudioChannels;
        this.hdr = hdr;
        this.subtitleFormats = subtitleFormats;
        this.hlsNative = false;
    }
}
