package app.catalog;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Orders by field c. An element of another type throws ClassCastException.
        return j4.g_2.h(((I4.P0_2) first).c, ((I4.P0_2) second).c);
    }
}
