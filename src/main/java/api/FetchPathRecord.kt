/*
 * Fetches a caller-supplied path with an authenticated GET and decodes the JSON body into one
 * BrowseFilters record.
 */
package api

import kotlinx.serialization.SerializationException

/** Decode a `GET` of [path] to a single record. */
internal suspend fun fetchPathRecord(client: ApiClient, path: String): BrowseFilters {
    val response =
        client.executeRequest(method = "GET", path = path, body = null, authenticated = true, null)
    try {
        // Decoding uses the client's shared json instance, so that instance's settings apply to
        // this record as well.
        return client.json.decodeFromString(BrowseFilters.Companion.serializer(), response.body) as BrowseFilters
    } catch (cause: SerializationException) {
        throw ApiException("Could not decode GET $path", response.status, null, cause)
    }
}
