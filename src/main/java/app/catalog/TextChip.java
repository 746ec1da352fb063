/*
 * A value holder for one text. Two chips are equal when their texts are equal, with two null texts
 * counting as equal, and a null text hashes to 0 to match.
 */
package app.catalog;

import java.util.Objects;

/** Plain detail text. */
public final class TextChip implements QuicksilverChip {
    public final String text;

    public TextChip(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TextChip && Objects.equals(text, ((TextChip) o).text));
    }

    @Override
    public int hashCode() {
        return text == null ? 0 : text.hashCode();
    }

    @Override
    public String toString() {
        return "TextChip(text=" + text + ")";
    }
}
