package app.catalog;

/**
 * Adds no behaviour of its own; EmptyTitleView returns one as its title adapter.
 */
public final class TitleViewAdapterImpl extends androidx.leanback.widget.TitleViewAdapter {
    /** There is no search affordance: the title view is empty. */
    @Override
    public android.view.View getSearchAffordanceView() {
        return null;
    }
}
