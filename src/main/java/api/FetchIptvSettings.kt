/*
 * Reads the caller's personal IPTV settings with an authenticated GET of /api/me/iptv and decodes
 * the JSON body into IptvSettings.
 */
package api

import kotlinx.serialization.SerializationException

/** Personal IPTV settings. */
internal suspend fun fetchIptvSettings(client: ApiClient): IptvSettings {
    val response =
        client.executeRequest(method = "GET", path = "/api/me/iptv", body = null, authenticated = true, null)
    try {
        // A body that does not match IptvSettings reaches the caller as ApiException, not as
        // SerializationException.
        return client.json.decodeFromString(IptvSettings.Companion.serializer(), response.body) as IptvSettings
    } catch (cause: SerializationException) {
        throw ApiException("Could not decode GET /api/me/iptv", response.status, null, cause)
    }
}
