package app.catalog;

/** A key that a remembered focus position is stored under: {@link PositionKey} or {@link DefaultFocusKey}. */
public interface ItemKey {
}
