/*
 * Value type for one chip's text; equals, hashCode and toString derive from the text alone, null
 * included.
 */
package app.catalog;

import java.util.Objects;

/** Detail text in the accent color. */
public final class HighlightedChip implements QuicksilverChip {
    public final String text;

    public HighlightedChip(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof HighlightedChip && Objects.equals(text, ((HighlightedChip) o).text));
    }

    @Override
    public int hashCode() {
        // A null text hashes to 0, consistent with equals treating two null texts as equal.
        return text == null ? 0 : text.hashCode();
    }

    @Override
    public String toString() {
        return "HighlightedChip(text=" + text + ")";
    }
}
