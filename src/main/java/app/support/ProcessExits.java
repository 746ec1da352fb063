package app.support;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

/** The platform's record of this package's recent process exits (API 30 and above). */
public final class ProcessExits {
    private ProcessExits() {
    }

    /** All recorded exits of the package, newest first: pid 0 means any, max 0 means all kept. */
    public static List<ApplicationExitInfo> getHistoricalExitInfo(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
