/*
 * Orders programmes by start time, earliest first. Long.compare returns -1, 0 or 1 and cannot
 * overflow the way subtracting the two longs could.
 */
package app.iptv;

import java.util.Comparator;

public final class ProgramStartComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object firstProgram, Object secondProgram) {
        long firstStart = ((IptvProgram) firstProgram).start;
        long secondStart = ((IptvProgram) secondProgram).start;
        return Long.compare(firstStart, secondStart);
    }
}
