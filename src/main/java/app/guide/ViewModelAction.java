/*
 * Callback bound to a Catalog. Kind 0 navigates to the settings destination through the view
 * model's navigator, and any other kind clears the search query by setting it to null. Both kinds
 * return O4.A.a.
 */
package app.guide;

import app.navigation.Destination;
import navigation.Destinations;
import navigation.NavigationController;
import navigation.Navigator;

public final class ViewModelAction implements e5.a_2 {
    public final int kind;
    public final Catalog viewModel;

    public ViewModelAction(Catalog viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                // The navigator must be a NavigationController, or the cast on the next line
                // fails.
                Navigator navigator = (Navigator) ((O4.h) this.viewModel.navigatorDelegate).getValue();
                Destination destination = Destinations.settings;
                ((NavigationController) navigator).navigate(destination);
                break;
            }
            default:
                // The query is cleared to null, not to an empty string; ScreenRootFunction reads
                // this value and passes it on to liveTvScreen.
                this.viewModel.searchQuery.setValue(null);
                break;
        }
        return O4.A.a;
    }
}
