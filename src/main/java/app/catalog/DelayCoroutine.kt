/*
 * Wraps one suspending getSeasonEpisodes call on the API client, passing the stored delayMs.
 */
package app.catalog

import api.ApiClient

class DelayCoroutine(
    private val searchApi: ApiClient,
    private val delayMs: Long
) {
    suspend operator fun invoke(): Any? {
        return this.searchApi.getSeasonEpisodes(this.delayMs)
    }
}
