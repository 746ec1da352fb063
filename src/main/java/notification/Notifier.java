package notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.media.detail.PreferenceDecoder;

import kotlin.jvm.functions.Function0;

/**
 * Shows short notices to the user (on the main thread), with the preferences that decide which
 * notices are due.
 */
public final class Notifier {
    public final Context context;
    public final PreferenceDecoder preferences;

    public Notifier(Context context, PreferenceDecoder preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Shows message; onShown, when given, runs once the notice is on screen (for example to mark
     * it as seen). flags are the call's options (2: with onShown, 4: without), kept for callers.
     */
    public static void show(Notifier notifier, String message, Function0 onShown, int flags) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(notifier.context, message, Toast.LENGTH_LONG).show();
            if (onShown != null) {
                onShown.invoke();
            }
        });
    }
}
