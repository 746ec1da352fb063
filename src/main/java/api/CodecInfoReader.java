/*
 * Queries the Android media codec list and reduces it to facts about the available decoders.
 * readCodecInfos is the only place the platform list is read, and it turns any failure into an
 * empty list, so both other methods then return empty results instead of throwing.
 * getAvailableDecoderTypes checks the type names configured in CodecUtils.mimeCodecNames against
 * the types the platform decoders advertise, and falls back to FFmpeg support for the rest.
 * readVideoCodecs maps each decoder's advertised types to codec names and keeps only those in
 * supportedVideoTypes. For each kept pair it builds a VideoDecoderCandidate, taking level, bit
 * depth and maximum size from the codec capabilities and the CodecLevelTable tables.
 */
package api;

import kotlin.collections.EmptyList;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Range;

import androidx.media3.decoder.ffmpeg.FfmpegLibrary;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class CodecInfoReader {
    /**
     * Codec names that readVideoCodecs accepts; they are matched exactly against the result of
     * CodecUtils.codecForMime, so case must agree.
     */
    public static final Set supportedVideoTypes = SetsKt.setOf(new String[]{"h264", "hevc", "av1", "vp9"});

    /**
     * Returns every codec in the list, encoders included. Any Throwable from building or reading
     * the list is caught and turned into a failure marker.
     */
    public static List readCodecInfos() {
        Object result;
        try {
            // 0 selects the regular (non-tunneled, non-secure) codec list
            MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
            Intrinsics.checkNotNullExpressionValue(codecInfos, "getCodecInfos(...)");
            result = ArraysKt.asList(codecInfos);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // The failure marker becomes an empty list, so callers never see the exception.
        return (List) (result instanceof Result.Failure ? EmptyList.INSTANCE : result);
    }

    /**
     * Returns the candidate names from CodecUtils.mimeCodecNames that some decoder can handle,
     * keeping each candidate's own spelling. Platform matching ignores case: a candidate written
     * with capitals is kept when a decoder advertises its lower-case form.
     */
    public static Set getAvailableDecoderTypes() {
        List codecInfos = readCodecInfos();
        ArrayList decoders = new ArrayList();
        for (Object info : codecInfos) {
            // Encoders are dropped; only decoders count toward supported types.
            if (!((MediaCodecInfo) info).isEncoder()) {
                decoders.add(info);
            }
        }
        ArrayList platformTypes = new ArrayList();
        for (Object decoder : decoders) {
            String[] supportedTypes = ((MediaCodecInfo) decoder).getSupportedTypes();
            Intrinsics.checkNotNullExpressionValue(supportedTypes, "getSupportedTypes(...)");
            ArrayList lowerCaseTypes = new ArrayList(supportedTypes.length);
            for (String type : supportedTypes) {
                String strLowerCase = type.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");
                lowerCaseTypes.add(strLowerCase);
            }
            CollectionsKt.addAll(platformTypes, lowerCaseTypes);
        }
        // Lower-cased types of all decoders; a type advertised by several decoders appears once.
        Set platformTypeSet = CollectionsKt.toSet(platformTypes);
        Iterable iterable = (Iterable) CodecUtils.mimeCodecNames.values();
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList arrayList = new ArrayList();
        // Flattens every value collection into one list. A name listed under several keys appears
        // more than once here and is merged by the final toSet.
        for (Iterable iterable2 : (Iterable<Iterable>) iterable) {
            CollectionsKt.addAll(arrayList, iterable2);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object candidate : arrayList) {
            String str = (String) candidate;
            String strLowerCase = str.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");
            // Types the platform cannot decode are kept only when FFmpeg supports them
            if (!platformTypeSet.contains(strLowerCase)) {
                Object supported;
                try {
                    // Consulted only for names no platform decoder advertises. If the check
                    // throws, the name is treated as unsupported and dropped.
                    supported = FfmpegLibrary.supportsFormat(str);
                } catch (Throwable e) {
                    supported = ResultKt.createFailure(e);
                }
                if (supported instanceof Result.Failure) {
                    supported = Boolean.FALSE;
                }
                if (!(Boolean) supported) {
                    continue;
                }
            }
            arrayList2.add(candidate);
        }
        // Removes duplicates.
        return CollectionsKt.toSet(arrayList2);
    }

    /**
     * Returns one VideoDecoderCandidate for each pair of decoder and advertised type whose codec
     * name is in supportedVideoTypes. A decoder advertising two such types contributes two
     * entries, and an empty codec list yields an empty result.
     */
    public static ArrayList readVideoCodecs() {
        List codecInfos = readCodecInfos();
        ArrayList decoders = new ArrayList();
        for (Object info : codecInfos) {
            if (!((MediaCodecInfo) info).isEncoder()) {
                decoders.add(info);
            }
        }
        ArrayList arrayList = new ArrayList();
        for (Object decoder : decoders) {
            MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) decoder;
            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
            Intrinsics.checkNotNullExpressionValue(supportedTypes, "getSupportedTypes(...)");
            ArrayList arrayList2 = new ArrayList();
            for (String str : supportedTypes) {
                // A type with no codec mapping (null) is skipped, and so is a codec name outside
                // supportedVideoTypes.
                String codec = CodecUtils.codecForMime(str);
                VideoDecoderCandidate candidate;
                if (codec != null) {
                    if (!supportedVideoTypes.contains(codec)) {
                        codec = null;
                    }
                    if (codec != null) {
                        Object capabilitiesForType;
                        try {
                            // If the capabilities lookup throws, the capabilities are treated as
                            // absent. Every value derived from them then falls back: no level,
                            // 8-bit, and 1920 by 1080.
                            capabilitiesForType = mediaCodecInfo.getCapabilitiesForType(str);
                        } catch (Throwable e) {
                            capabilitiesForType = ResultKt.createFailure(e);
                        }
                        if (capabilitiesForType instanceof Result.Failure) {
                            capabilitiesForType = null;
                        }
                        MediaCodecInfo.CodecCapabilities codecCapabilities = (MediaCodecInfo.CodecCapabilities) capabilitiesForType;
                        MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities != null ? codecCapabilities.getVideoCapabilities() : null;
                        String name = mediaCodecInfo.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        // isSoftwareOnly exists only from API 29; on older systems the flag is
                        // false and the method is never called.
                        boolean softwareOnly = Build.VERSION.SDK_INT >= 29 && mediaCodecInfo.isSoftwareOnly();
                        // Maps the platform's level constants to this codec's Integer levels; a
                        // codec without an entry gets a null level.
                        Map map = (Map) ((Map) CodecLevelTable.lazyLimits.getValue()).get(codec);
                        Integer level;
                        if (map != null) {
                            MediaCodecInfo.CodecProfileLevel[] codecProfileLevelArr = codecCapabilities != null ? codecCapabilities.profileLevels : null;
                            if (codecProfileLevelArr == null) {
                                codecProfileLevelArr = new MediaCodecInfo.CodecProfileLevel[0];
                            }
                            ArrayList arrayList3 = new ArrayList();
                            int length = codecProfileLevelArr.length;
                            for (int i = 0; i < length; i++) {
                                // The level comes from the first profile-level pair whose constant
                                // has an entry, in the order the capabilities list them, not the
                                // highest one. For example, listed levels A then B, both mapped,
                                // give A's value.
                                Integer num = (Integer) map.get(codecProfileLevelArr[i].level);
                                if (num != null) {
                                    arrayList3.add(num);
                                }
                            }
                            level = (Integer) CollectionsKt.firstOrNull(arrayList3);
                        } else {
                            level = null;
                        }
                        // A codec with no profile set gets the empty set, so its bit depth stays
                        // 8.
                        Set set = (Set) ((Map) CodecLevelTable.codecProfiles).get(codec);
                        if (set == null) {
                            set = EmptySet.INSTANCE;
                        }
                        MediaCodecInfo.CodecProfileLevel[] codecProfileLevelArr2 = codecCapabilities != null ? codecCapabilities.profileLevels : null;
                        if (codecProfileLevelArr2 == null) {
                            codecProfileLevelArr2 = new MediaCodecInfo.CodecProfileLevel[0];
                        }
                        // 10-bit when any advertised profile is in the codec's 10-bit profile set
                        int bitDepth = 8;
                        int length2 = codecProfileLevelArr2.length;
                        for (int i2 = 0; i2 < length2; i2++) {
                            if (set.contains(codecProfileLevelArr2[i2].profile)) {
                                bitDepth = 10;
                                break;
                            }
                        }
                        Range<Integer> supportedWidths;
                        Integer upper;
                        int maxWidth;
                        // The width falls back to 1920 when there are no video capabilities or the
                        // range has no upper bound.
                        if (videoCapabilities != null
                                && (supportedWidths = videoCapabilities.getSupportedWidths()) != null
                                && (upper = supportedWidths.getUpper()) != null) {
                            maxWidth = upper;
                        } else {
                            maxWidth = 1920;
                        }
                        Range<Integer> supportedHeights;
                        Integer upper2;
                        int maxHeight;
                        // The height falls back to 1080 under the same conditions as the width.
                        if (videoCapabilities != null
                                && (supportedHeights = videoCapabilities.getSupportedHeights()) != null
                                && (upper2 = supportedHeights.getUpper()) != null) {
                            maxHeight = upper2;
                        } else {
                            maxHeight = 1080;
                        }
                        candidate = new VideoDecoderCandidate(name, codec, softwareOnly, level, bitDepth, maxWidth, maxHeight);
                    } else {
                        candidate = null;
                    }
                } else {
                    candidate = null;
                }
                if (candidate != null) {
                    arrayList2.add(candidate);
                }
            }
            // Flattens the candidates of each decoder into one list, in decoder order.
            CollectionsKt.addAll(arrayList, arrayList2);
        }
        return arrayList;
    }
}
