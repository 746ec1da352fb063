/*
 * Fetches the caller's registered devices with an authenticated GET of /api/me/devices and decodes
 * the JSON body as a list of Device.
 */
package api

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

/** The caller's registered devices. */
internal suspend fun fetchDevices(client: ApiClient): List<Device> {
    val response =
        client.executeRequest(
            method = "GET",
            path = "/api/me/devices",
            body = null,
            authenticated = true,
            null,
        )
    try {
        // Only decoding failures are rewrapped here, and an empty JSON array decodes to an empty
        // list.
        return client.json.decodeFromString(ListSerializer(Device.Companion.serializer()), response.body) as List<Device>
    } catch (cause: SerializationException) {
        throw ApiException("Could not decode GET /api/me/devices", response.status, null, cause)
    }
}
