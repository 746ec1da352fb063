/*
 * Builds lookup maps over a catalog's channels when invoked. Cases 0 and 2 map channel id to
 * channel, while case 1 and any other value group channels into lists by category id. Both use
 * LinkedHashMap, so iteration follows catalog order.
 */
package app.iptv;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChannelMapFactory implements Function0 {
    /**
     * Only 0 and 2 give the id map; every other value gives the category grouping.
     */
    public final int case_;

    public final IptvCatalog catalog;

    public ChannelMapFactory(IptvCatalog catalog, int case_) {
        this.case_ = case_;
        this.catalog = catalog;
    }

    @Override
    public final Object invoke() {
        IptvCatalog catalog;

        switch (this.case_) {
            case 0:
                {
                    catalog = this.catalog;
                    Iterable channels = catalog.channels;
                    // Presizes for the channel count to avoid rehashing: mapCapacity turns 100
                    // channels into 134, and anything under 16 is raised to 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(channels, 10));
                    Map byId = new LinkedHashMap(capacity < 16 ? 16 : capacity);

                    for (Object element : channels) {
                        Object value = element;
                        // A repeated id keeps its first position but ends up mapped to the last
                        // channel carrying it.
                        byId.put(((IptvChannel) value).id, element);
                    }
                    return byId;
                }
            case 1:
                {
                    catalog = this.catalog;
                    Iterable channels = catalog.channels;

                    // A list is created the first time a category id appears, so categories keep
                    // first-appearance order and each list keeps catalog order; a null categoryId
                    // forms its own group.
                    LinkedHashMap byCategory = new LinkedHashMap();
                    for (Object element : channels) {
                        String key = ((IptvChannel) element).categoryId;
                        List value = (List) byCategory.get(key);
                        if (value == null) {
                            List answer = new ArrayList();
                            byCategory.put(key, answer);
                            value = answer;
                        }
                        value.add(element);
                    }
                    return byCategory;
                }
            case 2:
                {
                    catalog = this.catalog;
                    Iterable channels = catalog.channels;
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(channels, 10));
                    // Same id map as case 0.
                    Map byId = new LinkedHashMap(capacity < 16 ? 16 : capacity);

                    for (Object element : channels) {
                        Object key = element;
                        byId.put(((IptvChannel) key).id, element);
                    }
                    return byId;
                }
            default:
                {
                    catalog = this.catalog;
                    Iterable channels = catalog.channels;

                    // Same grouping as case 1, used for every value other than 0, 1 and 2.
                    LinkedHashMap byCategory = new LinkedHashMap();
                    for (Object element : channels) {
                        String key = ((IptvChannel) element).categoryId;

                        List value = (List) byCategory.get(key);
                        if (value == null) {
                            List answer = new ArrayList();
                            byCategory.put(key, answer);
                            value = answer;
                        }
                        value.add(element);
                    }
                    return byCategory;
                }
        }
    }
}
