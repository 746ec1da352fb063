/*
 * Works out whether a named decoder runs in hardware and keeps the answer in a shared concurrent
 * map, so repeated lookups of the same name skip the platform codec scan. On a cache miss,
 * isCodecSupported scans the codec list on API 29 and above. It falls back to the name-prefix test
 * when the scan throws or finds no exact name match, then stores the result with putIfAbsent.
 */
package app.quicksilver;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells whether a decoder is hardware accelerated, cached per codec name.
 *
 * - On API 29+ the platform `MediaCodecInfo.isHardwareAccelerated` is asked.
 * - Otherwise, or when the codec is not listed, any name that does not start
 *   with `OMX.google.` or `c2.android.` is treated as hardware.
 */
public abstract class CodecSupport {
    /**
     * Shared by every caller of isCodecSupported and keyed by the exact codec name string, with
     * Boolean results as values.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final boolean isCodecSupported(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        ConcurrentHashMap concurrentHashMap = cache;
        Object obj = concurrentHashMap.get(str);
        if (obj == null) {
            boolean hardware;
            if (Build.VERSION.SDK_INT >= 29) {
                Object probe;
                try {
                    MediaCodecInfo match = null;
                    // Kind 1 is MediaCodecList.ALL_CODECS, so the scan also covers codecs that are
                    // not in the regular list.
                    for (MediaCodecInfo mediaCodecInfo : new MediaCodecList(1).getCodecInfos()) {
                        if (Intrinsics.areEqual(mediaCodecInfo.getName(), str)) {
                            match = mediaCodecInfo;
                            break;
                        }
                    }
                    probe = match != null ? Boolean.valueOf(match.isHardwareAccelerated()) : null;
                } catch (Throwable th) {
                    // Any throwable from building or walking the codec list becomes a failure
                    // marker, which the next line turns into null, so the prefix test is used
                    // instead of the error escaping.
                    probe = ResultKt.createFailure(th);
                }
                Boolean accelerated = (Boolean) (probe instanceof Result.Failure ? null : probe);
                if (accelerated != null) {
                    hardware = accelerated.booleanValue();
                } else {
                    // The prefix match ignores case, e.g. "OMX.Google.h264.decoder" counts as
                    // software while "OMX.qcom.video.decoder.avc" counts as hardware.
                    hardware = !StringsKt.startsWith(str, "OMX.google.", true) && !StringsKt.startsWith(str, "c2.android.", true);
                }
            } else {
                hardware = !StringsKt.startsWith(str, "OMX.google.", true) && !StringsKt.startsWith(str, "c2.android.", true);
            }
            obj = Boolean.valueOf(hardware);
            // If another thread stored a value for the same name first, that value is returned
            // instead, so every caller sees one answer per name.
            Object putIfAbsent = concurrentHashMap.putIfAbsent(str, obj);
            if (putIfAbsent != null) {
                obj = putIfAbsent;
            }
        }
        return ((Boolean) obj).booleanValue();
    }
}
