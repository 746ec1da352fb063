/*
 * Holds the two lists shown under the tonight row, continue watching and next up, as a value
 * object compared, hashed and printed by both lists.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;

import java.util.List;

public final class HomeRowsBelowTonight {

    public final List continueWatching;

    public final List nextUp;

    public HomeRowsBelowTonight(List list, List list2) {
        // Both lists are required; a null for either fails here rather than later in equals or
        // hashCode.
        Intrinsics.checkNotNullParameter(list, "continueWatching");
        Intrinsics.checkNotNullParameter(list2, "nextUp");
        this.continueWatching = list;
        this.nextUp = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeRowsBelowTonight)) {
            return false;
        }
        HomeRowsBelowTonight homeRowsBelowTonight = (HomeRowsBelowTonight) obj;
        return Intrinsics.areEqual(this.continueWatching, homeRowsBelowTonight.continueWatching) && Intrinsics.areEqual(this.nextUp, homeRowsBelowTonight.nextUp);
    }

    @Override
    public final int hashCode() {
        // continueWatching is weighted by 31, so swapping the two lists usually changes the hash.
        return this.nextUp.hashCode() + (this.continueWatching.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.closeWithObject(new StringBuilder("HomeRowsBelowTonight(continueWatching=").append(this.continueWatching).append(", nextUp="), this.nextUp, ')');
    }
}
