package app.catalog

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row

/** A row of cards under a titled header: the related titles of the detail screen. */
class TitledRow(header: HeaderItem, adapter: ObjectAdapter) : ListRow(header, adapter)

/**
 * The seasons and episodes row of a series detail: the season tabs, the season whose episodes are
 * shown, its subtitle and note, its episodes, the episode to focus, whether focus moves to the
 * episodes now, and the listener told of a season choice (season id, whether to focus its episodes).
 */
class SeasonEpisodesRow(
    val tabs: List<SeasonEntry>,
    val shownSeasonId: Long?,
    val subtitle: String,
    val note: String?,
    val episodes: List<EpisodeLine>,
    val focusedEpisodeId: Long?,
    val focusEpisodes: Boolean,
    val onSeasonSelected: (Long, Boolean) -> Unit,
) : Row()

/** How the main play button of a movie starts it. */
enum class PlayMode { Play, PlayFromBeginning, PlayAgain }

/** The hero row presenter of the detail screen: [QuicksilverCardPresenter] in its hero kind. */
fun HeroRowPresenter(): Presenter = QuicksilverCardPresenter(1)

/** The card presenter of the detail screen's related rows; kind 1 is a row's poster card. */
fun CardPresenter(kind: Int): Presenter = QuicksilverCardPresenter(if (kind == 1) 3 else kind)

/** A poster card for a related title, with no badges and no extra info. */
fun CardItem(
    title: String,
    subtitle: String?,
    placeholder: Int,
    imageUrl: String?,
    blurHash: String?,
    aspectRatio: Double,
    progressPercent: Int,
    played: Boolean,
    item: CatalogEntry,
    sortTitle: String?,
): QuicksilverCard = QuicksilverCard(
    title, subtitle, CardShape.Poster, placeholder, imageUrl, blurHash, aspectRatio, progressPercent, played, item,
    sortTitle, null, CardBadges.DEFAULT,
)

/** A row of the season screen, built with the names the screen uses. */
fun quicksilverEpisodeRow(
    title: String,
    subtitle: String,
    badge: String,
    primaryLabel: String,
    secondaryLabel: String?,
    imageUrl: String?,
    blurHash: String?,
    imageAspectRatio: Double,
    progressPercent: Int,
    isPlayed: Boolean,
    primaryItem: app.quicksilver.QuicksilverQueueItem,
    secondaryItem: app.quicksilver.QuicksilverQueueItem?,
): QuicksilverEpisodeRow = QuicksilverEpisodeRow(
    title, subtitle, badge, primaryLabel, secondaryLabel, imageUrl, blurHash, imageAspectRatio, progressPercent,
    isPlayed, primaryItem, secondaryItem,
)
