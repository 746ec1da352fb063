package api

import kotlinx.serialization.SerializationException

/** Personal IPTV settings. */
internal suspend fun fetchIptvSettings(client: ApiClient): IptvSettings {
    val response =
        client.executeRequest(method = "GET", path = "/api/me/iptv", body = null, requiresAuth = true, null)
    // A malformed settings body becomes ApiException carrying the response status; request errors
    // are not caught here.
    try {
        return client.json.decodeFromString(IptvSettings.serializer(), response.body)
    } catch (cause: SerializationException) {
        throw ApiException("Could not decode GET /api/me/iptv", response.status, null, cause)
    }
}
