package api;

import O4.Failure;
import O4.Pair;
import O4.a_2;
import P4.F_2;
import P4.m;
import P4.n_2;
import P4.s_2;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.Display;
import android.view.WindowManager;
import d2.N_2;
import d2.c_2;
import d2.o_2;
import d2.p_2;
import n2.b_2;
import n5.k_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static probes of the running device. Each query returns null when its context or window manager
 * is null.
 */
public abstract class DeviceCapabilities {
    /**
     * Only these codec names are probed for passthrough. Other entries of
     * DeviceCodecs.mimeCodecNames are ignored.
     */
    public static final Set supportedAudioFormats = F_2.w(new String[]{"ac3", "eac3", "truehd", "dts"});

    /**
     * Returns null when context is null or the probe object cannot be created. An exception thrown
     * while building the probe is caught, not rethrown.
     */
    public static final AudioCapabilities queryAudioCapabilities(Context context) {
        b_2 probe = null;
        if (context != null) {
            Object probeResult;
            try {
                probeResult = b_2.c(context, c_2.h, null);
            } catch (Throwable th) {
                probeResult = a_2.b(th);
            }
            if (!(probeResult instanceof Failure)) {
                probe = (b_2) probeResult;
            }

            if (probe != null) {
                LinkedHashMap mimeCodecNames = DeviceCodecs.mimeCodecNames;
                // LinkedHashMap keeps the order of mimeCodecNames, so the returned format list
                // follows that order.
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
                    // An empty codec list marks the format unsupported without probing.
                    if (!(codecs != null && codecs.isEmpty())) {
                        for (Object codecObj : (List) entry.getValue()) {
                            String codec = (String) codecObj;
                            o_2 builder = new o_2();
                            builder.m = N_2.m(codec);
                            builder.E = 6;
                            builder.F = 48000;
                            p_2 format = new p_2(builder);
                            Object result;
                            try {
                                result = probe.d(format, c_2.h) != null;
                            } catch (Throwable th) {
                                result = a_2.b(th);
                            }
                            // A probe that throws counts as unsupported for that codec, and the
                            // next codec is still tried.
                            if (result instanceof Failure) {
                                result = Boolean.FALSE;
                            }
                            if ((Boolean) result) {
                                isSupported = true;
                                break;
                            }
                        }
                    }
                    if (isSupported) {
                        supportedFormats.put(entry.getKey(), entry.getValue());
                    }
                }

                List supportedFormatKeys = n_2.Q0((Iterable) supportedFormats.keySet());
                Object audioManagerObj = context.getSystemService("audio");
                AudioManager audioManager = audioManagerObj instanceof AudioManager ? (AudioManager) audioManagerObj : null;

                Object maxChannelsResult;
                try {
                    // Flag 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are read.
                    // A missing audio manager gives an empty array.
                    AudioDeviceInfo[] devices = audioManager != null ? audioManager.getDevices(2) : null;
                    if (devices == null) devices = new AudioDeviceInfo[0];

                    ArrayList channelCounts = new ArrayList();
                    for (AudioDeviceInfo device : devices) {
                        int[] deviceChannels = device.getChannelCounts();
                        s_2.l0(channelCounts, m.V(deviceChannels));
                    }

                    // Channel counts of 0 or less are dropped before F0 is applied. If anything in
                    // this block throws, maxChannels is null, but the format list is still
                    // returned.
                    ArrayList positiveChannels = new ArrayList();
                    for (Object countObj : channelCounts) {
                        Number countNum = (Number) countObj;
                        if (countNum.intValue() > 0) {
                            positiveChannels.add(countObj);
                        }
                    }
                    maxChannelsResult = (Integer) n_2.F0(positiveChannels);
                } catch (Throwable th) {
                    maxChannelsResult = a_2.b(th);
                }

                Integer maxChannels = (Integer) (maxChannelsResult instanceof Failure ? null : maxChannelsResult);
                return new AudioCapabilities(supportedFormatKeys, maxChannels);
            }
        }
        return null;
    }

    /**
     * Takes the largest physical width and the largest physical height over all supported modes
     * separately, so the two may come from different modes. For example, modes 3840x2160 and
     * 4096x1716 give (4096, 2160). Returns null if either maximum is 0 or less.
     */
    public static final Pair queryMaxDisplaySize(WindowManager windowManager) {
        Display display;
        if (windowManager != null && (display = windowManager.getDefaultDisplay()) != null) {
            Display.Mode[] currentModes = display.getSupportedModes();
            Display.Mode[] fallbackModes;
            if (currentModes != null) {
                // An empty or null mode list falls back to the current mode alone.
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
                Integer widthMax = first != null ? first.getPhysicalWidth() : 0;
                for (int i = 1; i <= fallbackModes.length - 1; ++i) {
                    Display.Mode mode = fallbackModes[i];
                    // A null mode counts as 0, so it never raises a positive maximum.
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

    public static final ArrayList queryHdrTypes(WindowManager windowManager) {
        Display display;
        if (windowManager != null && (display = windowManager.getDefaultDisplay()) != null) {
            int[] hdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
            Iterable hdrTypeIterable = m.V(hdrTypes);

            ArrayList result = new ArrayList();
            for (Object hdrTypeObj : hdrTypeIterable) {
                Number hdrType = (Number) hdrTypeObj;
                String hdrName = null;
                // Only HDR types 2, 3 and 4 get names. Other values are dropped, so the returned
                // list may be empty.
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
     * Removes ISO control characters, then applies B0, then A0 with maxLength, then B0 again. Tabs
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
        String str2 = k_2.B0(str1).toString();
        if (str2 == null) return null;
        String str3 = k_2.B0(k_2.A0(str2, maxLength)).toString();
        return str3 == null || str3.length() <= 0 ? null : str3;
    }
}
