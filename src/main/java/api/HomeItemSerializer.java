package api;

/**
 * Serializer for HomeItem. itemType is required, and movie and episode are nullable and optional.
 */
public final class HomeItemSerializer implements J5.x_2 {
    public static final HomeItemSerializer INSTANCE = new HomeItemSerializer();
    private static final H5.g_2 descriptor;

    @Override
    public F5.a_2[] b() {
        return new F5.a_2[]{J5.c0_2.a, e2.d_2.p(MovieSerializer.INSTANCE), e2.d_2.p(EpisodeWithContextSerializer.INSTANCE)};
    }

    @Override
    public Object c(I5.c_2 decoder) {
        H5.g_2 desc = d();
        I5.a_2 structureDecoder = decoder.a(desc);
        boolean complete = true;
        String str = null;
        Movie movie = null;
        EpisodeWithContext episode = null;
        int index = 0;
        while (complete) {
            int decodeElementIndex = structureDecoder.l(desc);
            if (decodeElementIndex == -1) {
                complete = false;
            } else if (decodeElementIndex == 0) {
                str = structureDecoder.e(desc, 0);
                index |= 1;
            } else if (decodeElementIndex == 1) {
                movie = (Movie) structureDecoder.u(desc, 1, MovieSerializer.INSTANCE, movie);
                index |= 2;
            } else if (decodeElementIndex != 2) {
                throw new F5.f_2(decodeElementIndex);
            } else {
                episode = (EpisodeWithContext) structureDecoder.u(desc, 2, EpisodeWithContextSerializer.INSTANCE, episode);
                index |= 4;
            }
        }
        structureDecoder.b(desc);
        // A missing movie or episode element leaves its bit clear and its value null.
        return new HomeItem(index, str, movie, episode);
    }

    @Override
    public void a(I5.d_2 encoder, Object input) {
        HomeItem value = (HomeItem) input;
        f5.j_2.e(value, "value");
        H5.g_2 desc = d();
        I5.b_2 output = encoder.a(desc);
        Movie movie = value.movie;
        EpisodeWithContext episode = value.episode;
        output.s(desc, 0, value.itemType);
        // A null movie or episode is written only when output.z(desc) holds. Otherwise it is left
        // out, and decoding yields null again.
        if (output.z(desc) || movie != null) {
            output.n(desc, 1, MovieSerializer.INSTANCE, movie);
        }
        if (output.z(desc) || episode != null) {
            output.n(desc, 2, EpisodeWithContextSerializer.INSTANCE, episode);
        }
        output.b(desc);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }

    static {
        // The index order itemType, movie, episode must match the b() array and both the decode
        // and encode branches.
        J5.Q_2 $this$buildClassSerialDescriptor$factory = new J5.Q_2("dev.quicksilver.androidtv.api.HomeItem", INSTANCE, 3);
        $this$buildClassSerialDescriptor$factory.l("itemType", false);
        $this$buildClassSerialDescriptor$factory.l("movie", true);
        $this$buildClassSerialDescriptor$factory.l("episode", true);
        descriptor = $this$buildClassSerialDescriptor$factory;
    }
}
