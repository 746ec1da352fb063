package util

import api.Episode
import api.Season
import api.SeriesDetail
import app.common.episodeQueueItem
import app.common.queueOf
import app.common.seasonTitle
import app.paging.PagedDataSource
import app.player.PlayerHub
import app.quicksilver.QuicksilverQueueItem

/** The title of a season: its own name, else "Specials" or "Season N". */
fun getSeasonTitle(season: Season): String = seasonTitle(season)

/** The player's playback queue. */
val PlayerHub.playbackQueue: PagedDataSource get() = queueOf(this)

/** The queue item that plays this episode from [startPositionMs]. */
fun Episode.toEpisodeItem(series: SeriesDetail, season: Season, startPositionMs: Long): QuicksilverQueueItem =
    episodeQueueItem(this, series, season, startPositionMs)
