/*
 * Passes a clear request and its delay to the given client and returns the client's result
 * unchanged.
 */
package app.catalog

import api.ApiClient

suspend fun clearJob(source: ApiClient, delayMillis: Long): Any? =
    source.clear(delayMillis)
