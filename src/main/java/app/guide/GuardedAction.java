package app.guide;

import app.catalog.ItemDetailFragment;
import app.catalog.RowRefreshAction;
import app.catalog.WatchedTarget;
import app.navigation.NavDestination;
import navigation.Destinations;
import navigation.NavigationController;
import navigation.Navigator;
import navigation.Route;

/**
 * The types of first and second depend on variant. The four-argument constructor must pass types
 * that match the variant it names.
 */
public final class GuardedAction implements e5.a_2 {
    public final int variant;
    public final boolean condition;
    public final Object first;
    public final Object second;

    public GuardedAction(int variant, Object first, Object second, boolean condition) {
        this.variant = variant;
        this.condition = condition;
        this.first = first;
        this.second = second;
    }

    public GuardedAction(ItemDetailFragment itemDetailFragment, WatchedTarget watchedTarget, boolean condition) {
        this.variant = 1;
        this.first = itemDetailFragment;
        this.second = watchedTarget;
        this.condition = condition;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                e5.a_2 action = (e5.a_2) this.first;
                V.Z_2 mutableComposeState = (V.Z_2) this.second;
                // A true condition only switches the screen to "settings"; action runs only when
                // condition is false.
                if (this.condition) {
                    mutableComposeState.setValue("settings");
                } else {
                    action.a();
                }
                return O4.A.a;
            case 1:
                ItemDetailFragment itemDetailFragment = (ItemDetailFragment) this.first;
                WatchedTarget watchedTarget = (WatchedTarget) this.second;
                // Hands a RowRefreshAction built from the fragment, target and condition to
                // v5.y_2.y.
                v5.y_2.y(androidx.lifecycle.V_2.h(itemDetailFragment.q()), null, null, new RowRefreshAction(itemDetailFragment, watchedTarget, this.condition, null), 3);
                return O4.A.a;
            default:
                Navigator navigator = (Navigator) this.first;
                NavDestination navDestination = (NavDestination) this.second;
                // A true condition skips navigation. Otherwise routes follow NavDestination
                // declaration order: ordinal 2 goes to search, 3 to the movies filter, 4 to the
                // series filter, 5 to a search query with null, anything else to home. Reordering
                // the enum changes the routing.
                if (!this.condition) {
                    int ordinal = navDestination.ordinal();
                    Route route = Destinations.searchDestination;
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            route = Destinations.moviesFilter;
                        } else if (ordinal == 4) {
                            route = Destinations.seriesFilter;
                        } else if (ordinal != 5) {
                            route = Destinations.homeDestination;
                        } else {
                            route = Destinations.searchQuery(null);
                        }
                    }
                    ((NavigationController) navigator).navigateToRoot(route);
                }
                return O4.A.a;
        }
    }
}
