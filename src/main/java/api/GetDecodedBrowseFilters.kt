/*
 * Performs a GET on the given path via executeRequest and decodes the body as BrowseFilters,
 * rewrapping decode failures as ApiException with the response status.
 */
package api

import kotlinx.serialization.SerializationException

suspend fun getDecodedBrowseFilters(client: ApiClient, path: String): BrowseFilters {
    val response = client.executeRequest("GET", path, null, true, null)
    return try {
        client.json.decodeFromString(BrowseFilters.Companion.serializer(), response.body) as BrowseFilters
    } catch (e: SerializationException) {
        throw ApiException("Could not decode GET $path", response.status, null, e)
    }
}
