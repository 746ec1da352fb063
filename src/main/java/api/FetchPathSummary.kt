/*
 * Fetches a caller-supplied path with an authenticated GET and decodes the JSON body as a
 * search-style DiscoverResponse summary.
 */
package api

import kotlinx.serialization.SerializationException

/** Decode a `GET` of [path] to a search-style summary. */
internal suspend fun fetchPathSummary(client: ApiClient, path: String): DiscoverResponse {
    val response =
        client.executeRequest(method = "GET", path = path, body = null, authenticated = true, null)
    try {
        return client.json.decodeFromString(DiscoverResponse.Companion.serializer(), response.body) as DiscoverResponse
    } catch (cause: SerializationException) {
        // Wraps the decoding error with the response status, and puts the requested path in the
        // message.
        throw ApiException("Could not decode GET $path", response.status, null, cause)
    }
}
