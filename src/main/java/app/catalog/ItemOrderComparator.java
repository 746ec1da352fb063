package app.catalog;

import java.util.Comparator;

import api.Episode;
import kotlin.jvm.internal.Intrinsics;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Orders by episode number. An element of another type throws ClassCastException.
        return Intrinsics.compare(((Episode) first).episodeNumber, ((Episode) second).episodeNumber);
    }
}
