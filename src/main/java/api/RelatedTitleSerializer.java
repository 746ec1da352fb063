package api;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Field indices 0 to 7 follow the descriptor order below. Encode, decode and b() must all use the
 * same indices.
 */
public final class RelatedTitleSerializer implements J5.x_2 {
    public static final RelatedTitleSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        RelatedTitleSerializer relatedTitleSerializer = new RelatedTitleSerializer();
        INSTANCE = relatedTitleSerializer;
        J5.Q_2 generatedDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.RelatedTitle", relatedTitleSerializer, 8);
        // false marks the required fields (itemType, id, title, sortTitle). true marks optional
        // fields that have defaults.
        generatedDescriptor.l("itemType", false);
        generatedDescriptor.l("id", false);
        generatedDescriptor.l("title", false);
        generatedDescriptor.l("sortTitle", false);
        generatedDescriptor.l("year", true);
        generatedDescriptor.l("genres", true);
        generatedDescriptor.l("communityRating", true);
        generatedDescriptor.l("images", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(I5.d_2 valueEncoder, Object obj) {
        RelatedTitle relatedTitle = (RelatedTitle) obj;
        Intrinsics.checkNotNullParameter(relatedTitle, "value");
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 compositeEncoder = valueEncoder.a(serialDescriptor);
        Lazy[] lazyArr = RelatedTitle.childSerializers;
        String str = relatedTitle.itemType;
        Images images = relatedTitle.images;
        Double d = relatedTitle.communityRating;
        List list = relatedTitle.genres;
        Integer num = relatedTitle.year;
        compositeEncoder.s(serialDescriptor, 0, str);
        compositeEncoder.j(serialDescriptor, 1, relatedTitle.id);
        compositeEncoder.s(serialDescriptor, 2, relatedTitle.title);
        compositeEncoder.s(serialDescriptor, 3, relatedTitle.sortTitle);
        // A null year, null rating, default genres or a default Images value can be left out of
        // the output. Decoding then has to supply those same defaults.
        if (compositeEncoder.z(serialDescriptor) || num != null) {
            compositeEncoder.n(serialDescriptor, 4, J5.D_2.a, num);
        }
        if (compositeEncoder.z(serialDescriptor) || !Intrinsics.areEqual(list, P4.u_2.k)) {
            compositeEncoder.d(serialDescriptor, 5, (F5.a_2) lazyArr[5].getValue(), list);
        }
        if (compositeEncoder.z(serialDescriptor) || d != null) {
            compositeEncoder.n(serialDescriptor, 6, J5.r_2.a, d);
        }
        // A new Images() is built on every call as the comparison value, so Images equality
        // decides whether images is omitted.
        if (compositeEncoder.z(serialDescriptor) || !Intrinsics.areEqual(images, new Images())) {
            compositeEncoder.d(serialDescriptor, 7, ImagesSerializer.serializer, images);
        }
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        Lazy[] lazyArr = RelatedTitle.childSerializers;
        // The order must match the indices: string, long, string, string, nullable int, genres
        // list, nullable double, images.
        return new F5.a_2[]{J5.c0_2.a, J5.J_2.a, J5.c0_2.a, J5.c0_2.a, e2.d_2.p(J5.D_2.a), (F5.a_2) lazyArr[5].getValue(), e2.d_2.p(J5.r_2.a), ImagesSerializer.serializer};
    }

    @Override
    public final Object c(I5.c_2 valueDecoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 compositeDecoder = valueDecoder.a(serialDescriptor);
        Lazy[] lazyArr = RelatedTitle.childSerializers;
        List list = null;
        String itemType = null;
        String title = null;
        String sortTitle = null;
        Integer num = null;
        long id = 0;
        // Collects one bit per field seen (1 << index) and passes it to the constructor to tell
        // which fields were present. Example: only the four required fields gives i = 15.
        int i = 0;
        Double d = null;
        Images images = null;
        boolean z = true;
        while (z) {
            int index = compositeDecoder.l(serialDescriptor);
            switch (index) {
                // -1 ends the object. Any index outside 0 to 7 throws.
                case -1:
                    z = false;
                    break;
                case 0:
                    itemType = compositeDecoder.e(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    id = compositeDecoder.w(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    title = compositeDecoder.e(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    sortTitle = compositeDecoder.e(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    num = (Integer) compositeDecoder.u(serialDescriptor, 4, J5.D_2.a, num);
                    i |= 16;
                    break;
                case 5:
                    list = (List) compositeDecoder.p(serialDescriptor, 5, (F5.a_2) lazyArr[5].getValue(), list);
                    i |= 32;
                    break;
                case 6:
                    d = (Double) compositeDecoder.u(serialDescriptor, 6, J5.r_2.a, d);
                    i |= 64;
                    break;
                case 7:
                    images = (Images) compositeDecoder.p(serialDescriptor, 7, ImagesSerializer.serializer, images);
                    i |= 128;
                    break;
                default:
                    throw new F5.f_2(index);
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new RelatedTitle(i, itemType, id, title, sortTitle, num, list, d, images);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
