/*
 * Wraps MainActivity.runPendingUpdate as a Runnable. The stored which value is switched on, but
 * case 0 and the default branch make the same call, so every value runs the pending update.
 */
package app.media.misc;

import org.daldano.androidtv.ui.browsing.MainActivity;

/** Runnable that calls back into {@link MainActivity}. */
public final class MainActivityRunnable implements Runnable {
    public final int which;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.which = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.which;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                int marker = MainActivity.initMarker;
                mainActivity.runPendingUpdate();
                break;
            }
            default: {
                int marker = MainActivity.initMarker;
                mainActivity.runPendingUpdate();
                break;
            }
        }
    }
}
