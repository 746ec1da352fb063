package app.quicksilver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import api.BreadcrumbEvent;
import api.EventLog;

/**
 * Records a screen breadcrumb for each fragment that comes to the front, the way ActivityTracker
 * does for activities.
 */
public final class FragmentTracker extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentResumed(FragmentManager manager, Fragment fragment) {
        EventLog.recordEvent(BreadcrumbEvent.Screen, fragment.getClass().getSimpleName());
    }
}
