/*
 * Handles what happens when a catalog card is opened, played, long-pressed or marked watched.
 * Services come lazily from Koin, and each entry point either reads the current SessionState or
 * takes an ApiClient from its caller. Card items of type MovieId, SeriesId or Playback map to
 * detail destinations, to a season screen through trackEpisodeView, or to a MediaType and id pair
 * for resolveStream and toggleWatchlist. showCardMenu ties these together with a choice dialog
 * whose pick runs in the fragment's lifecycle scope.
 */
package app.catalog

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import api.ItemKind
import api.MediaType
import app.dialogs.showChoiceDialog
import app.home.CardBrowseFragment
import app.common.queueOf as playbackQueue
import app.player.PlayerHub as PlayerController
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import app.quicksilver.SizedList
import app.quicksilver.QuicksilverKt
import kotlinx.coroutines.launch
import navigation.Destinations
import navigation.NavDestination
import navigation.Navigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object CardActions : KoinComponent {

    /**
     * Each dependency is looked up from Koin on first access; SYNCHRONIZED makes concurrent first
     * accesses share one lookup.
     */
    internal val sessionLazy: Lazy<SessionManager2> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SessionManager2>() }
    private val watchlistLazy: Lazy<PlayerController> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PlayerController>() }
    private val eventsLazy: Lazy<Navigator> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Navigator>() }

    /**
     * Turns a MediaType and id pair into one queue item, or null when there is nothing to play;
     * ApiClient failures are not caught and propagate to the caller.
     */
    suspend fun resolveStream(service: ApiClient, key: Pair<MediaType, Long>): QuicksilverQueueItem? {
        val mediaType = key.first
        val id = key.second
        return when (mediaType) {
            MediaType.Movie -> {
                val movie = service.getMovie(id)
                // A movie with no watch state gets a null duration and starts at 0.
                val watchState = movie.watchState
                QuicksilverQueueItem(
                    ItemKind.Movie,
                    movie.id,
                    movie.title,
                    null, watchState?.durationMs,
                    // Resume only when the movie was not fully played.
                    watchState?.takeIf { !it.played }?.positionMs ?: 0L,
                    null, movie.mediaFiles, null, 8 or 64 or 1024,
                )
            }
            MediaType.Episode -> {
                val episode = service.getEpisode(id)
                QuicksilverKt.toQuicksilverItem(episode, null)
            }
            MediaType.Season -> {
                val seasons = service.getSeasonEpisodes(id)
                // Picks the first unplayed episode in sorted order, falls back to the first
                // episode when all are played, and returns null for a season with no episodes.
                val sorted = seasons.sortedWith(ItemOrderComparator())
                // An episode with no watch state counts as unplayed; for sorted episodes played,
                // unplayed, unplayed the second is chosen.
                val nextEp = sorted.firstOrNull { it.watchState?.played != true }
                    ?: sorted.firstOrNull()
                    ?: return null
                // The chosen list entry is fetched again by id before conversion.
                val fullEpisode = service.getEpisode(nextEp.id)
                QuicksilverKt.toQuicksilverItem(fullEpisode, null)
            }
            MediaType.Series -> {
                // Yields null when the playback target has no episode.
                val target = service.getPlaybackTarget(id)
                target.episode?.let { QuicksilverKt.toQuicksilverItem(it, null) }
            }
        }
    }

    /**
     * A Playback card opens the movie detail for movies and otherwise goes through
     * trackEpisodeView with its item id; card kinds other than the three listed do nothing.
     */
    suspend fun dispatchCardEvent(media: QuicksilverCard) {
        when (val item = media.item) {
            is MovieId -> {
                eventsLazy.value.navigate(Destinations.movieDetail(item.id, media))
            }
            is SeriesId -> {
                eventsLazy.value.navigate(Destinations.seriesDetail(item.id, media))
            }
            is Playback -> {
                if (item.queueItem.itemType == ItemKind.Movie) {
                    eventsLazy.value.navigate(
                        Destinations.movieDetail(item.queueItem.itemId, media)
                    )
                } else {
                    trackEpisodeView(item.queueItem.itemId)
                }
            }
            else -> Unit
        }
    }

    /**
     * Removes the watched mark with DELETE when played is true and adds it with POST otherwise, so
     * the call flips the current state. It then drops the "home" cache entry, shows a short toast
     * and restarts loading on the two known fragment types; other fragments are not reloaded. A
     * failing request throws before these follow-up steps run.
     */
    suspend fun toggleWatchlist(
        service: ApiClient,
        key: Pair<MediaType, Long>,
        played: Boolean,
        behavior: Fragment,
    ) {
        if (played) {
            service.sendRequest("DELETE", "/api/items/${key.first.value}/${key.second}/watched")
        } else {
            service.sendRequest("POST", "/api/items/${key.first.value}/${key.second}/watched")
        }
        sessionLazy.value.cache.invalidate("home")
        Toast.makeText(behavior.requireContext(), 2131886815, Toast.LENGTH_SHORT).show()
        when (behavior) {
            is CardBrowseFragment -> behavior.startLoading()
            is QuicksilverBrowseFragment -> behavior.restartLoad()
        }
    }

    /**
     * Replaces the playback queue with this single item and opens the player at its
     * startPositionMs.
     */
    fun onItemSelected(item: QuicksilverQueueItem) {
        val plugin = watchlistLazy
        playbackQueue(plugin.value).reset()
        playbackQueue(plugin.value).addSource(SizedList(listOf(item)))
        eventsLazy.value.navigate(Destinations.playerPosition(item.startPositionMs))
    }

    /**
     * Returns false when the view has no hosting fragment or the card holds none of the three
     * known item kinds, and true once the dialog is shown.
     */
    fun showCardMenu(view: View, card: QuicksilverCard): Boolean {
        var holder: Pair<MediaType, Long>?
        val fragment = runCatching {
            // findFragment throws when the view is not inside a fragment, so runCatching turns
            // that into null.
            FragmentManager.findFragment<Fragment>(view)
        }.getOrNull() ?: return false

        holder = when (val item = card.item) {
            is MovieId -> {
                MediaType.Movie to item.id
            }
            is SeriesId -> {
                MediaType.Series to item.id
            }
            is Playback -> {
                // Non-movie playback items are treated as episodes.
                val type = if (item.queueItem.itemType == ItemKind.Movie) MediaType.Movie else MediaType.Episode
                type to item.queueItem.itemId
            }
            else -> {
                null
            }
        }

        if (holder != null) {
            val ctx = view.context
            // Copied into a val so the dialog callback captures a fixed, non-null key.
            val q = holder
            // Option order must match the which indexes of cardActionHandler: 0 plays, 1 opens, 2
            // toggles played state.
            val options = listOf(
                ctx.getString(2131886499),
                ctx.getString(2131886798),
                ctx.getString(
                    if (card.played) 2131886460 else 2131886459
                ),
            )
            showChoiceDialog(
                ctx,
                card.title,
                options,
                -1
            ) { _, which ->
                val service = (sessionLazy.value.stateHolder.value as SessionState?)
                fragment.lifecycleScope.launch {
                    if (service != null) cardActionHandler(which, service, q, card, fragment, ctx, view)
                }
            }
            return true
        }
        return false
    }

    /**
     * Opens the season screen with series, season and episode ids, returning without navigating
     * when there is no session or the episode lacks a series or season id.
     */
    suspend fun trackEpisodeView(episodeId: Long) {
        val session = sessionLazy.value.stateHolder.value as SessionState? ?: return
        val episode = session.api.getEpisode(episodeId)
        // Skip navigation when the session changed while the episode was loading.
        val active = sessionLazy.value.stateHolder.value as SessionState? ?: return
        if (active.generation != session.generation) return
        val seriesId = episode.seriesId
        val seasonId = episode.seasonId
        if (seriesId != null && seasonId != null) {
            val navigator = eventsLazy.value
            navigator.navigate(
                NavDestination(
                    QuicksilverSeasonFragment::class,
                    bundleOf(
                        Pair("series_id", seriesId),
                        Pair("season_id", seasonId),
                        Pair("episode_id", episodeId)
                    )
                )
            )
        }
    }
}
