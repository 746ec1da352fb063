/*
 * Passes a refresh request and its delay to the client and returns its result.
 */
package app.catalog

import api.ApiClient

suspend fun refreshJob(source: ApiClient, delayMillis: Long): Any? =
    source.refresh(delayMillis)
