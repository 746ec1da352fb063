/*
 * Loads the given provider through the owner's controller when run.
 */
package app.iptv

import app.livetv.LiveTvViewModel

internal class ProviderLoader(
    private val owner: LiveTvViewModel,
    private val providerId: String,
) {
    suspend fun run() {
        owner.controller.load(providerId)
    }
}
