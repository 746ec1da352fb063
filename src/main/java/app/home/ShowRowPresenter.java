package app.home;

/**
 * Adds nothing and passes context and element spec straight to the superclass.
 */
public final class ShowRowPresenter extends androidx.leanback.widget.O_2 {
    public ShowRowPresenter(A3.a_2 context, androidx.leanback.widget.X_2 elementSpec) {
        super(context, elementSpec);
    }
}
