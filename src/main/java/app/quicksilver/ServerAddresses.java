/*
 * Builds, once at class load, the list of built-in server addresses and a UUID derived from it,
 * and publishes both as constants.
 */
package app.quicksilver;

import app.ServerUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The built-in server addresses and the id derived from them.
 */
public abstract class ServerAddresses {

    public static final List<String> SERVER_ADDRESSES;

    public static final UUID SERVER_ADDRESSES_ID;

    static {
        // Each configured URL is trimmed and blank ones are dropped. The rest are normalized, and
        // distinct removes duplicates while keeping first-occurrence order, so two entries that
        // normalize to the same string collapse into the first.
        Iterable iterable = ArraysKt.asList(ServerUrls.serverUrls);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String str : (Iterable<String>) iterable) {
            arrayList.add(StringsKt.trim((CharSequence) str).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        int size3 = arrayList.size();
        for (int i3 = 0; i3 < size3; i3++) {
            Object obj = arrayList.get(i3);
            if (((String) obj).length() > 0) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        int size4 = arrayList2.size();
        for (int i5 = 0; i5 < size4; i5++) {
            arrayList3.add(QuicksilverUtils.normalizeAddress((String) arrayList2.get(i5)));
        }
        List r02 = CollectionsKt.distinct(arrayList3);
        // An empty result throws inside the static initializer, so the class fails to initialize
        // and no address list is ever published.
        if (r02.isEmpty()) {
            throw new IllegalArgumentException("At least one built-in server address is required");
        }
        SERVER_ADDRESSES = r02;
        // The id is derived from the deduplicated, normalized list rather than from the raw URLs.
        SERVER_ADDRESSES_ID = QuicksilverUtils.serverIdFor(r02);
    }
}
