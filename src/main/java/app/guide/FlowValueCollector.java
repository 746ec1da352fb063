/*
 * Collects flow values on behalf of a Catalog, with kind choosing the reaction. Kind 0 takes a
 * String, releases the TimeShiftManager held in the catalog's player slot, clears that slot, and
 * reloads the catalog when currentTab is at least 7 and the value is non-null. Every other kind
 * expects a Boolean, resolves the navigator lazily and returns to the home root. Each emission
 * returns Unit without suspending.
 */
package app.guide;

import coroutines.Continuation;
import flow.FlowCollector;
import app.iptv.TimeShiftManager;
import lang.LazyHolder;
import lang.Unit;
import navigation.Destinations;
import navigation.NavDestination;
import navigation.NavigationController;
import navigation.Navigator;
import app.dispatch2.ComposeSlot;

public final class FlowValueCollector implements FlowCollector {
    public final int kind;
    public final Catalog owner;

    public FlowValueCollector(Catalog catalog, int kind) {
        this.kind = kind;
        this.owner = catalog;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                String ep = (String) value;
                Catalog catalog = owner;
                ComposeSlot composeSlot = catalog.player;
                TimeShiftManager current = (TimeShiftManager) composeSlot.getValue();
                if (current != null) {
                    current.release();
                }
                // The slot is cleared even when it held nothing, so the player slot is always null
                // after a kind 0 emission.
                composeSlot.setValue(null);
                // With a tab below 7 or a null value, the player is only released.
                if (catalog.currentTab >= 7 && ep != null) {
                    catalog.reload();
                }
                return Unit.instance;
            default:
                // Only true navigates to the home root. False emissions are ignored.
                if (((Boolean) value).booleanValue()) {
                    Navigator navigator = (Navigator) ((LazyHolder) owner.navigatorHolder).getValue();
                    NavDestination navDestination = Destinations.homeDestination;
                    ((NavigationController) navigator).navigateToRoot(navDestination);
                }
                return Unit.instance;
        }
    }
}
