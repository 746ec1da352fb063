package app.iptv

import app.livetv.LiveTvViewModel

/**
 * Forwards every state of the owner's controller back to the owner. Never
 * returns, as a state flow does not complete.
 */
class StateCollector(private val owner: LiveTvViewModel) {

    /**
     * Each state is handled before the next one is collected.
     */
    suspend fun run(): Nothing =
        owner.controller.state.collect { owner.onControllerState(it) }
}
