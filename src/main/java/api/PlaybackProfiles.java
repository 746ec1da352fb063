/*
 * Builds and memoizes a DeviceProfile describing what this device can play, from queried hardware
 * capabilities, manufacturer and model quirks, caller overrides and a fallback level. buildProfile
 * reuses a one-minute capability snapshot held in cachedProfile under lock, merges matching quirks
 * into one CapabilityOverride, and checks profileCache under a key of all these inputs before
 * computing. The decoder list and the decoder type set are each loaded once into volatile fields
 * through double-checked locking on the INSTANCE monitor. When given a context, buildProfile first
 * calls registerHdmiReceiver, which registers a CacheClearReceiver for HDMI audio plug broadcasts.
 */
package api;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.core.content.ContextCompat;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlaybackProfiles {
    /**
     * Holds the capability snapshot with its elapsedRealtime timestamp; buildProfile reads and
     * replaces it inside synchronized(lock).
     */
    public static CachedDeviceCapabilities cachedProfile;
    /**
     * Volatile so that the unsynchronized first read in getCodecs sees a fully stored list.
     */
    public static volatile List codecCache;
    public static volatile Set supportedContainers;
    public static final PlaybackProfiles INSTANCE = new PlaybackProfiles();
    /**
     * Maps a ProfileCacheKey to a built DeviceProfile; buildProfile locks the map itself around
     * each get and put.
     */
    public static final LinkedHashMap profileCache = new LinkedHashMap();
    public static final Object lock;
    /**
     * Set by the first registerHdmiReceiver call that wins compareAndSet, and cleared again if
     * registration fails.
     */
    public static final AtomicBoolean hdmiReceiverRegistered;
    public static final CopyOnWriteArraySet listeners;

    // Bit 4 of invalidationFlags resets the fallback level, bit 8 replaces the overrides with empty ones.
    public static DeviceProfile buildProfile(Context context, int fallbackLevel, ProfileOverrides overrides, int invalidationFlags) {
        PlaybackProfiles instance = INSTANCE;
        CachedDeviceCapabilities fresh = null;
        WindowManager windowManager;
        // Without a context, or when the window service is not a WindowManager, the display and
        // HDR queries receive null; if they return null, the defaults below apply.
        if (context != null) {
            Set supportedAudioFormats = DeviceCapabilities.supportedAudioFormats;
            Object systemService = context.getSystemService("window");
            windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
        } else {
            windowManager = null;
        }
        // For example, invalidationFlags 12 sets both bits, so the profile is built at level 0
        // with empty overrides whatever was passed in.
        if ((invalidationFlags & 4) != 0) {
            fallbackLevel = 0;
        }
        ProfileOverrides resolvedOverrides;
        if ((invalidationFlags & 8) != 0) {
            EmptySet emptySet = EmptySet.INSTANCE;
            resolvedOverrides = new ProfileOverrides(emptySet, emptySet);
        } else {
            resolvedOverrides = overrides;
        }
        // Level and bit depth for the h264 entry used when no other video codec remains or when
        // fallbackLevel is above 1.
        Integer defaultCodecDepth = 8;
        Integer defaultCodecLevel = 51;
        if (context != null) {
            registerHdmiReceiver(context);
        }
        // elapsedRealtime is monotonic, so changes to the wall clock cannot make the snapshot look
        // fresh or stale.
        long now = SystemClock.elapsedRealtime();
        Object lockObject = lock;
        DeviceCapabilities2 capabilities;
        // Queried capabilities are reused for one minute.
        resolve: {
            synchronized (lockObject) {
                CachedDeviceCapabilities cached = cachedProfile;
                if (cached != null) {
                    // For example, a snapshot taken at 10000 ms is reused up to 69999 ms and
                    // queried again from 70000 ms on.
                    if (now - cached.cachedAtMs >= 60000L) {
                        cached = null;
                    }
                    if (cached != null) {
                        capabilities = cached.capabilities;
                        break resolve;
                    }
                }
            }
            // The queries run outside the lock, so a slow device query does not block other
            // callers waiting on lock.
            AudioCapabilities queriedAudio = DeviceCapabilities.queryAudioCapabilities(context);
            if (queriedAudio == null) {
                // Missing results become an empty passthrough list with a null channel count, a
                // 1920x1080 display and no HDR types.
                queriedAudio = new AudioCapabilities(EmptyList.INSTANCE, null);
            }
            Pair queriedDisplay = DeviceCapabilities.queryMaxDisplaySize(windowManager);
            if (queriedDisplay == null) {
                Integer defaultWidth = 1920;
                Integer defaultHeight = 1080;
                queriedDisplay = new Pair(defaultWidth, defaultHeight);
            }
            List queriedHdr = DeviceCapabilities.queryHdrTypes(windowManager);
            List hdrTypes = queriedHdr == null ? EmptyList.INSTANCE : queriedHdr;
            capabilities = new DeviceCapabilities2(queriedAudio, queriedDisplay, hdrTypes);
            synchronized (lockObject) {
                CachedDeviceCapabilities current = cachedProfile;
                store: {
                    if (current != null) {
                        // Checked again because another thread may have stored a snapshot while
                        // this one was querying. The stored snapshot wins, so concurrent callers
                        // share identical capabilities and cache keys.
                        if (now - current.cachedAtMs < 60000L) {
                            fresh = current;
                        }
                        if (fresh != null) {
                            capabilities = fresh.capabilities;
                            break store;
                        }
                    }
                    // The new snapshot is stamped with the time read before querying, so its
                    // one-minute window starts then.
                    cachedProfile = new CachedDeviceCapabilities(capabilities, now);
                }
            }
        }
        SharedStateHolder quirksInstance = SharedStateHolder.INSTANCE;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Object quirks = SharedStateHolder.placeholder;
        ArrayList matchingQuirks = new ArrayList();
        Iterator quirkIterator = ((Iterable) quirks).iterator();
        while (quirkIterator.hasNext()) {
            Object element = quirkIterator.next();
            DeviceQuirk quirk = (DeviceQuirk) element;
            String quirkManufacturer = quirk.manufacturer;
            // A quirk with no manufacturer matches any manufacturer; names are compared ignoring
            // case.
            if (quirkManufacturer != null && !quirkManufacturer.equalsIgnoreCase(manufacturer)) {
                continue;
            }
            Iterable models = (Iterable) quirk.models;
            // A quirk must list at least one model. It matches when any listed model equals
            // Build.MODEL ignoring case, and it is added once even if several models match.
            if (models instanceof Collection && ((Collection) models).isEmpty()) {
                continue;
            }
            for (String quirkModel : (Iterable<String>) models) {
                if (StringsKt.equals(quirkModel, model, true)) {
                    matchingQuirks.add(element);
                    break;
                }
            }
        }
        CapabilityOverride mergedOverride = CapabilityOverride.DEFAULT;
        int quirkCount = matchingQuirks.size();
        int quirkIndex = 0;
        while (quirkIndex < quirkCount) {
            Object element = matchingQuirks.get(quirkIndex);
            quirkIndex++;
            CapabilityOverride override = ((DeviceQuirk) element).override;
            // Matching quirks are combined in list order. Exclusion sets are unioned, and a later
            // non-null maxResolution replaces an earlier one; for example, quirks giving 1920x1080
            // and then null keep 1920x1080.
            Set excludedVideo = SetsKt.plus(mergedOverride.excludedVideoCodecs, (Iterable) override.excludedVideoCodecs);
            Set excludedAudio = SetsKt.plus(mergedOverride.excludedAudioCodecs, (Iterable) override.excludedAudioCodecs);
            Set disabledPassthrough = SetsKt.plus(mergedOverride.disabledPassthroughCodecs, (Iterable) override.disabledPassthroughCodecs);
            String maxResolution = override.maxResolution;
            if (maxResolution == null) {
                maxResolution = mergedOverride.maxResolution;
            }
            mergedOverride = new CapabilityOverride(excludedVideo, excludedAudio, disabledPassthrough, maxResolution);
        }
        // The key holds every input the profile depends on besides the decoder list and the
        // decoder type set, which are cached separately.
        ProfileCacheKey profileCacheKey = new ProfileCacheKey(fallbackLevel, capabilities, resolvedOverrides, mergedOverride);
        LinkedHashMap cache = profileCache;
        synchronized (cache) {
            // A hit returns before any decoder or mime work; on a miss the profile is computed
            // without holding the map's lock.
            DeviceProfile cachedDeviceProfile = (DeviceProfile) cache.get(profileCacheKey);
            if (cachedDeviceProfile != null) {
                return cachedDeviceProfile;
            }
        }
        List rawVideoDecoders = instance.getCodecs();
        Set excludedCodecs = SetsKt.plus(resolvedOverrides.excludedVideoCodecs, (Iterable) mergedOverride.excludedVideoCodecs);
        List videoCodecs;
        // Above level 1 only the default h264 entry is offered; at levels 0 and 1 the decoder
        // capabilities minus excluded codecs are used.
        if (fallbackLevel > 1) {
            videoCodecs = CollectionsKt.listOf(new VideoCodecCap("h264", defaultCodecLevel, defaultCodecDepth));
        } else {
            int capacity = CollectionsKt.collectionSizeOrDefault(rawVideoDecoders, 10);
            ArrayList decoderCaps = new ArrayList(capacity);
            Iterator decoderIterator = rawVideoDecoders.iterator();
            while (decoderIterator.hasNext()) {
                decoderCaps.add(((VideoDecoderSupport) decoderIterator.next()).cap);
            }
            ArrayList allowedCaps = new ArrayList();
            int capCount = decoderCaps.size();
            int capIndex = 0;
            while (capIndex < capCount) {
                Object element = decoderCaps.get(capIndex);
                capIndex++;
                if (!excludedCodecs.contains(((VideoCodecCap) element).codec)) {
                    allowedCaps.add(element);
                }
            }
            // Falls back to the h264 entry when filtering leaves nothing, so videoCodecs is never
            // empty. For example, decoders h264 and hevc with both excluded give only the default
            // h264 entry.
            videoCodecs = allowedCaps.isEmpty() ? CollectionsKt.listOf(new VideoCodecCap("h264", defaultCodecLevel, defaultCodecDepth)) : allowedCaps;
        }
        Set excludedAudio = SetsKt.plus(resolvedOverrides.excludedAudioCodecs, (Iterable) mergedOverride.excludedAudioCodecs);
        Iterable passthrough = capabilities.audio.passthroughCodecs;
        ArrayList passthroughCodecs = new ArrayList();
        for (Object element : passthrough) {
            String codec = (String) element;
            // A passthrough codec survives only if it is neither in the combined audio exclusions
            // nor disabled for passthrough by a quirk.
            if (!excludedAudio.contains(codec) && !mergedOverride.disabledPassthroughCodecs.contains(codec)) {
                passthroughCodecs.add(element);
            }
        }
        Pair displaySize = capabilities.displaySize;
        int displayWidth = ((Number) displaySize.getFirst()).intValue();
        int displayHeight = ((Number) displaySize.getSecond()).intValue();
        String selectMaxResolution = mergedOverride.maxResolution;
        if (selectMaxResolution != null) {
            // With a quirk limit, both sizes are parsed and the smaller width and height are taken
            // separately: 3840x2160 with a limit of 2560x1440 gives 2560x1440, and 1920x1080 with
            // the same limit gives 1920x1080. If the limit cannot be parsed, the clamped size is
            // used. If the clamped size cannot be parsed, the limit string is kept as given.
            String clampedResolution = CodecUtils.clampedSize(displayWidth, displayHeight, rawVideoDecoders);
            ArrayList capParts = CodecUtils.parseResolution(clampedResolution);
            if (capParts != null) {
                ArrayList overrideParts = CodecUtils.parseResolution(selectMaxResolution);
                if (overrideParts != null) {
                    clampedResolution = Math.min(((Number) capParts.get(0)).intValue(), ((Number) overrideParts.get(0)).intValue()) + "x" + Math.min(((Number) capParts.get(1)).intValue(), ((Number) overrideParts.get(1)).intValue());
                }
                selectMaxResolution = clampedResolution;
            }
            if (selectMaxResolution == null) {
                selectMaxResolution = CodecUtils.clampedSize(displayWidth, displayHeight, rawVideoDecoders);
            }
        } else {
            selectMaxResolution = CodecUtils.clampedSize(displayWidth, displayHeight, rawVideoDecoders);
        }
        Object companion = DeviceProfile.Companion;
        // Only level 0 lists containers; any higher level sends an empty container list.
        List containers = fallbackLevel > 0 ? EmptyList.INSTANCE : CollectionsKt.listOf(new String[]{"mkv", "mp4", "m4v", "webm", "mov"});
        LinkedHashMap mimeCodecNames = CodecUtils.mimeCodecNames;
        LinkedHashMap supportedMimeCodecs = new LinkedHashMap();
        // A codec is kept when it is aac, passed through, or one of its mime types has a decoder.
        entries: for (Map.Entry entry : (Set<Map.Entry>) mimeCodecNames.entrySet()) {
            String key = (String) entry.getKey();
            List mimeTypes = (List) entry.getValue();
            if (!Intrinsics.areEqual(key, "aac") && !passthroughCodecs.contains(key)) {
                if (mimeTypes != null && mimeTypes.isEmpty()) {
                    continue;
                }
                Iterator mimeIterator = mimeTypes.iterator();
                String mimeType;
                Set containerSet;
                do {
                    if (!mimeIterator.hasNext()) {
                        continue entries;
                    }
                    mimeType = (String) mimeIterator.next();
                    PlaybackProfiles monitor = INSTANCE;
                    // The decoder type set is loaded on first need, checked twice under the
                    // INSTANCE monitor, and afterwards read through the volatile field without
                    // locking.
                    containerSet = supportedContainers;
                    if (containerSet == null) {
                        synchronized (monitor) {
                            containerSet = supportedContainers;
                            if (containerSet == null) {
                                containerSet = CodecInfoReader.getAvailableDecoderTypes();
                                supportedContainers = containerSet;
                            }
                        }
                    }
                } while (!containerSet.contains(mimeType));
            }
            supportedMimeCodecs.put(entry.getKey(), entry.getValue());
        }
        Iterable mimeKeys = (Iterable) supportedMimeCodecs.keySet();
        ArrayList audioCodecs = new ArrayList();
        for (Object element : mimeKeys) {
            String name = (String) element;
            // aac is never dropped, even when excluded; every other codec listed in the audio
            // exclusions is removed.
            if (!Intrinsics.areEqual(name, "aac") && excludedAudio.contains(name)) {
                continue;
            }
            audioCodecs.add(element);
        }
        Integer maxChannels = capabilities.audio.maxChannels;
        Object hdr = capabilities.hdr;
        // Level 0 allows vtt, srt, ass and pgs subtitles; any higher level allows only vtt.
        List subtitleFormats = fallbackLevel == 0 ? CollectionsKt.listOf(new String[]{"vtt", "srt", "ass", "pgs"}) : CollectionsKt.listOf("vtt");
        DeviceProfile computedProfile = new DeviceProfile(selectMaxResolution, containers, videoCodecs, audioCodecs, passthroughCodecs, maxChannels, (List) hdr, subtitleFormats);
        LinkedHashMap storeCache = profileCache;
        DeviceProfile deviceProfile;
        synchronized (storeCache) {
            // If another thread stored a profile for the same key first, that profile is returned
            // and this result is discarded, so callers with equal keys get the same instance.
            Object existing = storeCache.get(profileCacheKey);
            if (existing == null) {
                storeCache.put(profileCacheKey, computedProfile);
                existing = computedProfile;
            }
            deviceProfile = (DeviceProfile) existing;
        }
        return deviceProfile;
    }

    public static void registerHdmiReceiver(Context context) {
        AtomicBoolean registered = hdmiReceiverRegistered;
        // Only the caller that flips the flag from false to true attempts registration; every
        // other caller returns at once.
        if (registered.compareAndSet(false, true)) {
            CacheClearReceiver receiver = new CacheClearReceiver();
            Object result;
            try {
                // The application context is used so the receiver is not tied to the lifetime of
                // the caller's context.
                Context applicationContext = context.getApplicationContext();
                IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                int sdkInt = Build.VERSION.SDK_INT;
                // The receiver is registered as not exported; below API 33 ContextCompat passes the
                // app's own receiver permission instead, and all branches are the same call.
                result = sdkInt >= 33 ? ContextCompat.registerReceiver(applicationContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                        : sdkInt >= 26
                        ? ContextCompat.registerReceiver(applicationContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                        : ContextCompat.registerReceiver(applicationContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A failed registration may be retried on the next call.
            if (result instanceof Result.Failure) {
                registered.set(false);
            }
        }
    }

    public final List getCodecs() {
        List list = codecCache;
        if (list != null) {
            return list;
        }
        List decoders;
        // Double-checked so the decoder list is read once even when first calls run concurrently.
        // When called on INSTANCE, this monitor is also the one guarding supportedContainers.
        synchronized (this) {
            decoders = codecCache;
            if (decoders == null) {
                decoders = CodecUtils.filterDecoders(CodecInfoReader.readVideoCodecs());
                codecCache = decoders;
            }
        }
        return decoders;
    }

    static {
        // lock guards cachedProfile inside buildProfile.
        lock = new Object();
        hdmiReceiverRegistered = new AtomicBoolean(false);
        listeners = new CopyOnWriteArraySet();
    }
}
