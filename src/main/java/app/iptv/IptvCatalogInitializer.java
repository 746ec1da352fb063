package app.iptv;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Lazily builds a lookup map over a catalog's channels: kinds 0 and 2 map id to channel, kinds 1
 * and 3 group the channels by category id. Both keep catalog order.
 */
public final class IptvCatalogInitializer implements Function0<Object> {
    private final IptvCatalog catalog;
    private final int kind;

    public IptvCatalogInitializer(IptvCatalog catalog, int kind) {
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0 || kind == 2) {
            Map byId = new LinkedHashMap();
            for (Object element : catalog.channels) {
                byId.put(((IptvChannel) element).id, element);
            }
            return byId;
        }
        Map byCategory = new LinkedHashMap();
        for (Object element : catalog.channels) {
            String key = ((IptvChannel) element).categoryId;
            List value = (List) byCategory.get(key);
            if (value == null) {
                value = new ArrayList();
                byCategory.put(key, value);
            }
            value.add(element);
        }
        return byCategory;
    }
}
