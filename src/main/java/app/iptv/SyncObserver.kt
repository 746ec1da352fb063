/*
 * Passes each controller event to the owner's onControllerEvent handler.
 */
package app.iptv

import app.livetv.LiveTvViewModel

class SyncObserver(private val owner: LiveTvViewModel) {

    suspend fun run() {
        owner.controller.events.collect { owner.onControllerEvent(it) }
    }
}
