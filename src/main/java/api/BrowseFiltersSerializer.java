package api;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are optional. An empty object decodes with i = 0.
 */
public final class BrowseFiltersSerializer implements J5.x_2 {
    public static final BrowseFiltersSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        BrowseFiltersSerializer browseFiltersSerializer = new BrowseFiltersSerializer();
        INSTANCE = browseFiltersSerializer;
        J5.Q_2 generatedDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.BrowseFilters", browseFiltersSerializer, 2);
        generatedDescriptor.l("genres", true);
        generatedDescriptor.l("years", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(I5.d_2 valueEncoder, Object obj) {
        BrowseFilters browseFilters = (BrowseFilters) obj;
        Intrinsics.checkNotNullParameter(browseFilters, "value");
        // In the encoder, list is years and list2 is genres. The decoder uses the reverse names,
        // so check the index (0 = genres, 1 = years) and not the variable name.
        List list = browseFilters.years;
        List list2 = browseFilters.genres;
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 compositeEncoder = valueEncoder.a(serialDescriptor);
        Lazy[] lazyArr = BrowseFilters.childSerializers;
        if (compositeEncoder.z(serialDescriptor) || !Intrinsics.areEqual(list2, P4.u_2.k)) {
            compositeEncoder.d(serialDescriptor, 0, (F5.a_2) lazyArr[0].getValue(), list2);
        }
        if (compositeEncoder.z(serialDescriptor) || !Intrinsics.areEqual(list, P4.u_2.k)) {
            compositeEncoder.d(serialDescriptor, 1, (F5.a_2) lazyArr[1].getValue(), list);
        }
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        Lazy[] lazyArr = BrowseFilters.childSerializers;
        // Element 0 is for genres and element 1 for years, matching the descriptor indices.
        return new F5.a_2[]{(F5.a_2) lazyArr[0].getValue(), (F5.a_2) lazyArr[1].getValue()};
    }

    @Override
    public final Object c(I5.c_2 valueDecoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 compositeDecoder = valueDecoder.a(serialDescriptor);
        Lazy[] lazyArr = BrowseFilters.childSerializers;
        List list = null;
        List list2 = null;
        // Bit 1 marks genres and bit 2 marks years. Example: a body with only years gives i = 2.
        int i = 0;
        boolean z = true;
        while (z) {
            int index = compositeDecoder.l(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new F5.f_2(index);
                    }
                    list2 = (List) compositeDecoder.p(serialDescriptor, 1, (F5.a_2) lazyArr[1].getValue(), list2);
                    i |= 2;
                } else {
                    list = (List) compositeDecoder.p(serialDescriptor, 0, (F5.a_2) lazyArr[0].getValue(), list);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new BrowseFilters(i, list, list2);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
