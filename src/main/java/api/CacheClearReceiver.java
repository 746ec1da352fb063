/*
 * Clears cached playback profile state when a broadcast arrives, then tells registered listeners.
 * The single cached profile is nulled under PlaybackProfiles.lock, and the keyed profile cache is
 * emptied under that map's own monitor. Listeners are called only after both steps, and outside
 * either lock.
 */
package api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CacheClearReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Object obj = PlaybackProfiles.lock;
        synchronized (obj) {
            PlaybackProfiles.cachedProfile = null;
        }
        LinkedHashMap linkedHashMap = PlaybackProfiles.profileCache;
        synchronized (linkedHashMap) {
            linkedHashMap.clear();
        }
        // The copy-on-write set is walked over a snapshot, so listeners that register or
        // unregister during the loop do not disturb it.
        for (Function0 listener : (CopyOnWriteArraySet<Function0>) PlaybackProfiles.listeners) {
            try {
                listener.invoke();
            } catch (Throwable th) {
                // A failing listener must not stop the remaining ones.
                ResultKt.createFailure(th);
            }
        }
    }
}
