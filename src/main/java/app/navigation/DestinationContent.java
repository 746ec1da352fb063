/*
 * Restart callback that NavigationComponents registers when a composable's restart group ends, so
 * Compose can run that composable again with the same destination. Kind 0 re-runs
 * destinationScreen and any other kind re-runs navigationContent. The changed field keeps the
 * caller's original flags.
 */
package app.navigation;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class DestinationContent implements Function2 {
    public final int kind;
    public final NavDestination destination;
    public final int changed;

    /**
     * The argument order differs from the field order: the destination comes first, then the
     * changed flags, then the kind.
     */
    public DestinationContent(NavDestination navDestination, int i, int i2) {
        this.kind = i2;
        this.destination = navDestination;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        NavDestination navDestination = this.destination;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // The Integer is not used here; getClass only makes a null argument throw.
                num.getClass();
                // Setting bit 0 makes i2 & 1 nonzero in the restarted call's shouldExecute. For
                // example, changed 2 becomes 3 before it goes through updateChangedFlags.
                int iD = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavigationComponents.destinationScreen(navDestination, composer, iD);
                break;
            default:
                num.intValue();
                int iD2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavigationComponents.navigationContent(navDestination, composer, iD2);
                break;
        }
        return Unit.INSTANCE;
    }
}
