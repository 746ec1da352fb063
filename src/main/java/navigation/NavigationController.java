/*
 * Keeps a stack of destinations and announces each change as an event on a shared flow for a host
 * to act on. The stack always holds at least one entry: it starts with the default destination,
 * and every clear is followed by a push. Going back pops entries until one remains; then, if the
 * root was replaced, it returns to the default root.
 */
package navigation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import logging.Log2;
import kotlin.jvm.internal.Intrinsics;
import java.util.Stack;

public final class NavigationController implements Navigator {
    public final Stack backStack;
    public final NavDestination defaultDestination;
    public final MutableSharedFlow events;
    public final SharedFlow eventFlow;
    /**
     * True while the sole root differs from the default, which lets back navigation return to the
     * default root.
     */
    public boolean rootChanged;

    public NavigationController(NavDestination defaultDestination) {
        Intrinsics.checkNotNullParameter(defaultDestination, "defaultDestination");
        this.defaultDestination = defaultDestination;
        Stack stack = new Stack();
        stack.push(defaultDestination);
        this.backStack = stack;
        // No replay and two buffered events, with the oldest dropped on overflow, so tryEmit never
        // fails. Events sent while nobody collects are lost.
        this.events = SharedFlowKt.MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST);
        this.eventFlow = FlowKt.asSharedFlow(this.events);
    }

    public final boolean canGoBack() {
        return this.backStack.size() > 1 || this.rootChanged;
    }

    public final boolean navigateBack() {
        if (!canGoBack()) {
            return false;
        }
        Stack stack = this.backStack;
        // For example, if the stack holds only a replaced root A and rootChanged is true, going
        // back swaps in the default root, which clears rootChanged because it equals the default.
        if (stack.size() == 1) {
            navigateToRoot(this.defaultDestination);
            return true;
        }
        Log2.INSTANCE.debug("Navigating back");
        stack.pop();
        this.events.tryEmit(NavigateBack.INSTANCE);
        return true;
    }

    public final void navigateToRoot(NavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Stack stack = this.backStack;
        if (stack.size() == 1) {
            if (Intrinsics.areEqual(stack.peek(), destination)) {
                return;
            }
        }
        stack.clear();
        stack.push(destination);
        this.rootChanged = !destination.equals(this.defaultDestination);
        this.events.tryEmit(new NavigateFragment(destination, true));
        Log2.INSTANCE.debug("Navigating to root " + destination);
    }

    public final void reset(NavDestination navDestination) {
        Stack stack = this.backStack;
        stack.clear();
        this.rootChanged = false;
        if (navDestination == null) {
            navDestination = this.defaultDestination;
        }
        stack.push(navDestination);
        MutableSharedFlow mutableEvents = this.events;
        mutableEvents.tryEmit(new NavigateFragment(navDestination, true));
        Log2.INSTANCE.debug("Navigating to " + navDestination + " (via reset, clearHistory=true)");
    }
}
