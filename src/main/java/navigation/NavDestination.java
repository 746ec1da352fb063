/*
 * Value pairing a fragment class with its argument bundle, used both as a navigation target and as
 * a back-stack entry.
 */
package navigation;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import kotlin.reflect.KClass;

public final class NavDestination {
    public final KClass<? extends Fragment> fragment;
    public final Bundle arguments;

    public NavDestination(KClass<? extends Fragment> fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    /**
     * Bundle does not override equals, so two destinations match only when they share one bundle
     * instance, as each reuse of a Destinations constant does. Destinations built by the factory
     * methods never equal each other.
     */
    public final boolean equals(Object obj) {
        return this == obj ||
                (obj instanceof NavDestination &&
                        this.fragment.equals(((NavDestination) obj).fragment) &&
                        this.arguments.equals(((NavDestination) obj).arguments));
    }

    public final int hashCode() {
        return this.arguments.hashCode() + (this.fragment.hashCode() * 31);
    }

    public final String toString() {
        return "Fragment(fragment=" + this.fragment + ", arguments=" + this.arguments + ")";
    }
}
