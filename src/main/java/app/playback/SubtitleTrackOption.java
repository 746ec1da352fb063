/*
 * A value type for one subtitle choice: a nullable track index paired with a non-null label, with
 * field-by-field equals, hashCode and toString.
 */
package app.playback;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleTrackOption {
    public final Integer index;
    public final String label;

    public SubtitleTrackOption(Integer index, String label) {
        // label is checked for null here, while index may be null and is handled by the null-safe
        // areEqual and hashCode.
        Intrinsics.checkNotNullParameter(label, "label");
        this.index = index;
        this.label = label;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtitleTrackOption)) {
            return false;
        }
        SubtitleTrackOption subtitleTrackOption = (SubtitleTrackOption) obj;
        if (!Intrinsics.areEqual(this.index, subtitleTrackOption.index) || !Intrinsics.areEqual(this.label, subtitleTrackOption.label)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer index = this.index;
        // A null index hashes as 0, leaving just label.hashCode(). An index of 3 adds 3 * 31 = 93.
        int i = (index == null ? 0 : index.hashCode()) * 31;
        return this.label.hashCode() + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SubtitleTrackOption(index=");
        sb.append(this.index);
        sb.append(", label=");
        return StringBuilderHelper.finishWithString(sb, this.label, ')');
    }
}
