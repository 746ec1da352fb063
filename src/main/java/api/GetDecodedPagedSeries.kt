/*
 * GETs the path and decodes the body as PagedSeries, turning a SerializationException into an
 * ApiException that keeps the response status.
 */
package api

import kotlinx.serialization.SerializationException

suspend fun getDecodedPagedSeries(client: ApiClient, path: String): PagedSeries {
    val response = client.executeRequest("GET", path, null, true, null)
    return try {
        client.json.decodeFromString(PagedSeries.Companion.serializer(), response.body) as PagedSeries
    } catch (e: SerializationException) {
        throw ApiException("Could not decode GET $path", response.status, null, e)
    }
}
