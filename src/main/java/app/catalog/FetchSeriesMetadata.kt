/*
 * Returns the items of one series page searched by query, limit 25.
 */
package app.catalog

import api.ApiClient

internal suspend fun ApiClient.fetchSeriesMetadata(query: String) = getSeriesPage(
    limit = 25,
    search = query,
).items
