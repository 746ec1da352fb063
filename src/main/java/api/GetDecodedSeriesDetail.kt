/*
 * GETs the path and decodes the body as SeriesDetail; a body that fails to decode becomes an
 * ApiException with the status and cause.
 */
package api

import kotlinx.serialization.SerializationException

suspend fun getDecodedSeriesDetail(client: ApiClient, path: String): SeriesDetail {
    val response = client.executeRequest("GET", path, null, true, null)
    return try {
        client.json.decodeFromString(SeriesDetail.Companion.serializer(), response.body) as SeriesDetail
    } catch (e: SerializationException) {
        throw ApiException("Could not decode GET $path", response.status, null, e)
    }
}
