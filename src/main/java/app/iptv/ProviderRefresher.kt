/*
 * Asks the owner's controller to refresh when run.
 */
package app.iptv

import app.livetv.LiveTvViewModel

internal class ProviderRefresher(private val owner: LiveTvViewModel) {

    suspend fun run() {
        owner.controller.refresh()
    }
}
