/*
 * POSTs a PlaybackInfoRequest to the path and decodes the reply as PlaybackInfo; decode failures
 * surface as ApiException with the response status attached.
 */
package api

import kotlinx.serialization.SerializationException

suspend fun postDecodedPlaybackInfo(client: ApiClient, path: String, body: PlaybackInfoRequest): PlaybackInfo {
    val response = client.executeRequest("POST", path, body, true, null)
    return try {
        client.json.decodeFromString(PlaybackInfo.Companion.serializer(), response.body) as PlaybackInfo
    } catch (e: SerializationException) {
        throw ApiException("Could not decode POST $path", response.status, null, e)
    }
}
