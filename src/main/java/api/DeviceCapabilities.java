/*
 * Static probes that read the running Android device's capabilities: which compressed audio
 * formats it can pass through, its largest output channel count, its largest display size and its
 * HDR types, plus a text-cleaning helper. Each probe takes a Context or WindowManager and returns
 * null when that argument or the display is missing. Otherwise it builds its answer from platform
 * and media3 queries. The audio probe uses supportedAudioFormats as a filter over
 * CodecUtils.mimeCodecNames. Exceptions from the media3 probing and the channel scan are caught
 * and turned into a missing value rather than propagated.
 */
package api;

import kotlin.Result;
import kotlin.Pair;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.Display;
import android.view.WindowManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DeviceCapabilities {
    /**
     * Only these codec names are probed for passthrough. Other entries of
     * CodecUtils.mimeCodecNames are ignored.
     */
    public static final Set supportedAudioFormats = SetsKt.setOf(new String[]{"ac3", "eac3", "truehd", "dts"});

    /**
     * Returns null when context is null or media3 cannot build its capability probe. Otherwise it
     * returns the passthrough-capable format keys in mimeCodecNames order, together with the
     * highest positive output channel count, or a null count when none is found.
     */
    public static final AudioCapabilities queryAudioCapabilities(Context context) {
        androidx.media3.exoplayer.audio.AudioCapabilities probe = null;
        if (context != null) {
            Object probeResult;
            try {
                probeResult = androidx.media3.exoplayer.audio.AudioCapabilities.getCapabilities(context, AudioAttributes.DEFAULT, null);
            } catch (Throwable th) {
                // A throw here becomes a Result failure, which leaves probe null so the method
                // falls through to return null.
                probeResult = ResultKt.createFailure(th);
            }
            if (!(probeResult instanceof Result.Failure)) {
                probe = (androidx.media3.exoplayer.audio.AudioCapabilities) probeResult;
            }

            if (probe != null) {
                // Filtering into a LinkedHashMap keeps the iteration order of mimeCodecNames, and
                // that order fixes the order of the returned format list.
                LinkedHashMap mimeCodecNames = CodecUtils.mimeCodecNames;
                Map filteredMimeCodecNames = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) mimeCodecNames.entrySet()) {
                    if (supportedAudioFormats.contains((String) entry.getKey())) {
                        filteredMimeCodecNames.put(entry.getKey(), entry.getValue());
                    }
                }

                // Keep the formats for which at least one codec can be passed through at 6 channels, 48 kHz
                Map supportedFormats = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) filteredMimeCodecNames.entrySet()) {
                    List codecs = (List) entry.getValue();
                    boolean isSupported = false;
                    // A format whose codec list is empty is never probed, so it is left out of the
                    // result.
                    if (!(codecs != null && codecs.isEmpty())) {
                        for (Object codecObj : (List) entry.getValue()) {
                            String codec = (String) codecObj;
                            Format.Builder builder = new Format.Builder();
                            builder.setSampleMimeType(codec);
                            // Every codec is probed with the same format of 6 channels at 48000
                            // Hz, so a format is judged only at this channel count and sample
                            // rate.
                            builder.setChannelCount(6);
                            builder.setSampleRate(48000);
                            Format format = builder.build();
                            Object result;
                            try {
                                // A codec counts as supported when media3 finds an encoding and
                                // channel configuration for passthrough; an exception from the
                                // probe counts as unsupported instead of aborting the scan.
                                result = probe.getEncodingAndChannelConfigForPassthrough(format, AudioAttributes.DEFAULT) != null;
                            } catch (Throwable th) {
                                result = ResultKt.createFailure(th);
                            }
                            if (result instanceof Result.Failure) {
                                result = Boolean.FALSE;
                            }
                            if ((Boolean) result) {
                                isSupported = true;
                                // One working codec is enough to keep the format, so the remaining
                                // codecs of that format are not probed.
                                break;
                            }
                        }
                    }
                    if (isSupported) {
                        supportedFormats.put(entry.getKey(), entry.getValue());
                    }
                }

                List supportedFormatKeys = CollectionsKt.toList((Iterable) supportedFormats.keySet());
                Object audioManagerObj = context.getSystemService("audio");
                // If the service is missing or is not an AudioManager, devices becomes an empty
                // array below, so maxChannels ends up null.
                AudioManager audioManager = audioManagerObj instanceof AudioManager ? (AudioManager) audioManagerObj : null;

                Object maxChannelsResult;
                try {
                    AudioDeviceInfo[] devices = audioManager != null ? audioManager.getDevices(2) : null;
                    if (devices == null) devices = new AudioDeviceInfo[0];

                    ArrayList channelCounts = new ArrayList();
                    // Channel counts from all devices are pooled into one list, so the result is
                    // the largest count on any single device, not a sum.
                    for (AudioDeviceInfo device : devices) {
                        int[] deviceChannels = device.getChannelCounts();
                        CollectionsKt.addAll(channelCounts, ArraysKt.asIterable(deviceChannels));
                    }

                    // Channel counts of 0 or less are dropped before maxOrNull is applied. If anything in
                    // this block throws, maxChannels is null, but the format list is still
                    // returned.
                    ArrayList positiveChannels = new ArrayList();
                    for (Object countObj : channelCounts) {
                        Number countNum = (Number) countObj;
                        if (countNum.intValue() > 0) {
                            positiveChannels.add(countObj);
                        }
                    }
                    // For example, devices reporting [2, 0] and [6, 8] give the pool [2, 0, 6, 8],
                    // the positives [2, 6, 8] and a maximum of 8; with no positive counts the
                    // result is null.
                    maxChannelsResult = (Integer) CollectionsKt.maxOrNull((Iterable<Integer>) positiveChannels);
                } catch (Throwable th) {
                    maxChannelsResult = ResultKt.createFailure(th);
                }

                Integer maxChannels = (Integer) (maxChannelsResult instanceof Result.Failure ? null : maxChannelsResult);
                return new AudioCapabilities(supportedFormatKeys, maxChannels);
            }
        }
        return null;
    }

    /**
     * Returns a Pair of the largest physical width and the largest physical height across the
     * display's supported modes. Returns null when the window manager or display is missing, or
     * when either maximum is not positive.
     */
    public static final Pair queryMaxDisplaySize(WindowManager windowManager) {
        Display display;
        if (windowManager != null && (display = windowManager.getDefaultDisplay()) != null) {
            Display.Mode[] currentModes = display.getSupportedModes();
            Display.Mode[] fallbackModes;
            if (currentModes != null) {
                // An empty mode array falls back to the single current mode, as a null one does,
                // so the mode array below always has at least one entry.
                fallbackModes = currentModes.length == 0 ? null : currentModes;

                if (fallbackModes == null) {
                    fallbackModes = new Display.Mode[]{display.getMode()};
                }
            } else {
                fallbackModes = new Display.Mode[]{display.getMode()};
            }

            Integer width;
            Integer height;
            if (fallbackModes.length == 0) {
                width = null;
            } else {
                Display.Mode first = fallbackModes[0];
                // A null mode counts as 0, so it never beats a real mode; if every entry is null
                // the result is null.
                Integer widthMax = first != null ? first.getPhysicalWidth() : 0;
                for (int i = 1; i <= fallbackModes.length - 1; ++i) {
                    Display.Mode mode = fallbackModes[i];
                    Integer candidate = mode != null ? mode.getPhysicalWidth() : 0;
                    if (widthMax.compareTo(candidate) < 0) widthMax = candidate;
                }
                width = widthMax;
            }

            if (width != null) {
                Integer validWidth = width.intValue() <= 0 ? null : width;
                if (validWidth != null) {
                    if (fallbackModes.length == 0) {
                        height = null;
                    } else {
                        // Height is maximised separately from width, so the pair need not match
                        // any one mode: modes 3840x1080 and 1920x1200 give (3840, 1200).
                        Display.Mode first = fallbackModes[0];
                        Integer heightMax = first != null ? first.getPhysicalHeight() : 0;
                        for (int i = 1; i <= fallbackModes.length - 1; ++i) {
                            Display.Mode mode = fallbackModes[i];
                            Integer candidate = mode != null ? mode.getPhysicalHeight() : 0;
                            if (heightMax.compareTo(candidate) < 0) heightMax = candidate;
                        }
                        height = heightMax;
                    }

                    if (height != null) {
                        Integer validHeight = height.intValue() <= 0 ? null : height;
                        return validHeight != null ? new Pair(validWidth, validHeight) : null;
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Maps each HDR type the default display reports to a name: 2 to hdr10, 3 to hlg and 4 to
     * hdr10plus; any other value is skipped. The platform array's order and duplicates are kept.
     * Returns null when the window manager or display is missing, and an empty list when no type
     * maps.
     */
    public static final ArrayList queryHdrTypes(WindowManager windowManager) {
        Display display;
        if (windowManager != null && (display = windowManager.getDefaultDisplay()) != null) {
            int[] hdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
            Iterable hdrTypeIterable = ArraysKt.asIterable(hdrTypes);

            ArrayList result = new ArrayList();
            for (Object hdrTypeObj : hdrTypeIterable) {
                Number hdrType = (Number) hdrTypeObj;
                String hdrName = null;
                switch (hdrType.intValue()) {
                    case 2:
                        hdrName = "hdr10";
                        break;
                    case 3:
                        hdrName = "hlg";
                        break;
                    case 4:
                        hdrName = "hdr10plus";
                        break;
                }
                if (hdrName != null) {
                    result.add(hdrName);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Removes ISO control characters, then applies trim, then take with maxLength, then trim again. Tabs
     * and newlines are removed rather than replaced, so "a\tb" becomes "ab". Returns null for null
     * input or when nothing remains.
     */
    public static final String sanitizeString(String input, int maxLength) {
        if (input == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); ++i) {
            char ch = input.charAt(i);
            if (!Character.isISOControl(ch)) sb.append(ch);
        }
        String str1 = sb.toString();
        if (str1 == null) return null;
        String str2 = StringsKt.trim(str1).toString();
        if (str2 == null) return null;
        // The length limit is applied after the first trim, so leading blanks do not use it up,
        // and the second trim removes blanks exposed by the cut. For example, "  ab cd" with
        // maxLength 3 trims to "ab cd", takes "ab " and returns "ab".
        String str3 = StringsKt.trim(StringsKt.take(str2, maxLength)).toString();
        // An empty result becomes null, for example from input made only of blanks and control
        // characters, or from a maxLength of 0.
        return str3 == null || str3.length() <= 0 ? null : str3;
    }
}
