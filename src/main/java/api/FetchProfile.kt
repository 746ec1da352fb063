/*
 * Loads the signed-in user's profile with an authenticated GET of /api/me and decodes the JSON
 * body into a User.
 */
package api

import kotlinx.serialization.SerializationException

/** The current signed-in profile. */
internal suspend fun fetchProfile(client: ApiClient): User {
    val response =
        client.executeRequest(method = "GET", path = "/api/me", body = null, authenticated = true, null)
    try {
        return client.json.decodeFromString(User.Companion.serializer(), response.body) as User
    } catch (cause: SerializationException) {
        // A decoding failure becomes ApiException, which keeps the status and the cause.
        throw ApiException("Could not decode GET /api/me", response.status, null, cause)
    }
}
