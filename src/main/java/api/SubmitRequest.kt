/*
 * Creates a new media request by posting a CreateRequest to /api/requests with authentication and
 * decodes the reply into the created MediaRequest.
 */
package api

import kotlinx.serialization.SerializationException

/** Submit a new request, answering with the created [MediaRequest]. */
internal suspend fun submitRequest(client: ApiClient, body: CreateRequest): MediaRequest {
    val response =
        client.executeRequest(
            method = "POST",
            path = "/api/requests",
            body = body,
            authenticated = true,
            null,
        )
    try {
        return client.json.decodeFromString(MediaRequest.Companion.serializer(), response.body) as MediaRequest
    } catch (cause: SerializationException) {
        // A reply that fails to decode is reported as ApiException even though the POST has
        // already been sent.
        throw ApiException("Could not decode POST /api/requests", response.status, null, cause)
    }
}
