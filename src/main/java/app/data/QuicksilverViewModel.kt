package app.data

import api.ApiException
import api.EpisodeWithContext
import api.HomeResponse
import app.catalog.CardActions
import app.catalog.QuicksilverCard
import app.quicksilver.QuicksilverKt
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import app.quicksilver.TimedCache
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/** What the Quicksilver screens share of the signed-in session: its access token, read when asked. */
class QuicksilverSharedState(private val sessions: SessionManager2) {
    val token: Supplier<String?> = Supplier { (sessions.stateHolder.value as SessionState?)?.token }
}

/**
 * The browse screens' access to the session: its client and generation ([state]), the page cache
 * of the session, and opening cards and episodes.
 */
class QuicksilverViewModel(private val sessions: SessionManager2, val session: QuicksilverSharedState) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<SessionState?> get() = sessions.stateHolder as StateFlow<SessionState?>

    /** Cached pages, dropped when the session changes (entries carry the session's generation). */
    val pageCache: TimedCache get() = sessions.cache

    /** Opens the detail screen of the card's title (or its season for an episode to play). */
    fun openCard(card: QuicksilverCard) {
        scope.launch {
            try {
                CardActions.dispatchCardEvent(card)
            } catch (error: Exception) {
                if (error is kotlinx.coroutines.CancellationException) throw error
                Timber.w(error, "Unable to open card")
            }
        }
    }

    /** Plays the episode from where it was left. */
    fun openEpisode(episode: EpisodeWithContext) {
        CardActions.onItemSelected(QuicksilverKt.toQuicksilverItem(episode, null))
    }

    /**
     * The episodes to continue: those in progress, then the next ones up, each once. The home
     * response of the session is taken from the cache while fresh; empty without a session or when
     * the server can't be reached.
     */
    suspend fun loadContinueWatching(): List<EpisodeWithContext> {
        val current = state.value ?: return emptyList()
        val home = sessions.cache.read(current.generation, "home") as HomeResponse? ?: try {
            current.api.getHome().also { sessions.cache.write("home", current.generation, it, current.generation) }
        } catch (error: ApiException) {
            Timber.d(error, "Unable to load the episodes to continue")
            return emptyList()
        }
        val inProgress = home.continueWatching.mapNotNull { (it as api.HomeItem).episode }
        @Suppress("UNCHECKED_CAST")
        val nextUp = home.nextUp as List<EpisodeWithContext>
        return (inProgress + nextUp).distinctBy { it.id }
    }
}
