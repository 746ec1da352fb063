/*
 * Passes a sync request and its delay to the client and returns its result.
 */
package app.catalog

import api.ApiClient

suspend fun syncJob(source: ApiClient, delayMillis: Long): Any? =
    source.sync(delayMillis)
