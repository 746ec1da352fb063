/*
 * Listens to activity lifecycle callbacks and writes breadcrumbs to EventLog. Each resumed
 * activity records a Screen event with its simple class name. A running count of started
 * activities becomes foreground and background AppState events. The shared FragmentTracker is also
 * registered on each FragmentActivity whose support fragment manager is present, as the activity
 * is created.
 */
package app.quicksilver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import api.BreadcrumbEvent;
import api.EventLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities; only the edges 0 to 1 and 1 to 0 produce events.
     */
    public int startedCount;

    public final FragmentTracker observers = new FragmentTracker();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        FragmentActivity hostActivity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only a FragmentActivity has a support fragment manager; other activities get no fragment
        // tracking.
        if (activity instanceof FragmentActivity) {
            hostActivity = (FragmentActivity) activity;
        } else {
            hostActivity = null;
        }
        if (hostActivity != null) {
            FragmentManager manager = hostActivity.getSupportFragmentManager();
            if (manager != null) {
                // false limits the callbacks to this manager's own fragments, not nested child
                // fragments.
                manager.registerFragmentLifecycleCallbacks(this.observers, false);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Regex pattern = EventLog.camelCasePattern;
        String simpleName = activity.getClass().getSimpleName();
        EventLog.recordEvent(BreadcrumbEvent.Screen, simpleName);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int previous = this.startedCount;
        this.startedCount = previous + 1;
        // Example: A starts (0 to 1, foreground), B starts (1 to 2), A stops (2 to 1), B stops (1
        // to 0, background); moving between activities logs no state change.
        if (previous == 0) {
            Regex pattern = EventLog.camelCasePattern;
            EventLog.recordEvent(BreadcrumbEvent.AppState, "foreground");
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int remaining = this.startedCount - 1;
        this.startedCount = remaining;
        // Reaching zero means no activity of the app is started anymore.
        if (remaining == 0) {
            Regex pattern = EventLog.camelCasePattern;
            EventLog.recordEvent(BreadcrumbEvent.AppState, "background");
        }
    }
}
