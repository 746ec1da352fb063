package app.catalog

import android.content.Context
import android.content.res.ColorStateList
import android.view.KeyEvent
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat
import app.navigation.NavDestination

// Names the browse screen uses for the catalog's classes.

/** What a card points at. */
typealias CardId = CatalogEntry

typealias MovieCardId = MovieId

typealias SeriesCardId = SeriesId

/** A letter cell of the title-sorted grid. */
typealias LetterHeader = BrowseLetterCard

/** A cached first page of a browse list with the filter facets it was shown with. */
typealias CachedPage = BrowseCacheEntry

/** The title view of the browse screen: an empty one, so the grid starts at the top. */
typealias LoadingView = EmptyTitleView

/** The browse screen's root: its content with the status message panel over it. */
typealias QuicksilverView = ErrorOverlayView

/** A card of the continue-watching shelf. */
typealias EpisodeCardView = MediaListItemView

val CachedPage.data: api.BrowseFilters get() = facets

val CachedPage.value: Any get() = page

val EpisodeCardView.title: android.widget.TextView get() = titleText

val EpisodeCardView.subtitle: android.widget.TextView get() = subtitleText

/** The watched-state chips of the browse filter bar. */
enum class PillFilter { All, Unwatched, Watched, Favorites }

/** The cycling pills of the browse filter bar. */
enum class BrowsePill { Genre, Year, Sort }

/** The sort choices of a browse grid, in the order the sort pill cycles through them. */
@Suppress("UNCHECKED_CAST")
val browseSortOptions: List<BrowseSortOption>
    get() = SortOptions.sortOptions as List<BrowseSortOption>

val BrowseSortOption.key: String get() = value

val BrowseSortOption.labelRes: Int get() = label

/**
 * Whether focus still goes to the grid on its own: only until the user has navigated (the flags
 * that the Java twin's key handling sets: loading is the pending focus, showEmpty the navigation).
 */
typealias NavigationState = SearchUiFlags

var NavigationState.pendingFocus: Boolean
    get() = loading
    set(value) { loading = value }

var NavigationState.userNavigated: Boolean
    get() = showEmpty
    set(value) { showEmpty = value }

fun NavigationState.onUserNavigated() {
    userNavigated = true
}

/** The grid's test for the same cell: the same card or the same letter. */
@Suppress("UNCHECKED_CAST")
val SAME_GRID_CELL: (Any, Any) -> Boolean = SameGridCellFunction2.INSTANCE as (Any, Any) -> Boolean

val SAME_GRID_CELL_FUNCTION: (Any, Any) -> Boolean = SAME_GRID_CELL

val QuicksilverCard.id: CardId get() = item

val QuicksilverCard.meta: QuicksilverCardInfo? get() = info

/** A poster card; [id] is what it opens, [cardState] its badges. */
fun QuicksilverCard(
    id: CardId,
    title: String,
    subtitle: String? = null,
    shape: CardShape = CardShape.Poster,
    placeholderRes: Int,
    imageUrl: String? = null,
    blurHash: String? = null,
    imageAspectRatio: Double = 0.6666666666666666,
    progressPercent: Int = 0,
    isSeen: Boolean = false,
    sortName: String? = null,
    meta: QuicksilverCardInfo? = null,
    cardState: CardBadges = CardBadges.DEFAULT,
): QuicksilverCard = QuicksilverCard(
    title, subtitle, shape, placeholderRes, imageUrl, blurHash, imageAspectRatio, progressPercent, isSeen, id, sortName,
    meta, cardState,
)

/** The display metadata of a card; every field may be missing. */
fun QuicksilverMeta(
    year: Int? = null,
    runtimeMin: Int? = null,
    rating: String? = null,
    genre: String? = null,
    communityRating: Double? = null,
    remainingMin: Int? = null,
): QuicksilverCardInfo = QuicksilverCardInfo(year, runtimeMin, rating, genre, communityRating, remainingMin)

val QuicksilverCardInfo.rating: String? get() = contentRating

/**
 * The A-Z bar: [onClick] gets a letter; D-pad left on a letter calls [onFocusToContent], which moves
 * focus into the grid; [onNavigate] hears every key press.
 */
fun AlphabetIndexView(
    context: Context,
    onClick: (String) -> Unit,
    onFocusToContent: () -> Boolean,
    onNavigate: () -> Unit,
): AlphabetIndexView = AlphabetIndexView(
    context,
    onClick,
    { _: String, keyCode: Int -> keyCode == KeyEvent.KEYCODE_DPAD_LEFT && onFocusToContent() },
    onNavigate,
)

val AlphabetIndexView.letters: android.widget.LinearLayout get() = letterColumn

/**
 * The position nearest to [index] whose row passes [accept], looking at the position itself, then
 * one after, one before, two after, and so on; -1 when no row passes.
 */
fun nearestIndex(index: Int, accept: (Any?) -> Boolean, rows: List<Any?>): Int {
    if (rows.isEmpty()) return -1
    val start = index.coerceIn(0, rows.lastIndex)
    for (distance in 0..rows.size) {
        val after = start + distance
        if (after <= rows.lastIndex && accept(rows[after])) return after
        val before = start - distance
        if (distance > 0 && before >= 0 && accept(rows[before])) return before
    }
    return -1
}

fun tintList(context: Context, @ColorRes color: Int): ColorStateList? = ContextCompat.getColorStateList(context, color)

/** The browse screen's header: the navigation bar of [kind], keys handled as the header's. */
@Composable
fun ComposeContent(onNavigate: () -> Unit, onFocusContent: () -> Boolean, kind: NavDestination) {
    ComposeContent(onNavigate, onFocusContent, kind, 0).invoke(currentComposer, 0)
}

/** A copy with the given fields changed. */
fun BrowseFilterState.copy(
    sort: String = this.sort,
    genre: String? = this.genre,
    year: Int? = this.year,
    watched: Boolean? = this.watched,
    favorite: Boolean = this.favorite,
): BrowseFilterState = BrowseFilterState(sort, genre, year, watched, favorite)

val api.Series.officialRating: String? get() = contentRating

val api.EpisodeWithContext.seriesName: String? get() = seriesTitle

/** Drops the pending poster loads. */
fun app.data.PosterPrefetcher.clear() = cancel()

/** A page of movies: [startIndex] is the offset, [nameStartsWith] the first letter of the titles. */
suspend fun api.ApiClient.getMoviePage(
    limit: Int,
    startIndex: Int,
    sortBy: String?,
    genre: String?,
    year: Int?,
    nameStartsWith: String?,
    watched: Boolean?,
    favorite: Boolean?,
): api.PagedMovies = getMoviePage(
    limit = limit, offset = startIndex, sort = sortBy, genre = genre, year = year, letter = nameStartsWith,
    watched = watched, favorite = favorite,
)

/** A page of series, as [getMoviePage]. */
suspend fun api.ApiClient.getSeriesPage(
    limit: Int,
    startIndex: Int,
    sortBy: String?,
    genre: String?,
    year: Int?,
    nameStartsWith: String?,
    watched: Boolean?,
    favorite: Boolean?,
): api.PagedSeries = getSeriesPage(
    limit = limit, offset = startIndex, sort = sortBy, genre = genre, year = year, letter = nameStartsWith,
    watched = watched, favorite = favorite,
)

/** The genres and years a browse list of [kind] ("movies" or "series") can be filtered by. */
suspend fun api.ApiClient.getBrowseFilters(kind: String): api.BrowseFilters {
    val response = executeRequest("GET", "/api/$kind/filters", null, true, null)
    @Suppress("UNCHECKED_CAST")
    val serializer = api.BrowseFilters.Companion.serializer() as kotlinx.serialization.KSerializer<api.BrowseFilters>
    return try {
        api.ApiClient.json.decodeFromString(serializer, response.body)
    } catch (error: kotlinx.serialization.SerializationException) {
        throw api.ApiException("Could not decode GET /api/$kind/filters", response.status, null, error)
    }
}

/**
 * A poster prefetch window of a grid: [before] positions to load (the count), [after] rows taken
 * when nothing is laid out yet, [items] per row.
 */
fun PosterPrefetchWindow(before: Int, after: Int, items: Int): app.quicksilver.PosterPrefetchWindow =
    app.quicksilver.PosterPrefetchWindow(before, after, items)
