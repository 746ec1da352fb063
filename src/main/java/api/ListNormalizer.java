package api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class ListNormalizer {
    /**
     * Matches WIDTHxHEIGHT with positive values and no leading zero. "1920x1080" matches; "0x720"
     * and "01x2" do not.
     */
    public static final n5.j_2 RESOLUTION_PATTERN = new n5.j_2("^[1-9]\\d*x[1-9]\\d*$");

    // Trims and lower-cases every entry and keeps the non-empty ones as a set.
    public static final Set normalizeNames(List list) {
        ArrayList arrayList = new ArrayList(P4.o_2.i0(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next2 = it.next();
            String obj = n5.k_2.B0((String) next2).toString();
            // Locale.ROOT keeps the result the same whatever the device locale is.
            Locale locale = Locale.ROOT;
            String lowerCase = obj.toLowerCase(locale);
            f5.j_2.d(lowerCase, "toLowerCase(...)");
            arrayList.add(lowerCase);
        }
        // Filtering runs after conversion, so an entry that becomes empty only then is still
        // dropped.
        ArrayList destination = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next3 = it2.next();
            if (((String) next3).length() > 0) {
                destination.add(next3);
            }
        }
        return P4.n_2.T0(destination);
    }
}
