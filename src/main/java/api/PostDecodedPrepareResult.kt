/*
 * POSTs a PlaybackInfoRequest to the path and decodes the reply as PrepareResult; decode failures
 * surface as ApiException with the response status attached.
 */
package api

import kotlinx.serialization.SerializationException

suspend fun postDecodedPrepareResult(client: ApiClient, path: String, body: PlaybackInfoRequest): PrepareResult {
    val response = client.executeRequest("POST", path, body, true, null)
    return try {
        client.json.decodeFromString(PrepareResult.Companion.serializer(), response.body) as PrepareResult
    } catch (e: SerializationException) {
        throw ApiException("Could not decode POST $path", response.status, null, e)
    }
}
