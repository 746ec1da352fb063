package api;

/**
 * Maps Breadcrumb to three elements in index order: at (0), event (1) and value (2).
 */
public final class BreadcrumbSerializer implements J5.x_2 {
    public static final BreadcrumbSerializer instance = new BreadcrumbSerializer();
    private static final H5.g_2 descriptor;

    static {
        J5.Q_2 desc = new J5.Q_2("dev.quicksilver.androidtv.api.Breadcrumb", instance, 3);
        desc.l("at", false);
        desc.l("event", false);
        desc.l("value", true);
        descriptor = desc;
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    @Override
    public final F5.a_2[] b() {
        J5.c0_2 stringSerializer = J5.c0_2.a;
        return new F5.a_2[]{stringSerializer, stringSerializer, e2.d_2.p(stringSerializer)};
    }

    @Override
    public final Object c(I5.c_2 decoder) {
        H5.g_2 descriptor = this.descriptor;
        I5.a_2 beginStructure = decoder.a(descriptor);
        boolean z = true;
        String str = null;
        int i = 0;
        String str2 = null;
        String str3 = null;
        // Elements may arrive in any order. Index -1 ends the loop and any index above 2 throws.
        // The seen mask goes to Breadcrumb, which rejects input lacking at or event.
        while (z) {
            int decodeElementIndex = beginStructure.l(descriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.e(descriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.e(descriptor, 1);
                i |= 2;
            } else {
                if (decodeElementIndex != 2) {
                    throw new F5.f_2(decodeElementIndex);
                }
                str3 = (String) beginStructure.u(descriptor, 2, J5.c0_2.a, str3);
                i |= 4;
            }
        }
        beginStructure.b(descriptor);
        return new Breadcrumb(i, str, str2, str3);
    }

    @Override
    public final void a(I5.d_2 encoder, Object value) {
        Breadcrumb breadcrumb = (Breadcrumb) value;
        H5.g_2 descriptor = this.descriptor;
        I5.b_2 beginStructure = encoder.a(descriptor);
        String str = breadcrumb.at;
        String str2 = breadcrumb.value;
        beginStructure.s(descriptor, 0, str);
        beginStructure.s(descriptor, 1, breadcrumb.event);
        // value is left out when it is null, unless beginStructure.z(descriptor) is true. at and
        // event are always written.
        if (beginStructure.z(descriptor) || str2 != null) {
            beginStructure.n(descriptor, 2, J5.c0_2.a, str2);
        }
        beginStructure.b(descriptor);
    }
}
