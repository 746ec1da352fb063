/*
 * Provides two independent helpers. withPlaybackStats copies collected PlaybackMetrics into a new
 * PlaybackOutcome, and getNetworkTransport classifies the active network as ethernet, wifi or
 * other.
 */
package app.quicksilver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import api.PlaybackOutcome;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/** Helpers for playback reports and the current network type. */
public abstract class NetworkUtils {
    /**
     * Accepts 1 to 128 letters, digits, underscores, dots or hyphens; e.g.
     * "c2.android.avc.decoder" passes, while a name containing a space or longer than 128
     * characters does not.
     */
    public static final Regex SAFE_ID_PATTERN = new Regex("^[A-Za-z0-9_.-]{1,128}$");

    public static final PlaybackOutcome withPlaybackStats(PlaybackOutcome playbackOutcome, PlaybackMetrics playbackMetrics) {
        Long l = playbackMetrics.startupMs;
        Long l2 = playbackMetrics.rebufferCount;
        Long l3 = playbackMetrics.rebufferMs;
        Long l4 = playbackMetrics.droppedFrames;
        String str = playbackMetrics.decoderName;
        // The decoder name is forwarded only when it matches SAFE_ID_PATTERN and becomes null
        // otherwise; every other metric is copied as collected, nulls included.
        return PlaybackOutcome.copy(playbackOutcome, null, null, null, l, l2, l3, l4, (str == null || !SAFE_ID_PATTERN.matches(str)) ? null : str, playbackMetrics.hardwareDecoder, playbackMetrics.throughputKbps, playbackMetrics.watchedMs, 3409919);
    }

    public static final String getNetworkTransport(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null) {
            Object result;
            try {
                // Any exception from the lookup is caught and turned into null below, so the
                // method returns null rather than throwing.
                result = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            if (result instanceof Result.Failure) {
                result = null;
            }
            NetworkCapabilities networkCapabilities = (NetworkCapabilities) result;
            if (networkCapabilities != null) {
                // Ethernet (transport 3) is tested before Wi-Fi (transport 1), so a network
                // reporting both is "ethernet"; cellular and any other transport give "other".
                return networkCapabilities.hasTransport(3) ? "ethernet" : networkCapabilities.hasTransport(1) ? "wifi" : "other";
            }
        }
        // Reached when the ConnectivityManager service is unavailable or no capabilities could be
        // read.
        return null;
    }
}
