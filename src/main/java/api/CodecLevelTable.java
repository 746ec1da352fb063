package api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Codec capability tables — profiles and levels. */
public abstract class CodecLevelTable {

    /** Codec name → set of profile IDs. */
    public static final Object codecProfiles = P4.A.H(new O4.k_2[]{
            new O4.k_2("hevc", P4.F_2.w(new Integer[]{2, 4096, 8192})),
            new O4.k_2("av1", P4.F_2.w(new Integer[]{2, 4096, 8192})),
            new O4.k_2("vp9", P4.F_2.w(new Integer[]{4, 8, 4096, 8192}))});

    /** Computed on first use. */
    public static final O4.p_2 lazyLimits = O4.a_2.d(new LazyInitializer(11));

    /** Level name → its single level ID. */
    public static final List levelInfos = W5.l.X(new O4.k_2[]{
            new O4.k_2("1", W5.l.W(1)),
            new O4.k_2("1b", W5.l.W(2)),
            new O4.k_2("1.1", W5.l.W(4)),
            new O4.k_2("1.2", W5.l.W(8)),
            new O4.k_2("1.3", W5.l.W(16)),
            new O4.k_2("2", W5.l.W(32)),
            new O4.k_2("2.1", W5.l.W(64)),
            new O4.k_2("2.2", W5.l.W(128)),
            new O4.k_2("3", W5.l.W(256)),
            new O4.k_2("3.1", W5.l.W(512)),
            new O4.k_2("3.2", W5.l.W(1024)),
            new O4.k_2("4", W5.l.W(2048)),
            new O4.k_2("4.1", W5.l.W(4096)),
            new O4.k_2("4.2", W5.l.W(8192)),
            new O4.k_2("5", W5.l.W(16384)),
            new O4.k_2("5.1", W5.l.W(32768)),
            new O4.k_2("5.2", W5.l.W(65536)),
            new O4.k_2("6", W5.l.W(131072)),
            new O4.k_2("6.1", W5.l.W(262144)),
            new O4.k_2("6.2", W5.l.W(524288))});

    /** Level name → its two level IDs. */
    public static final List levelSizes = W5.l.X(new O4.k_2[]{
            new O4.k_2("1", W5.l.X(new Integer[]{1, 2})),
            new O4.k_2("2", W5.l.X(new Integer[]{4, 8})),
            new O4.k_2("2.1", W5.l.X(new Integer[]{16, 32})),
            new O4.k_2("3", W5.l.X(new Integer[]{64, 128})),
            new O4.k_2("3.1", W5.l.X(new Integer[]{256, 512})),
            new O4.k_2("4", W5.l.X(new Integer[]{1024, 2048})),
            new O4.k_2("4.1", W5.l.X(new Integer[]{4096, 8192})),
            new O4.k_2("5", W5.l.X(new Integer[]{16384, 32768})),
            new O4.k_2("5.1", W5.l.X(new Integer[]{65536, 131072})),
            new O4.k_2("5.2", W5.l.X(new Integer[]{262144, 524288})),
            new O4.k_2("6", W5.l.X(new Integer[]{1048576, 2097152})),
            new O4.k_2("6.1", W5.l.X(new Integer[]{4194304, 8388608})),
            new O4.k_2("6.2", W5.l.X(new Integer[]{16777216, 33554432}))});

    /**
     * @param levels pairs of a level name and the list of its level IDs
     * @param action maps a level name to the value stored for each of its IDs
     */
    public static final Map buildLevelMap(List levels, e5.c_2 action) {
        // Each ID of a level becomes its own key, and all IDs of that level map to the same value.
        // For example, ("1", [1, 2]) yields 1 → action("1") and 2 → action("1").
        ArrayList pairs = new ArrayList<>();

        // Every entry must be an O4.k_2 with a String level name first and a List of Numbers
        // second; anything else fails the casts. An empty list produces an empty pairs list.
        for (O4.k_2 pair : (List<O4.k_2>) levels) {
            String level = (String) pair.k;
            Iterable ids = (List) pair.l;

            ArrayList mappedPairs = new ArrayList<>(P4.o_2.i0(ids, 10));
            for (Number id : (Iterable<Number>) ids) {
                // action is called once per ID, not once per level, so a level with two IDs calls
                // it twice with the same name.
                mappedPairs.add(new O4.k_2(id.intValue(), action.b(level)));
            }

            // Pairs from all levels go into one flat list, in the order the levels are given.
            P4.s_2.l0(pairs, mappedPairs);
        }

        return P4.A.K(pairs);
    }
}
