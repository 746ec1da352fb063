/*
 * Fetches a caller-supplied path with an authenticated GET and decodes the JSON body as a
 * DiscoverResponse listing.
 */
package api

import kotlinx.serialization.SerializationException

/** Decode a `GET` of [path] to a listing. */
internal suspend fun fetchPathListing(client: ApiClient, path: String): DiscoverResponse {
    val response =
        client.executeRequest(method = "GET", path = path, body = null, authenticated = true, null)
    try {
        return client.json.decodeFromString(DiscoverResponse.Companion.serializer(), response.body) as DiscoverResponse
    } catch (cause: SerializationException) {
        // A decoding failure becomes ApiException, carrying the status, the path in its message
        // and the original error.
        throw ApiException("Could not decode GET $path", response.status, null, cause)
    }
}
