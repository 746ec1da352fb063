/*
 * Value holder for two floats, played and target, whose equality, hash and text form all use both
 * fields. toString labels the second value as live.
 */
package app.guide;

import app.dispatch.StringBuilderHelper;

public final class LiveTimelinePositions {
    public final float played;
    public final float target;

    public LiveTimelinePositions(float f, float f2) {
        this.played = f;
        this.target = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveTimelinePositions)) {
            return false;
        }
        LiveTimelinePositions other = (LiveTimelinePositions) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f. This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.played, other.played) != 0) {
            return false;
        }
        return Float.compare(this.target, other.target) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the first plus the second.
        int i = Float.hashCode(this.played);
        return Float.hashCode(this.target) + (i * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveTimelinePositions(played=");
        sb.append(this.played);
        sb.append(", live=");
        return StringBuilderHelper.finishFloat(sb, this.target, ')');
    }
}
