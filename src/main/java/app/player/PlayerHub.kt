package app.player

import androidx.media3.common.Player
import app.coroutines.CoroutineOwner
import app.engine.PlayerEngine
import app.events.EventController
import app.player.control.PlayerState
import app.player.playback.SubtitleManager
import app.playback2.BrowseFiltersSerializer
import app.session.queue
import app.work.PlayerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.reflect.KClass

/**
 * The player: one backend, the components that plugins and the app registered, and their shared
 * config, scope and event controller. Every component is attached, then started, in list order.
 */
class PlayerHub(
    val backend: SubtitleManager,
    val components: List<CoroutineOwner>,
    val config: PlayerConfig,
) : PlayerState(backend) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val controller = EventController()
    val player: PlayerEngine = PlayerEngine(backend, scope)
    override val playback: PlayerEngine get() = player
    /** The backend that renders (the ExoPlayer holder). */
    val engine: Any get() = backend

    init {
        components.forEach { it.attach(this) }
        components.forEach { it.start() }
        // The end of an item asks the queue for the next entry.
        backend.player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    report(BrowseFiltersSerializer(queue().source.generation.value))
                }
            }
        })
    }

    inline fun <reified T> component(): T = components.filterIsInstance<T>().first()

    /** The first component of the given type, or null when none is registered. */
    fun <T : Any> findComponent(type: KClass<T>): T? = components.firstOrNull { type.isInstance(it) }?.let { type.java.cast(it) }

    /** Sends an event to every listener of the controller. */
    fun report(event: Any) = controller.dispatch(event)
}
