/*
 * Holds one chip's text as a value: instances with equal text, or both null, are equal and hash
 * alike.
 */
package app.catalog;

import java.util.Objects;

/** Detail text after a small icon (the community rating). */
public final class IconChip implements QuicksilverChip {
    public final String text;

    public IconChip(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        // Only another IconChip can match, never a HighlightedChip with the same text.
        return this == o || (o instanceof IconChip && Objects.equals(text, ((IconChip) o).text));
    }

    @Override
    public int hashCode() {
        return text == null ? 0 : text.hashCode();
    }

    @Override
    public String toString() {
        return "IconChip(text=" + text + ")";
    }
}
