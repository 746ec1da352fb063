/*
 * GETs the path and decodes the body as a JSON list of Episode; a malformed body becomes an
 * ApiException carrying the HTTP status and cause.
 */
package api

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

suspend fun getDecodedEpisodes(client: ApiClient, path: String): List<Episode> {
    val response = client.executeRequest("GET", path, null, true, null)
    return try {
        client.json.decodeFromString(ListSerializer(Episode.Companion.serializer()), response.body) as List<Episode>
    } catch (e: SerializationException) {
        throw ApiException("Could not decode GET $path", response.status, null, e)
    }
}
