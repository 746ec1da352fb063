/*
 * Loads the home screen content with an authenticated GET of /api/home and decodes the JSON body
 * into a HomeResponse.
 */
package api

import kotlinx.serialization.SerializationException

/** The home screen content. */
internal suspend fun fetchHome(client: ApiClient): HomeResponse {
    val response =
        client.executeRequest(method = "GET", path = "/api/home", body = null, authenticated = true, null)
    try {
        return client.json.decodeFromString(HomeResponse.Companion.serializer(), response.body) as HomeResponse
    } catch (cause: SerializationException) {
        // The exception keeps the response status and the original decoding error as its cause.
        throw ApiException("Could not decode GET /api/home", response.status, null, cause)
    }
}
