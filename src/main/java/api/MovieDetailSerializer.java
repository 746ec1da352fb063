package api;

import java.util.List;

/**
 * Writes and reads MovieDetail as 17 fields. Indexes 0 to 12 use the same names and order as
 * Movie2's fields. Indexes 13 to 16 add mediaFiles, studios, titlesYouMightLike and
 * moreFromStudio. Only id and title are registered with false.
 */
public final class MovieDetailSerializer implements J5.x_2 {
    public static final MovieDetailSerializer INSTANCE;
    private static final H5.g_2 descriptor;

    static {
        MovieDetailSerializer movieDetailSerializer = new MovieDetailSerializer();
        INSTANCE = movieDetailSerializer;
        // The count 17 must match the l calls below. The position of each call is the index that
        // a, b and c use for that field.
        J5.Q_2 pluginGeneratedSerialDescriptor = new J5.Q_2("dev.quicksilver.androidtv.api.MovieDetail", movieDetailSerializer, 17);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("title", false);
        pluginGeneratedSerialDescriptor.l("sortTitle", true);
        pluginGeneratedSerialDescriptor.l("year", true);
        pluginGeneratedSerialDescriptor.l("overview", true);
        pluginGeneratedSerialDescriptor.l("runtimeMin", true);
        pluginGeneratedSerialDescriptor.l("genres", true);
        pluginGeneratedSerialDescriptor.l("communityRating", true);
        pluginGeneratedSerialDescriptor.l("contentRating", true);
        pluginGeneratedSerialDescriptor.l("addedAt", true);
        pluginGeneratedSerialDescriptor.l("images", true);
        pluginGeneratedSerialDescriptor.l("watchState", true);
        pluginGeneratedSerialDescriptor.l("favorite", true);
        pluginGeneratedSerialDescriptor.l("mediaFiles", true);
        pluginGeneratedSerialDescriptor.l("studios", true);
        pluginGeneratedSerialDescriptor.l("titlesYouMightLike", true);
        pluginGeneratedSerialDescriptor.l("moreFromStudio", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(I5.d_2 valueEncoder, Object obj) {
        MovieDetail movieDetail = (MovieDetail) obj;
        // Fields are copied to locals first, but the writes below still go out in index order, 0
        // to 16.
        List moreFromStudio = movieDetail.moreFromStudio;
        List titlesYouMightLike = movieDetail.titlesYouMightLike;
        List studios = movieDetail.studios;
        List mediaFiles = movieDetail.mediaFiles;
        Boolean favorite = movieDetail.favorite;
        WatchState watchState = movieDetail.watchState;
        Images images = movieDetail.images;
        H5.g_2 serialDescriptor = descriptor;
        I5.b_2 encoderBeginStructure = valueEncoder.a(serialDescriptor);
        long id = movieDetail.id;
        String addedAt = movieDetail.addedAt;
        String contentRating = movieDetail.contentRating;
        Double communityRating = movieDetail.communityRating;
        List genres = movieDetail.genres;
        Integer runtimeMin = movieDetail.runtimeMin;
        String overview = movieDetail.overview;
        Integer year = movieDetail.year;
        String sortTitle = movieDetail.sortTitle;
        // id and title are always written. Every other field is written only when z holds or when
        // it differs from its default.
        encoderBeginStructure.j(serialDescriptor, 0, id);
        encoderBeginStructure.s(serialDescriptor, 1, movieDetail.title);
        if (encoderBeginStructure.z(serialDescriptor) || sortTitle != null) {
            encoderBeginStructure.n(serialDescriptor, 2, J5.c0_2.a, sortTitle);
        }
        if (encoderBeginStructure.z(serialDescriptor) || year != null) {
            encoderBeginStructure.n(serialDescriptor, 3, J5.D_2.a, year);
        }
        if (encoderBeginStructure.z(serialDescriptor) || overview != null) {
            encoderBeginStructure.n(serialDescriptor, 4, J5.c0_2.a, overview);
        }
        if (encoderBeginStructure.z(serialDescriptor) || runtimeMin != null) {
            encoderBeginStructure.n(serialDescriptor, 5, J5.D_2.a, runtimeMin);
        }
        // genres and the four lists at 13 to 16 are compared against P4.u_2.k, the value Movie2
        // assigns to genres when it is absent. A list equal to it is left out of the output.
        if (encoderBeginStructure.z(serialDescriptor) || !f5.j_2.a(genres, P4.u_2.k)) {
            // The serializer comes from the lazySerializers slot with the same index as the field,
            // so slot and index must stay in step.
            encoderBeginStructure.d(serialDescriptor, 6, (F5.a_2) MovieDetail.lazySerializers[6].getValue(), genres);
        }
        if (encoderBeginStructure.z(serialDescriptor) || communityRating != null) {
            encoderBeginStructure.n(serialDescriptor, 7, J5.r_2.a, communityRating);
        }
        if (encoderBeginStructure.z(serialDescriptor) || contentRating != null) {
            encoderBeginStructure.n(serialDescriptor, 8, J5.c0_2.a, contentRating);
        }
        if (encoderBeginStructure.z(serialDescriptor) || addedAt != null) {
            encoderBeginStructure.n(serialDescriptor, 9, J5.c0_2.a, addedAt);
        }
        // A fresh Images is built on every call just for this comparison. Movie2 also uses new
        // Images() as its default.
        if (encoderBeginStructure.z(serialDescriptor) || !f5.j_2.a(images, new Images())) {
            encoderBeginStructure.d(serialDescriptor, 10, ImagesSerializer.INSTANCE, images);
        }
        if (encoderBeginStructure.z(serialDescriptor) || watchState != null) {
            encoderBeginStructure.n(serialDescriptor, 11, WatchStateSerializer.INSTANCE, watchState);
        }
        if (encoderBeginStructure.z(serialDescriptor) || favorite != null) {
            encoderBeginStructure.n(serialDescriptor, 12, J5.g_2.a, favorite);
        }
        if (encoderBeginStructure.z(serialDescriptor) || !f5.j_2.a(mediaFiles, P4.u_2.k)) {
            encoderBeginStructure.d(serialDescriptor, 13, (F5.a_2) MovieDetail.lazySerializers[13].getValue(), mediaFiles);
        }
        if (encoderBeginStructure.z(serialDescriptor) || !f5.j_2.a(studios, P4.u_2.k)) {
            encoderBeginStructure.d(serialDescriptor, 14, (F5.a_2) MovieDetail.lazySerializers[14].getValue(), studios);
        }
        if (encoderBeginStructure.z(serialDescriptor) || !f5.j_2.a(titlesYouMightLike, P4.u_2.k)) {
            encoderBeginStructure.d(serialDescriptor, 15, (F5.a_2) MovieDetail.lazySerializers[15].getValue(), titlesYouMightLike);
        }
        if (encoderBeginStructure.z(serialDescriptor) || !f5.j_2.a(moreFromStudio, P4.u_2.k)) {
            encoderBeginStructure.d(serialDescriptor, 16, (F5.a_2) MovieDetail.lazySerializers[16].getValue(), moreFromStudio);
        }
        encoderBeginStructure.b(serialDescriptor);
    }

    @Override
    public final F5.a_2[] b() {
        O4.h[] lazySerializers = MovieDetail.lazySerializers;
        J5.c0_2 stringSerializer = J5.c0_2.a;
        F5.a_2 nullableString = e2.d_2.p(stringSerializer);
        J5.D_2 intSerializer = J5.D_2.a;
        // Entries wrapped by e2.d_2.p are the fields written with n and read with u. The others,
        // such as genres, images and the lists, are written with d and read with p. Moving a field
        // from one group to the other means changing a, b and c together.
        return new F5.a_2[]{J5.J_2.a, stringSerializer, nullableString, e2.d_2.p(intSerializer), e2.d_2.p(stringSerializer), e2.d_2.p(intSerializer), (F5.a_2) lazySerializers[6].getValue(), e2.d_2.p(J5.r_2.a), e2.d_2.p(stringSerializer), e2.d_2.p(stringSerializer), ImagesSerializer.INSTANCE, e2.d_2.p(WatchStateSerializer.INSTANCE), e2.d_2.p(J5.g_2.a), (F5.a_2) lazySerializers[13].getValue(), (F5.a_2) lazySerializers[14].getValue(), (F5.a_2) lazySerializers[15].getValue(), (F5.a_2) lazySerializers[16].getValue()};
    }

    @Override
    public final Object c(I5.c_2 valueDecoder) {
        H5.g_2 serialDescriptor = descriptor;
        I5.a_2 decoderBeginStructure = valueDecoder.a(serialDescriptor);
        O4.h[] lazySerializers = MovieDetail.lazySerializers;
        // Each bit of seen records a field read from the input.
        int seen = 0;
        boolean reading = true;
        long id = 0;
        String title = null;
        String sortTitle = null;
        Integer year = null;
        String overview = null;
        Integer runtimeMin = null;
        // Every field left unread stays null here, including genres and images. seen is passed on
        // alongside the values, so an unread field can still be told apart from one that was read.
        List genres = null;
        Double communityRating = null;
        String contentRating = null;
        String addedAt = null;
        Images images = null;
        WatchState watchState = null;
        Boolean favorite = null;
        List mediaFiles = null;
        List studios = null;
        List titlesYouMightLike = null;
        List moreFromStudio = null;
        while (reading) {
            // -1 ends the loop, and an index outside 0 to 16 throws F5.f_2. A repeated index
            // passes the earlier value back into the read call.
            int index = decoderBeginStructure.l(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = decoderBeginStructure.w(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    title = decoderBeginStructure.e(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    sortTitle = (String) decoderBeginStructure.u(serialDescriptor, 2, J5.c0_2.a, sortTitle);
                    seen |= 4;
                    break;
                case 3:
                    year = (Integer) decoderBeginStructure.u(serialDescriptor, 3, J5.D_2.a, year);
                    seen |= 8;
                    break;
                case 4:
                    overview = (String) decoderBeginStructure.u(serialDescriptor, 4, J5.c0_2.a, overview);
                    seen |= 16;
                    break;
                case 5:
                    runtimeMin = (Integer) decoderBeginStructure.u(serialDescriptor, 5, J5.D_2.a, runtimeMin);
                    seen |= 32;
                    break;
                case 6:
                    genres = (List) decoderBeginStructure.p(serialDescriptor, 6, (F5.a_2) lazySerializers[6].getValue(), genres);
                    seen |= 64;
                    break;
                case 7:
                    communityRating = (Double) decoderBeginStructure.u(serialDescriptor, 7, J5.r_2.a, communityRating);
                    seen |= 128;
                    break;
                case 8:
                    contentRating = (String) decoderBeginStructure.u(serialDescriptor, 8, J5.c0_2.a, contentRating);
                    seen |= 256;
                    break;
                case 9:
                    addedAt = (String) decoderBeginStructure.u(serialDescriptor, 9, J5.c0_2.a, addedAt);
                    seen |= 512;
                    break;
                case 10:
                    images = (Images) decoderBeginStructure.p(serialDescriptor, 10, ImagesSerializer.INSTANCE, images);
                    seen |= 1024;
                    break;
                case 11:
                    watchState = (WatchState) decoderBeginStructure.u(serialDescriptor, 11, WatchStateSerializer.INSTANCE, watchState);
                    seen |= 2048;
                    break;
                case 12:
                    favorite = (Boolean) decoderBeginStructure.u(serialDescriptor, 12, J5.g_2.a, favorite);
                    seen |= 4096;
                    break;
                case 13:
                    mediaFiles = (List) decoderBeginStructure.p(serialDescriptor, 13, (F5.a_2) lazySerializers[13].getValue(), mediaFiles);
                    seen |= 8192;
                    break;
                case 14:
                    studios = (List) decoderBeginStructure.p(serialDescriptor, 14, (F5.a_2) lazySerializers[14].getValue(), studios);
                    seen |= 16384;
                    break;
                case 15:
                    titlesYouMightLike = (List) decoderBeginStructure.p(serialDescriptor, 15, (F5.a_2) lazySerializers[15].getValue(), titlesYouMightLike);
                    seen |= 32768;
                    break;
                case 16:
                    moreFromStudio = (List) decoderBeginStructure.p(serialDescriptor, 16, (F5.a_2) lazySerializers[16].getValue(), moreFromStudio);
                    seen |= 65536;
                    break;
                default:
                    throw new F5.f_2(index);
            }
        }
        decoderBeginStructure.b(serialDescriptor);
        // Field n sets bit 1 << n, up to 65536 for index 16, well within an int. For example,
        // reading only id, title and watchState gives 1 | 2 | 2048 = 2051.
        return new MovieDetail(seen, id, title, sortTitle, year, overview, runtimeMin, genres, communityRating, contentRating, addedAt, images, watchState, favorite, mediaFiles, studios, titlesYouMightLike, moreFromStudio);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
