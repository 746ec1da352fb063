/*
 * GETs the path and decodes the body as EpisodeTarget, turning a SerializationException into an
 * ApiException that keeps the response status.
 */
package api

import kotlinx.serialization.SerializationException

suspend fun getDecodedTwo(client: ApiClient, path: String): EpisodeTarget {
    val response = client.executeRequest("GET", path, null, true, null)
    return try {
        client.json.decodeFromString(EpisodeTarget.Companion.serializer(), response.body) as EpisodeTarget
    } catch (e: SerializationException) {
        throw ApiException("Could not decode GET $path", response.status, null, e)
    }
}
