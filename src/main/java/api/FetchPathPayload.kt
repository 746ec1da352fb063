package api

import kotlinx.serialization.SerializationException

/** Decode a `GET` of [path] to a [ClientQuirkTable]. */
internal suspend fun fetchPathPayload(client: ApiClient, path: String): ClientQuirkTable {
    val response =
        client.executeRequest(method = "GET", path = path, body = null, requiresAuth = true, null)
    // Only decoding is wrapped; request failures propagate as thrown, and the status travels with
    // the ApiException.
    try {
        return client.json.decodeFromString(ClientQuirkTable.serializer(), response.body)
    } catch (cause: SerializationException) {
        throw ApiException("Could not decode GET $path", response.status, null, cause)
    }
}
