package api

import kotlinx.serialization.SerializationException

/** Decode a `GET` of [path] to a search-style summary. */
internal suspend fun fetchPathSummary(client: ApiClient, path: String): SearchResult {
    val response =
        client.executeRequest(method = "GET", path = path, body = null, requiresAuth = true, null)
    // [path] appears in the error message; only a body that fails to decode becomes ApiException.
    try {
        return client.json.decodeFromString(SearchResult.serializer(), response.body)
    } catch (cause: SerializationException) {
        throw ApiException("Could not decode GET $path", response.status, null, cause)
    }
}
