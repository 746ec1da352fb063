/*
 * Immutable value holding a label and a watched flag, with equality, hashing and toString over
 * both fields. The constructor rejects a null label.
 */
package app.catalog;

public final class SeasonProgress {
    public final String label;
    public final boolean watched;

    public SeasonProgress(final String label, final boolean watched) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.watched = watched;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SeasonProgress) {
            final SeasonProgress seasonProgress = (SeasonProgress) o;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.label, seasonProgress.label) && this.watched == seasonProgress.watched;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes label hash times 31 plus the Boolean hash; equals compares exactly these two
        // fields, so equal values always hash alike.
        return Boolean.hashCode(this.watched) + this.label.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SeasonProgress(label=");
        sb.append(this.label);
        sb.append(", watched=");
        return app.dispatch.StringBuilderHelper.finishBoolean(sb, this.watched, ')');
    }
}
