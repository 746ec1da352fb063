/*
 * Builds navigation targets: four fixed destinations created once at class load, and factory
 * methods that create a fresh destination on each call from an item id and seed card, a playback
 * position or a search query. Each destination pairs a fragment class with an argument bundle.
 */
package navigation;

import app.catalog.QuicksilverBrowseFragment;
import app.catalog.DiscoverFragment;
import app.catalog.ItemDetailFragment;
import app.catalog.QuicksilverCard;
import app.guide.GuideFragment;
import app.home.HomeFragment;
import app.playback.PlaybackFragment;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import java.util.Arrays;
import kotlin.jvm.internal.Reflection;

public abstract class Destinations {
    public static final NavDestination liveTvDestination;
    public static final NavDestination moviesFilter;
    public static final NavDestination homeDestination;
    public static final NavDestination seriesFilter;

    static {
        Pair[] pairArr = new Pair[0];
        // Empty argument bundle; copying a zero-length array changes nothing.
        liveTvDestination = new NavDestination(Reflection.getOrCreateKotlinClass(GuideFragment.class), BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 0)));
        Pair[] pairArr2 = new Pair[0];
        homeDestination = new NavDestination(Reflection.getOrCreateKotlinClass(HomeFragment.class), BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr2, 0)));
        // Movies and series share one browse fragment and differ only by the kind argument.
        Pair[] pairArr3 = {new Pair("kind", "movies")};
        moviesFilter = new NavDestination(Reflection.getOrCreateKotlinClass(QuicksilverBrowseFragment.class), BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr3, 1)));
        Pair[] pairArr4 = {new Pair("kind", "series")};
        seriesFilter = new NavDestination(Reflection.getOrCreateKotlinClass(QuicksilverBrowseFragment.class), BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr4, 1)));
    }

    public static NavDestination movieDetail(long j, QuicksilverCard seed) {
        // With a null seed, all four seed keys are still present with null values. The id is boxed
        // as a Long.
        Pair[] pairArr = {new Pair("item_type", "movie"), new Pair("item_id", Long.valueOf(j)), new Pair("seed_title", seed != null ? seed.title : null), new Pair("seed_subtitle", seed != null ? seed.subtitle : null), new Pair("seed_image_url", seed != null ? seed.imageUrl : null), new Pair("seed_blur_hash", seed != null ? seed.blurHash : null)};
        // The copy length 6 equals the array length, so every pair reaches the bundle.
        return new NavDestination(Reflection.getOrCreateKotlinClass(ItemDetailFragment.class), BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 6)));
    }

    public static NavDestination seriesDetail(long j, QuicksilverCard seed) {
        Pair[] pairArr = {new Pair("item_type", "series"), new Pair("item_id", Long.valueOf(j)), new Pair("seed_title", seed != null ? seed.title : null), new Pair("seed_subtitle", seed != null ? seed.subtitle : null), new Pair("seed_image_url", seed != null ? seed.imageUrl : null), new Pair("seed_blur_hash", seed != null ? seed.blurHash : null)};
        // Same layout as movieDetail except for item_type series, and it targets the same detail
        // fragment.
        return new NavDestination(Reflection.getOrCreateKotlinClass(ItemDetailFragment.class), BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 6)));
    }

    public static NavDestination playerPosition(Long l) {
        // A null position is stored as a null value under position_ms rather than leaving the key
        // out.
        Pair[] pairArr = {new Pair("position_ms", l)};
        return new NavDestination(Reflection.getOrCreateKotlinClass(PlaybackFragment.class), BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 1)));
    }

    public static NavDestination searchQuery(String str) {
        // A null query is likewise stored as a null value under query.
        Pair[] pairArr = {new Pair("query", str)};
        return new NavDestination(Reflection.getOrCreateKotlinClass(DiscoverFragment.class), BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 1)));
    }
}
