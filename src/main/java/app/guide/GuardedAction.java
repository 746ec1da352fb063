/*
 * Bundles a flag and two untyped operands into a no-argument action whose meaning depends on
 * variant. Variant 0 chooses between storing "settings" in a state and running an action, variant
 * 1 starts a coroutine in a fragment's view lifecycle scope, and any other variant navigates to a
 * root destination unless the flag is set. The operand types must match the variant, because
 * invoke casts first and second without checking.
 */
package app.guide;

import app.catalog.ItemDetailFragment;
import app.catalog.RowRefreshAction;
import app.catalog.WatchedTarget;
import app.navigation.NavDestination;
import navigation.Destinations;
import navigation.NavigationController;
import navigation.Navigator;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GuardedAction implements Function0 {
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

    /**
     * Fixes variant 1, so the fragment and target land in the slots that the variant 1 branch
     * casts back.
     */
    public GuardedAction(ItemDetailFragment itemDetailFragment, WatchedTarget watchedTarget, boolean condition) {
        this.variant = 1;
        this.first = itemDetailFragment;
        this.second = watchedTarget;
        this.condition = condition;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function0 action = (Function0) this.first;
                MutableState mutableComposeState = (MutableState) this.second;
                // A true condition only writes "settings" to the state and never runs the action;
                // false runs the action and leaves the state untouched.
                if (this.condition) {
                    mutableComposeState.setValue("settings");
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // The coroutine is tied to the view lifecycle owner, not the fragment itself, so
                // it is cancelled once the fragment's view is destroyed; calling this while the
                // fragment has no view makes getViewLifecycleOwner throw.
                ItemDetailFragment itemDetailFragment = (ItemDetailFragment) this.first;
                WatchedTarget watchedTarget = (WatchedTarget) this.second;
                // Hands a RowRefreshAction built from the fragment, target and condition to
                // launch in the fragment view's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(itemDetailFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RowRefreshAction(itemDetailFragment, watchedTarget, this.condition));
                return Unit.INSTANCE;
            default:
                // The navigator must be a NavigationController, because it is cast to one before
                // navigateToRoot is called.
                Navigator navigator = (Navigator) this.first;
                NavDestination navDestination = (NavDestination) this.second;
                // A true condition skips navigation. Otherwise routes follow NavDestination
                // declaration order: Home (1) goes to the home screen, Movies (2) to the movies
                // filter, Series (3) to the series filter, Search (5) to a search query with null,
                // anything else (Live TV) to the guide. Reordering the enum changes the routing.
                if (!this.condition) {
                    int ordinal = navDestination.ordinal();
                    // Starting from the home destination means ordinal 1 skips every branch;
                    // ordinal 0, 4 or anything above 5 ends at liveTvDestination.
                    navigation.NavDestination route = Destinations.homeDestination;
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            route = Destinations.moviesFilter;
                        } else if (ordinal == 3) {
                            route = Destinations.seriesFilter;
                        } else if (ordinal != 5) {
                            route = Destinations.liveTvDestination;
                        } else {
                            route = Destinations.searchQuery(null);
                        }
                    }
                    ((NavigationController) navigator).navigateToRoot(route);
                }
                return Unit.INSTANCE;
        }
    }
}
