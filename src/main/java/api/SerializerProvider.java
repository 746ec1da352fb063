/*
 * Supplies objects chosen by an integer key fixed at construction. For most keys it returns a list
 * serializer over a given element serializer; for key 11 it returns a map of codec level tables.
 * invoke builds a new object on every call, so callers that want one shared result must keep it
 * themselves. Several keys give equivalent serializers: 0, 1, 13, 14, 16, 23, 24, 25 and 27 all
 * yield lists of strings.
 */
package api;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Function0 {
    /**
     * Selects the branch in invoke. It is not validated; any value without its own case goes to
     * the default branch.
     */
    public final int index;

    public SerializerProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                return new ArrayListSerializer(DiscoverItemSerializer.instance);
            case 3:
                return new ArrayListSerializer(MediaFileSerializer.INSTANCE);
            case 4:
                return new ArrayListSerializer(MediaFileSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(HomeItemSerializer.INSTANCE);
            case 6:
                return new ArrayListSerializer(EpisodeWithContextSerializer.INSTANCE);
            case 7:
                return new ArrayListSerializer(MovieSerializer.INSTANCE);
            case 8:
                return new ArrayListSerializer(SeriesSerializer.INSTANCE);
            case 9:
                return new ArrayListSerializer(MovieSerializer.INSTANCE);
            case 10:
                return new ArrayListSerializer(SeriesSerializer.INSTANCE);
            case 11:
                // Key 11 is the only one that does not return a serializer. It returns a Map from
                // "h264" and "hevc" to tables built by CodecLevelTable.buildLevelMap, each from a
                // level source and a per-codec function, so callers must cast it differently.
                return MapsKt.mapOf(
                        new Pair("h264", CodecLevelTable.buildLevelMap(CodecLevelTable.levelInfos, AvcLevelIdcReference.INSTANCE)),
                        new Pair("hevc", CodecLevelTable.buildLevelMap(CodecLevelTable.levelSizes, HevcLevelFunction.hevcLevelFunction)));
            case 12:
                return new ArrayListSerializer(MediaStreamSerializer.instance);
            case 13:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 14:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 15:
                return new ArrayListSerializer(MediaFileSerializer.INSTANCE);
            case 16:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 17:
                return new ArrayListSerializer(RelatedTitleSerializer.INSTANCE);
            case 18:
                return new ArrayListSerializer(RelatedTitleSerializer.INSTANCE);
            case 19:
                return new ArrayListSerializer(MovieSerializer.INSTANCE);
            case 20:
                return new ArrayListSerializer(SeriesSerializer.INSTANCE);
            case 21:
                return new ArrayListSerializer(LearnedAdjustmentSerializer.INSTANCE);
            case 22:
                return new ArrayListSerializer(PlaybackOutcomeSerializer.INSTANCE);
            case 23:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 24:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 26:
                return new ArrayListSerializer(SeasonSerializer.INSTANCE);
            case 27:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 28:
                return new ArrayListSerializer(RelatedTitleSerializer.INSTANCE);
            default:
                // Reached for 29, any larger key and any negative key, giving the same result as
                // key 28.
                return new ArrayListSerializer(RelatedTitleSerializer.INSTANCE);
        }
    }
}
