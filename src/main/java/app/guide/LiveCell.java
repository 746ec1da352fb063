package app.guide;

import app.dispatch.StringBuilderHelper;
import app.iptv.IptvProgram;

/**
 * Value object for a program cell. Title and time go through f5.j_2.e at construction, program
 * does not.
 */
public final class LiveCell {
    public final IptvProgram program;
    public final String title;
    public final String time;

    public LiveCell(IptvProgram program, String title, String time) {
        f5.j_2.e(title, "title");
        f5.j_2.e(time, "time");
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
        if (f5.j_2.a(this.program, liveCell.program) && f5.j_2.a(this.title, liveCell.title) && f5.j_2.a(this.time, liveCell.time)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls program.hashCode() directly, so a LiveCell can only be hashed when program is
        // non-null. equals and hashCode cover the same three fields.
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
