/*
 * Navigation event that tells the host to show a destination, optionally clearing history. It
 * always reports adding to the back stack without replacing.
 */
package navigation;

import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;
import strings.ToStringHelper;

public final class NavigateFragment implements NavigationCommand {
    public final boolean clear;
    public final NavDestination destination;

    public NavigateFragment(NavDestination destination, boolean clear) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.destination = destination;
        this.clear = clear;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NavigateFragment)) return false;
        NavigateFragment navigateFragment = (NavigateFragment) obj;
        // Equality uses only destination and clear, the two fields.
        return Intrinsics.areEqual(this.destination, navigateFragment.destination) && this.clear == navigateFragment.clear;
    }

    public final int hashCode() {
        // The two constant flags mixed in here mirror the fixed addToBackStack=true and
        // replace=false shown by toString, so only destination and clear change the hash.
        return Boolean.hashCode(this.clear) + DataStringUtils.mixBoolean(DataStringUtils.mixBoolean(this.destination.hashCode() * 31, 31, true), 31, false);
    }

    public final String toString() {
        return ToStringHelper.finishBoolean(new StringBuilder("NavigateFragment(destination=").append(this.destination).append(", addToBackStack=true, replace=false, clear="), this.clear, ')');
    }
}
