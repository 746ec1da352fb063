package api;

import app.ui.NavigationRailKt;

public final class DiscoverItemSerializer implements J5.x_2 {

    public static final DiscoverItemSerializer instance;

    private static final H5.g_2 descriptor;

    static {
        DiscoverItemSerializer localInstance = new DiscoverItemSerializer();
        instance = localInstance;
        // Seven elements. Only year, overview and posterUrl are registered with true, and they are
        // the only ones the encoder may skip.
        J5.Q_2 generatedDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.DiscoverItem", localInstance, 7);
        generatedDescriptor.l("tmdbId", false);
        generatedDescriptor.l("title", false);
        generatedDescriptor.l("year", true);
        generatedDescriptor.l("overview", true);
        generatedDescriptor.l("posterUrl", true);
        generatedDescriptor.l("inLibrary", false);
        generatedDescriptor.l("requested", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        DiscoverItem target = (DiscoverItem) value;
        H5.g_2 targetDescriptor = descriptor;
        I5.b_2 output = encoder.a(targetDescriptor);
        long tmdbId = target.tmdbId;
        String posterUrl = target.posterUrl;
        String overview = target.overview;
        Integer year = target.year;
        // Writes follow index order 0 to 6. title is written with s, with no null check.
        output.j(targetDescriptor, 0, tmdbId);
        output.s(targetDescriptor, 1, target.title);
        // A null year, overview or posterUrl is left out unless output.z(targetDescriptor) returns
        // true.
        if ((output.z(targetDescriptor)) || year != null) {
            output.n(targetDescriptor, 2, J5.D_2.a, year);
        }
        if ((output.z(targetDescriptor)) || overview != null) {
            output.n(targetDescriptor, 3, J5.c0_2.a, overview);
        }
        if ((output.z(targetDescriptor)) || posterUrl != null) {
            output.n(targetDescriptor, 4, J5.c0_2.a, posterUrl);
        }
        // inLibrary and requested are always written, even when false.
        output.r(targetDescriptor, 5, target.inLibrary);
        output.r(targetDescriptor, 6, target.requested);
        output.b(targetDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        J5.c0_2 stringSerializer = J5.c0_2.a;
        // Only the three optional elements get nullable wrappers. The array positions must line up
        // with element indices 0 to 6.
        F5.a_2 yearSerializer = NavigationRailKt.nullable(J5.D_2.a);
        F5.a_2 overviewSerializer = NavigationRailKt.nullable(stringSerializer);
        F5.a_2 posterUrlSerializer = NavigationRailKt.nullable(stringSerializer);
        return new F5.a_2[]{J5.J_2.a, stringSerializer, yearSerializer, overviewSerializer, posterUrlSerializer, J5.g_2.a, J5.g_2.a};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 targetDescriptor = descriptor;
        I5.a_2 input = decoder.a(targetDescriptor);
        long tmdbId;
        String title;
        Integer year;
        String overview;
        String posterUrl;
        boolean inLibrary;
        boolean requested;
        int decodedMask;
        boolean keepDecoding = true;
        tmdbId = 0L;
        title = null;
        year = null;
        overview = null;
        posterUrl = null;
        inLibrary = false;
        requested = false;
        // Bits by index: 1 tmdbId, 2 title, 4 year, 8 overview, 16 posterUrl, 32 inLibrary, 64
        // requested. For example, a payload missing overview and posterUrl gives 127 - 8 - 16 =
        // 103.
        decodedMask = 0;
        while (keepDecoding) {
            int elementIndex = input.l(targetDescriptor);
            switch (elementIndex) {
                case -1: {
                    keepDecoding = false;
                    continue;
                }
                case 0: {
                    tmdbId = input.w(targetDescriptor, 0);
                    decodedMask = decodedMask | 1;
                    continue;
                }
                case 1: {
                    title = input.e(targetDescriptor, 1);
                    decodedMask = decodedMask | 2;
                    continue;
                }
                case 2: {
                    J5.D_2 yearSerializer = J5.D_2.a;
                    // The current value is passed back in, and it is null on the first read of
                    // this element.
                    year = (Integer) input.u(targetDescriptor, 2, yearSerializer, year);
                    decodedMask = decodedMask | 4;
                    continue;
                }
                case 3: {
                    J5.c0_2 overviewSerializer = J5.c0_2.a;
                    overview = (String) input.u(targetDescriptor, 3, overviewSerializer, overview);
                    decodedMask = decodedMask | 8;
                    continue;
                }
                case 4: {
                    J5.c0_2 posterUrlSerializer = J5.c0_2.a;
                    posterUrl = (String) input.u(targetDescriptor, 4, posterUrlSerializer, posterUrl);
                    decodedMask = decodedMask | 16;
                    continue;
                }
                case 5: {
                    inLibrary = input.A(targetDescriptor, 5);
                    decodedMask = decodedMask | 32;
                    continue;
                }
                case 6: {
                    requested = input.A(targetDescriptor, 6);
                    decodedMask = decodedMask | 64;
                    continue;
                }
                default: {
                    // An unknown element index throws instead of being skipped.
                    throw new F5.f_2(elementIndex);
                }
            }
        }
        input.b(targetDescriptor);
        return new DiscoverItem(decodedMask, tmdbId, title, year, overview, posterUrl, inLibrary, requested);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
