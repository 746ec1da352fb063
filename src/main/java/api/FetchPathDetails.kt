/*
 * Fetches a caller-supplied path with an authenticated GET and decodes the JSON body as an
 * EpisodeWithContext details page.
 */
package api

import kotlinx.serialization.SerializationException

/** Decode a `GET` of [path] to a details page. */
internal suspend fun fetchPathDetails(client: ApiClient, path: String): EpisodeWithContext {
    val response =
        client.executeRequest(method = "GET", path = path, body = null, authenticated = true, null)
    try {
        return client.json.decodeFromString(EpisodeWithContext.Companion.serializer(), response.body) as EpisodeWithContext
    } catch (cause: SerializationException) {
        // The message repeats the requested path, because the path differs from call to call.
        throw ApiException("Could not decode GET $path", response.status, null, cause)
    }
}
