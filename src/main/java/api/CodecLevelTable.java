package api;

import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Codec capability tables — profiles and levels. */
public abstract class CodecLevelTable {

    /** Codec name → set of profile IDs. */
    public static final Object codecProfiles = MapsKt.mapOf(new Pair[]{
            new Pair("hevc", SetsKt.setOf(new Integer[]{2, 4096, 8192})),
            new Pair("av1", SetsKt.setOf(new Integer[]{2, 4096, 8192})),
            new Pair("vp9", SetsKt.setOf(new Integer[]{4, 8, 4096, 8192}))});

    /** Computed on first use. */
    public static final Lazy lazyLimits = LazyKt.lazy(new SerializerProvider(11));

    /** Level name → its single level ID. */
    public static final List levelInfos = CollectionsKt.listOf(new Pair[]{
            new Pair("1", CollectionsKt.listOf(1)),
            new Pair("1b", CollectionsKt.listOf(2)),
            new Pair("1.1", CollectionsKt.listOf(4)),
            new Pair("1.2", CollectionsKt.listOf(8)),
            new Pair("1.3", CollectionsKt.listOf(16)),
            new Pair("2", CollectionsKt.listOf(32)),
            new Pair("2.1", CollectionsKt.listOf(64)),
            new Pair("2.2", CollectionsKt.listOf(128)),
            new Pair("3", CollectionsKt.listOf(256)),
            new Pair("3.1", CollectionsKt.listOf(512)),
            new Pair("3.2", CollectionsKt.listOf(1024)),
            new Pair("4", CollectionsKt.listOf(2048)),
            new Pair("4.1", CollectionsKt.listOf(4096)),
            new Pair("4.2", CollectionsKt.listOf(8192)),
            new Pair("5", CollectionsKt.listOf(16384)),
            new Pair("5.1", CollectionsKt.listOf(32768)),
            new Pair("5.2", CollectionsKt.listOf(65536)),
            new Pair("6", CollectionsKt.listOf(131072)),
            new Pair("6.1", CollectionsKt.listOf(262144)),
            new Pair("6.2", CollectionsKt.listOf(524288))});

    /** Level name → its two level IDs. */
    public static final List levelSizes = CollectionsKt.listOf(new Pair[]{
            new Pair("1", CollectionsKt.listOf(new Integer[]{1, 2})),
            new Pair("2", CollectionsKt.listOf(new Integer[]{4, 8})),
            new Pair("2.1", CollectionsKt.listOf(new Integer[]{16, 32})),
            new Pair("3", CollectionsKt.listOf(new Integer[]{64, 128})),
            new Pair("3.1", CollectionsKt.listOf(new Integer[]{256, 512})),
            new Pair("4", CollectionsKt.listOf(new Integer[]{1024, 2048})),
            new Pair("4.1", CollectionsKt.listOf(new Integer[]{4096, 8192})),
            new Pair("5", CollectionsKt.listOf(new Integer[]{16384, 32768})),
            new Pair("5.1", CollectionsKt.listOf(new Integer[]{65536, 131072})),
            new Pair("5.2", CollectionsKt.listOf(new Integer[]{262144, 524288})),
            new Pair("6", CollectionsKt.listOf(new Integer[]{1048576, 2097152})),
            new Pair("6.1", CollectionsKt.listOf(new Integer[]{4194304, 8388608})),
            new Pair("6.2", CollectionsKt.listOf(new Integer[]{16777216, 33554432}))});

    /**
     * @param levels pairs of a level name and the list of its level IDs
     * @param action maps a level name to the value stored for each of its IDs
     */
    public static final Map buildLevelMap(List levels, Function1 action) {
        // Each ID of a level becomes its own key, and all IDs of that level map to the same value.
        // For example, ("1", [1, 2]) yields 1 → action("1") and 2 → action("1").
        ArrayList pairs = new ArrayList<>();

        // Every entry must be an Pair with a String level name first and a List of Numbers
        // second; anything else fails the casts. An empty list produces an empty pairs list.
        for (Pair pair : (List<Pair>) levels) {
            String level = (String) pair.getFirst();
            Iterable ids = (List) pair.getSecond();

            ArrayList mappedPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            for (Number id : (Iterable<Number>) ids) {
                // action is called once per ID, not once per level, so a level with two IDs calls
                // it twice with the same name.
                mappedPairs.add(new Pair(id.intValue(), action.invoke(level)));
            }

            // Pairs from all levels go into one flat list, in the order the levels are given.
            CollectionsKt.addAll(pairs, mappedPairs);
        }

        return MapsKt.toMap(pairs);
    }
}
