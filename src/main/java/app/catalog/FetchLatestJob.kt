/*
 * Passes a fetch-latest request and its delay to the client and returns its result.
 */
package app.catalog

import api.ApiClient

suspend fun fetchLatestJob(source: ApiClient, delayMillis: Long): Any? =
    source.fetchLatest(delayMillis)
