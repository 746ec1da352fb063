package app.catalog;

/**
 * Adds no behaviour of its own; EmptyTitleView returns one as its title adapter.
 */
public final class TitleViewAdapterImpl extends androidx.leanback.widget.R0_2 {
}
