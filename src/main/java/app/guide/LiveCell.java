/*
 * Pairs a program with display title and time strings; equals, hashCode and toString all cover the
 * three fields.
 */
package app.guide;

import app.dispatch.StringBuilderHelper;
import app.iptv.IptvProgram;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value object for a program cell. Title and time are checked for null at construction, program
 * is not.
 */
public final class LiveCell {
    public final IptvProgram program;
    public final String title;
    public final String time;

    public LiveCell(IptvProgram program, String title, String time) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(time, "time");
        this.program = program;
        this.title = title;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveCell)) {
            return false;
        }
        LiveCell liveCell = (LiveCell) obj;
        // Intrinsics.areEqual treats two nulls as equal, so cells whose programs are both null
        // match when their title and time match.
        if (Intrinsics.areEqual(this.program, liveCell.program) && Intrinsics.areEqual(this.title, liveCell.title) && Intrinsics.areEqual(this.time, liveCell.time)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the same pattern as LiveCategoryEntry: the program hash times 31 and the title
        // go to mixHash, and the time's hash is added.
        return this.time.hashCode() + StringBuilderHelper.mixHash(this.program.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveCell(program=");
        sb.append(this.program);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", time=");
        return StringBuilderHelper.closeWithString(sb, this.time, ')');
    }
}
