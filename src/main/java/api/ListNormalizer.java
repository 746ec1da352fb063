/*
 * Holds a resolution-string pattern and a name normaliser that maps a list of strings to a set of
 * trimmed, lower-cased, non-empty entries.
 */
package api;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class ListNormalizer {
    /**
     * Matches WIDTHxHEIGHT with positive integers and no leading zero. For example "1920x1080"
     * passes, while "0x720" and "1920X1080" fail because the first digit must be 1–9 and only a
     * lower-case x is accepted.
     */
    public static final Regex RESOLUTION_PATTERN = new Regex("^[1-9]\\d*x[1-9]\\d*$");

    // Trims and lower-cases every entry and keeps the non-empty ones as a set.
    public static final Set normalizeNames(List list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next2 = it.next();
            String obj = StringsKt.trim((String) next2).toString();
            Locale locale = Locale.ROOT;
            String lowerCase = obj.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            arrayList.add(lowerCase);
        }
        ArrayList destination = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next3 = it2.next();
            // The length test runs after trimming, so blank entries such as "  " are dropped.
            // Entries that differ only in case or spacing collapse in toSet, so [" A", "a"] yields
            // {"a"}.
            if (((String) next3).length() > 0) {
                destination.add(next3);
            }
        }
        return CollectionsKt.toSet(destination);
    }
}
