/*
 * Wraps one suspending getSeries call on the API client, passing the stored delayMs.
 */
package app.catalog

import api.ApiClient

class LoadCoroutine(
    private val searchApi: ApiClient,
    private val delayMs: Long
) {
    suspend operator fun invoke(): Any? {
        return this.searchApi.getSeries(this.delayMs)
    }
}
