package app.player

import app.coroutines.CoroutineOwner
import app.player.playback.SubtitleManager
import app.playback2.StreamResolver

/** Lists that plugins fill: the player backend (exactly one), the components and the resolvers. */
class ComponentCollector(
    val backends: ArrayList<SubtitleManager>,
    val components: ArrayList<CoroutineOwner>,
    val resolvers: ArrayList<StreamResolver>,
) {
    fun backend(backend: SubtitleManager) {
        backends.add(backend)
    }

    fun component(component: CoroutineOwner) {
        components.add(component)
    }

    fun resolver(resolver: StreamResolver) {
        resolvers.add(resolver)
    }
}
