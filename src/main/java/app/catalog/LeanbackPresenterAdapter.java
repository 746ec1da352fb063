/*
 * Passes an ItemPresenter and a callback unchanged to its leanback base constructor and adds
 * nothing else.
 */
package app.catalog;

import presenters.ItemPresenter;

public final class LeanbackPresenterAdapter extends androidx.leanback.widget.O_2 {
    public LeanbackPresenterAdapter(ItemPresenter presenter, androidx.leanback.widget.X_2 callback) {
        super(presenter, callback);
    }
}
