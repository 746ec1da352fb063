/*
 * Signs in by posting a LoginRequest to /api/auth/login without a bearer token and decodes the
 * JSON reply into a LoginResponse.
 */
package api

import kotlinx.serialization.SerializationException

/** Exchange the login [body] for a [LoginResponse]. No bearer is attached. */
internal suspend fun postLogin(client: ApiClient, body: LoginRequest): LoginResponse {
    val response =
        client.executeRequest(
            method = "POST",
            path = "/api/auth/login",
            body = body,
            authenticated = false,
            null,
        )
    try {
        return client.json.decodeFromString(LoginResponse.Companion.serializer(), response.body) as LoginResponse
    } catch (cause: SerializationException) {
        throw ApiException("Could not decode POST /api/auth/login", response.status, null, cause)
    }
}
