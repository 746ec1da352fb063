package app.guide;

import android.app.Activity;

import app.media.misc.DispatchRunnable;
import app.quicksilver.CrashReportConfig;

import app.navigation.NavDestination;
import app.navigation.NavigationActions;
import app.quicksilver.SessionManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * Click handlers of the navigation bar, chosen by kind. 3 is the user button: it signs the user
 * out (DispatchRunnable kind 28: the server forgets this device, the stored token goes, the session
 * ends and the start screen opens, where a user signs in again).
 */
public final class NavigationClickHandler implements Function0 {
    public final NavDestination destination;
    public final NavigationActions actions;
    public final SessionManager sessionManager;
    public final Activity activity;
    public final int kind;
    /** What the sign-out (DispatchRunnable kind 28) works with: the sessions and their store. */
    public final Lazy onTouchEnabled = KoinJavaComponent.inject(CrashReportConfig.class);

    public NavigationClickHandler(NavDestination destination, NavigationActions actions, SessionManager sessionManager, Activity activity, int kind) {
        this.destination = destination;
        this.actions = actions;
        this.sessionManager = sessionManager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                return new DispatchRunnable(this, sessionManager.getCurrentSession().getValue(), 28).invoke();
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    /** After the sign-out, whose session listener opened the start screen: this screen closes. */
    public final void dispose() {
        activity.finish();
    }
}
