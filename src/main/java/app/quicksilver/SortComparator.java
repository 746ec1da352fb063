/*
 * Compares by name with the arguments swapped, giving descending order. Mode 0 casts both objects
 * to ServerAddress and any other mode casts them to ServerUser.
 */
package app.quicksilver;

import app.server.ServerAddress;
import app.server.ServerUser;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/** Descending comparator: mode 0 for servers, any other mode for server users. */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // E.g. names "A" and "B" give a positive result, so "B" sorts first. compareValues
                // ranks null below any name, so null names sort last.
                return ComparisonsKt.compareValues(((ServerAddress) obj2).name, ((ServerAddress) obj).name);
            default:
                return ComparisonsKt.compareValues(((ServerUser) obj2).name, ((ServerUser) obj).name);
        }
    }
}
