/*
 * Shows one season of a series as a single-column Leanback grid with one row per episode, and
 * starts playback when a row is chosen. Loading runs in one job tied to the view lifecycle.
 * onViewCreated shows a loading message, and startLoading reads the current session and calls
 * loadSeasonEpisodes. That method shows any cached entry first, fetches the series and its
 * episodes in parallel, writes the cache and renders again through showSeason. Playing an item
 * replaces the playback queue with that single item and navigates to the player at its start
 * position.
 */
package app.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import api.ApiException
import api.Episode
import api.ImageInfo
import api.ApiClient as MediaServerClient
import api.Season
import api.SeriesDetail
import app.player.PlayerHub as EventSender
import app.grid.ItemAdapter
import app.catalog.EpisodeRowValues as PreferenceDecoder
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.SessionManager2 as QuicksilverRepository
import app.quicksilver.SessionState
import app.quicksilver.SizedList
import app.status.clearStatusMessage
import app.status.showStatusMessage
import app.catalog.quicksilverEpisodeRow as QuicksilverEpisodeRow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import navigation.Destinations
import navigation.Navigator
import org.daldano.androidtv.R
import org.koin.android.ext.android.inject
import timber.log.Timber
import util.getSeasonTitle
import util.playbackQueue
import util.toEpisodeItem
import kotlin.math.roundToLong

class QuicksilverSeasonFragment : VerticalGridSupportFragment() {

    private val viewModel by inject<QuicksilverRepository>()

    private val backdropService by inject<Navigator>()

    private val eventSender by inject<EventSender>()

    /**
     * Holds the running load. startLoading cancels it before starting a new one, and onDestroyView
     * cancels it so no result is applied to a destroyed view.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gridPresenter = VerticalGridPresenter().apply {
            // One column makes the vertical grid act as a list of full-width episode rows.
            numberOfColumns = 1
        }
        adapter = ItemAdapter(QuicksilverEpisodeRowPresenter())
        // The safe cast makes clicks on anything other than an episode row do nothing. For a row,
        // the primary item plays: the resume item when there is one, otherwise a restart from
        // zero.
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            (item as? QuicksilverEpisodeRow)?.let { playItem(it.primaryItem) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val base = super.onCreateView(inflater, container, savedInstanceState)
        return ErrorOverlayView(requireContext(), base)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStatusMessage(R.string.loading_content, null)
        // Loading waits until the view exists because startLoading launches in
        // viewLifecycleOwner's scope.
        startLoading()
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    private suspend fun loadSeasonEpisodes(sessionState: SessionState) {
        val api = sessionState.api
        val seriesId = requireArguments().getLong(KEY_SERIES_ID)
        val seasonId = requireArguments().getLong(KEY_SEASON_ID)
        // A missing argument reads as 0, so both 0 and negative ids mean no episode gets focus.
        val startEpisodeId = requireArguments().getLong(KEY_EPISODE_ID, 0L).takeIf { it > 0L }
        // For example, series 12 and season 3 give the key "season:12:3".
        val cacheKey = "season:$seriesId:$seasonId"

        // Show cached episodes right away, then refresh from the server
        val cached = viewModel.cache.read(sessionState.generation, cacheKey) as SeasonCacheEntry?
        if (cached != null) {
            // The cached rows stay on screen if the refresh below fails.
            showSeason(api, seasonId, startEpisodeId, cached.series, cached.episodes as List<Episode>)
        }

        try {
            // Both requests run concurrently inside coroutineScope. If either throws, the other is
            // cancelled and the exception reaches the catch blocks.
            val (seriesDetail, episodes) = coroutineScope {
                val series = async { api.getSeries(seriesId) }
                val seasonEpisodes = async { api.getEpisodes(seriesId, seasonId) }
                series.await() to seasonEpisodes.await()
            }
            // Drop the result if the session changed while loading
            val liveGeneration = viewModel.stateHolder.sessionState.value?.generation ?: return
            if (liveGeneration != sessionState.generation) return
            // The write token is read again from the live state rather than reusing
            // liveGeneration.
            val writeToken = viewModel.stateHolder.sessionState.value?.generation ?: -1L
            viewModel.cache.write(cacheKey, sessionState.generation, SeasonCacheEntry(seriesDetail, episodes), writeToken)
            showSeason(api, seasonId, startEpisodeId, seriesDetail, episodes)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled job stops instead of being treated as a
            // finished load.
            throw e
        } catch (e: ApiException) {
            Timber.d(e, "Unable to load Quicksilver season episodes")
            // The error message appears only while the fragment is attached and the session is
            // unchanged. Its action retries through startLoading.
            if (isAdded && viewModel.stateHolder.sessionState.value?.generation == sessionState.generation) {
                showStatusMessage(R.string.season_data_unavailable) { startLoading() }
            }
        }
    }

    private fun showSeason(
        api: MediaServerClient,
        seasonId: Long,
        startEpisodeId: Long?,
        series: SeriesDetail,
        episodes: List<Episode>,
    ) {
        clearStatusMessage()
        // With no episodes the message is shown, but the code goes on, so the title is still set
        // and the adapter is given an empty list.
        if (episodes.isEmpty()) {
            showStatusMessage(R.string.no_episodes_available) { startLoading() }
        }
        // If the series does not list this season, a bare Season(seasonId) stands in so the title
        // and badges can still be built.
        val season = (series.seasons as List<Season>).firstOrNull { it.id == seasonId } ?: Season(seasonId)
        title = "${series.title} - ${getSeasonTitle(season)}"
        // Ordered by season id, then episode number, then id, so equal numbers still sort in a
        // fixed order.
        val sortedEpisodes = episodes.sortedWith(compareBy({ it.seasonId }, { it.episodeNumber }, { it.id }))
        val adapter = this.adapter as ItemAdapter
        val rows = sortedEpisodes.map { episode ->
            val context = requireContext()
            // Image fallback order: episode thumb, season backdrop, series backdrop, season
            // poster, series poster. Only images marked available are used, and the result is null
            // when none is.
            val image = episode.images.thumb?.takeIf(ImageInfo::available)?.let { EpisodeRowImage(it, "episode", episode.id, "thumb") }
                ?: season.images.backdrop?.takeIf { it.available }?.let { EpisodeRowImage(it, "season", season.id, "backdrop") }
                ?: series.images.backdrop?.takeIf { it.available }?.let { EpisodeRowImage(it, "series", series.id, "backdrop") }
                ?: season.images.poster?.takeIf { it.available }?.let { EpisodeRowImage(it, "season", season.id, "poster") }
                ?: series.images.poster?.takeIf { it.available }?.let { EpisodeRowImage(it, "series", series.id, "poster") }
            val progress = episode.watchState?.let { PreferenceDecoder.progressPercent(it) } ?: 0
            // A resume position exists only when some progress was saved and the episode is not
            // marked played.
            val resumePosition = episode.watchState
                ?.takeIf { it.positionMs > 0L && !it.played }
                ?.positionMs
            val resumeItem = resumePosition?.let { episode.toEpisodeItem(series, season, it) }
            val restartItem = episode.toEpisodeItem(series, season, startPositionMs = 0L)
            val title = episode.title.takeIf(String::isNotBlank) ?: context.getString(R.string.episode_number, episode.episodeNumber)
            // For example, 90_000 ms is 1.5 minutes, which rounds to "2m", while 20_000 ms rounds
            // to 0 and shows "<1m". A missing or zero duration leaves the subtitle empty.
            val runtimeMinutes = episode.durationMs?.takeIf { it > 0L }?.let { duration ->
                val minutes = (duration / 60_000.0).roundToLong()
                if (minutes > 0L) "${minutes}m" else "<1m"
            }
            val subtitle = listOfNotNull(runtimeMinutes).joinToString(" - ")
            QuicksilverEpisodeRow(
                title = title,
                subtitle = subtitle,
                badge = buildString {
                    // For example, season 1, episode 5 with episodeNumberEnd 6 gives "S01E05-E06".
                    append("S%02d".format(season.seasonNumber))
                    append("E%02d".format(episode.episodeNumber))
                    episode.episodeNumberEnd?.let { append("-E%02d".format(it)) }
                },
                primaryLabel = when {
                    // A played episode shows "watch again" even if it has a position, because the
                    // resume item is null for played episodes.
                    episode.watchState?.played == true -> context.getString(R.string.action_watch_again)
                    resumeItem != null -> context.getString(R.string.action_resume)
                    else -> context.getString(R.string.action_watch)
                },
                secondaryLabel = resumeItem?.let { context.getString(R.string.action_restart) },
                imageUrl = image?.let { (info, type, id, kind) ->
                    PreferenceDecoder.imageUrl(info, api, type, id, kind, 440)
                },
                blurHash = image?.info?.blurhash,
                imageAspectRatio = image?.info?.aspectRatio ?: (16.0 / 9.0),
                progressPercent = progress,
                isPlayed = episode.watchState?.played == true,
                primaryItem = resumeItem ?: restartItem,
                secondaryItem = resumeItem?.let { restartItem },
            )
        }
        // Rows are matched as the same item by badge, so the diff keeps rows whose season and
        // episode numbers did not change.
        adapter.setItemsWithDiff(rows) { old, new -> (old as QuicksilverEpisodeRow).badge == (new as QuicksilverEpisodeRow).badge }
        // The index comes from sortedEpisodes, whose order matches the rows list. It is -1 when
        // there is no focus id or the id is not found.
        val focusIndex = startEpisodeId?.let { wanted ->
            sortedEpisodes.indexOfFirst { it.id == wanted }
        } ?: -1
        // Selection is posted to the view's message queue so it runs after the adapter update.
        if (focusIndex >= 0) view?.post { setSelectedPosition(focusIndex) }
    }

    private fun startLoading() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Without a session nothing loads and the loading message stays.
            val sessionState = viewModel.stateHolder.sessionState.value ?: return@launch
            loadSeasonEpisodes(sessionState)
        }
    }

    /** An episode picked in the season's dialog (PlayerDialogClick): plays it. */
    fun onEpisodeSelected(item: QuicksilverQueueItem) = playItem(item)

    private fun playItem(item: QuicksilverQueueItem) {
        // Clearing before enqueueing leaves the chosen episode as the only queue entry.
        eventSender.playbackQueue.clear()
        eventSender.playbackQueue.enqueue(SizedList(listOf(item)))
        // The player opens at the item's start position: the saved position for resume items, 0
        // for restart items.
        backdropService.navigate(Destinations.playerPosition(item.startPositionMs))
    }

    companion object {
        /**
         * Argument keys. Series and season ids are read with getLong, so the value is 0 if either
         * is missing. The episode id is optional.
         */
        const val KEY_SERIES_ID = "series_id"
        const val KEY_SEASON_ID = "season_id"
        const val KEY_EPISODE_ID = "episode_id"
    }
}
