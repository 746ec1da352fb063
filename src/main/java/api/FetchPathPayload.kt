/*
 * Fetches a caller-supplied path with an authenticated GET and decodes the JSON body into
 * ClientQuirks.
 */
package api

import kotlinx.serialization.SerializationException

/** Decode a `GET` of [path] to a [ClientQuirks]. */
internal suspend fun fetchPathPayload(client: ApiClient, path: String): ClientQuirks {
    val response =
        client.executeRequest(method = "GET", path = path, body = null, authenticated = true, null)
    try {
        return client.json.decodeFromString(ClientQuirks.Companion.serializer(), response.body) as ClientQuirks
    } catch (cause: SerializationException) {
        // Only SerializationException is caught here, so errors thrown by executeRequest itself
        // reach the caller unwrapped.
        throw ApiException("Could not decode GET $path", response.status, null, cause)
    }
}
