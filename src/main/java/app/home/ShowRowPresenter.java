/*
 * Leanback list row subclass that passes its header item and adapter straight to ListRow.
 */
package app.home;

public final class ShowRowPresenter extends androidx.leanback.widget.ListRow {
    public ShowRowPresenter(androidx.leanback.widget.HeaderItem context, androidx.leanback.widget.ObjectAdapter elementSpec) {
        super(context, elementSpec);
    }
}
