/*
 * Value holding a watched fraction and its label; equality and hashing cover both fields.
 */
package app.catalog;

import java.util.Objects;

/** Watch progress shown on a hero card: the watched fraction (0 to 1) and its label. */
public final class QuicksilverProgress {
    public final float fraction;
    public final String label;

    public QuicksilverProgress(float fraction, String label) {
        this.fraction = fraction;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuicksilverProgress)) {
            return false;
        }
        QuicksilverProgress other = (QuicksilverProgress) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, the same
        // as Float.hashCode, so equal objects hash alike.
        return Float.compare(fraction, other.fraction) == 0 && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        // Computed as hash(fraction) * 31 + hash(label), where a null label adds 0.
        return Float.hashCode(fraction) * 31 + (label == null ? 0 : label.hashCode());
    }

    @Override
    public String toString() {
        return "QuicksilverProgress(fraction=" + fraction + ", label=" + label + ")";
    }
}
