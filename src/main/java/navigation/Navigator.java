/*
 * Default navigation that pushes a destination and emits a non-clearing event.
 */
package navigation;

import logging.Log2;

public interface Navigator {
    default void navigate(NavDestination destination) {
        // Works only on NavigationController; other implementers get a ClassCastException.
        NavigationController controller = (NavigationController) this;
        Log2 logger = Log2.INSTANCE;
        logger.debug("Navigating to " + destination + " (via navigate function)");
        controller.backStack.push(destination);
        controller.events.tryEmit(new NavigateFragment(destination, false));
    }
}
