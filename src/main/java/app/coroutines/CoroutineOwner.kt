package app.coroutines

import app.events.EventController
import app.player.PlayerHub
import app.work.PlayerConfig
import kotlinx.coroutines.CoroutineScope

/** A component of the player: attached to its hub, then started once. */
abstract class CoroutineOwner {
    private var hub: PlayerHub? = null

    fun attach(hub: PlayerHub) {
        this.hub = hub
    }

    open fun start() {}

    fun session(): PlayerHub = checkNotNull(hub) { "Component is not attached" }

    fun scope(): CoroutineScope = session().scope

    fun config(): PlayerConfig = session().config

    fun controller(): EventController = session().controller
}
