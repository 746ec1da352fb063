package app.quicksilver

import api.ApiClient
import api.ApiException
import api.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

/**
 * The signed-in user: GET /api/me. A request that gets no answer fails with an ApiException
 * without a status (see [isUnreachable]), one that can't be decoded with the answer's status.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ApiClient.getCurrentUser(): User = withContext(Dispatchers.IO) {
    val response = executeRequest("GET", "/api/me", null, true, null)
    try {
        json.decodeFromString(User.Companion.serializer() as KSerializer<User>, response.body)
    } catch (error: SerializationException) {
        throw ApiException("Could not decode GET /api/me", response.status, null, error)
    }
}

/** The request got no HTTP answer at all (no status): the address may have stopped answering. */
fun ApiException.isUnreachable(): Boolean = statusCode == null
