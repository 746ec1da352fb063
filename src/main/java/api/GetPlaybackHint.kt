/*
 * Asks the server for a playback hint for the given network type, passed as a query parameter,
 * returning null when nothing is sent and raising ApiException when the body fails to decode.
 */
package api

import kotlinx.serialization.SerializationException

suspend fun getPlaybackHint(client: ApiClient, networkType: String): PlaybackHint? {
    val path = ApiClient.appendQuery("/api/client/playback-hint", "networkType" to networkType)
    val response = client.executeRequest("GET", path, null, true, null)
    // 204 and blank bodies both mean there is no hint.
    if (response.status == 204 || response.body.isBlank()) return null
    return try {
        client.json.decodeFromString(PlaybackHint.Companion.serializer(), response.body) as PlaybackHint
    } catch (e: SerializationException) {
        throw ApiException("Could not decode GET /api/client/playback-hint", response.status, null, e)
    }
}
