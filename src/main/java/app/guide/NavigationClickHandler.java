package app.guide;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NavDestination;
import app.navigation.NavigationActions;
import app.quicksilver.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.daldano.androidtv.ui.startup.StartupActivity;

/**
 * Click handlers of the navigation bar, chosen by kind. 3 is the user button: it leaves the
 * signed-in user (the session ends) and opens the start screen, where a user signs in again.
 */
public final class NavigationClickHandler implements Function0 {
    public final NavDestination destination;
    public final NavigationActions actions;
    public final SessionManager sessionManager;
    public final Activity activity;
    public final int kind;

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
                sessionManager.destroySession();
                Intent intent = new Intent(activity, StartupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
