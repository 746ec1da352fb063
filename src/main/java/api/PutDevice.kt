/*
 * PUTs the given body to the fixed client device endpoint and decodes the reply as
 * ClientDeviceState, wrapping decode errors in ApiException with the status.
 */
package api

import kotlinx.serialization.SerializationException

suspend fun putDevice(client: ApiClient, body: Any?): ClientDeviceState {
    val response = client.executeRequest("PUT", "/api/client/device", body, true, null)
    return try {
        client.json.decodeFromString(ClientDeviceState.Companion.serializer(), response.body) as ClientDeviceState
    } catch (e: SerializationException) {
        throw ApiException("Could not decode PUT /api/client/device", response.status, null, e)
    }
}
