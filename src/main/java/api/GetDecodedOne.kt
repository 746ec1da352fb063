/*
 * GETs the path and decodes the body as PagedMovies, turning a SerializationException into an
 * ApiException that keeps the response status.
 */
package api

import kotlinx.serialization.SerializationException

suspend fun getDecodedOne(client: ApiClient, path: String): PagedMovies {
    val response = client.executeRequest("GET", path, null, true, null)
    return try {
        client.json.decodeFromString(PagedMovies.Companion.serializer(), response.body) as PagedMovies
    } catch (e: SerializationException) {
        throw ApiException("Could not decode GET $path", response.status, null, e)
    }
}
