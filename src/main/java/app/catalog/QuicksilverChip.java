package app.catalog;

/** One detail chip of a hero card: {@link TextChip}, {@link HighlightedChip} or {@link IconChip}. */
public interface QuicksilverChip {
}
