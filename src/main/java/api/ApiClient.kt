package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import net.ResponseCallback
import api.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class ApiClient(
    baseUrl: String,
    var accessToken: String?,
    httpClient: OkHttpClient
) {
    private val json: Json = defaultJson
    private val normalizedBaseUrl = baseUrl.trimEnd('/')
    /**
     * newBuilder shares the given client's connection pool and dispatcher but sets its own
     * timeouts: 10 s to connect, 20 s between reads.
     */
    private val httpClient = httpClient.newBuilder()
        .connectTimeout(10_000L, TimeUnit.MILLISECONDS)
        .readTimeout(20_000L, TimeUnit.MILLISECONDS)
        .build()
    private val currentEndpoint by lazy { java.net.URI(baseUrl) }

    fun resolveUrl(pathOrUrl: String): String = if (
        !pathOrUrl.startsWith("http://") && !pathOrUrl.startsWith("https://")
    ) {
        "$normalizedBaseUrl$pathOrUrl"
    } else {
        pathOrUrl
    }

    suspend fun getServerInfo(): ServerInfo = fetch("GET", "/api/server-info", authenticated = false)

    suspend fun authenticate(username: String, password: String, deviceName: String): LoginResponse {
        val response: LoginResponse = fetch(
            "POST",
            "/api/auth/login",
            LoginRequest(username, password, deviceName),
            authenticated = false,
        )
        // Later authenticated calls read this token, so it must be set before returning.
        accessToken = response.token
        return response
    }

    suspend fun getCurrentSession(): HomeResult = fetch("GET", "/api/home")

    suspend fun getMovie(id: Long): MovieResult = fetch("GET", "/api/movies/$id")

    suspend fun getSeries(id: Long): SeriesResult = fetch("GET", "/api/series/$id")

    suspend fun getSeasonEpisodes(id: Long): EpisodesResult = fetch("GET", "/api/seasons/$id/episodes")

    suspend fun getPlaybackInfo(mediaType: PlaybackKind, id: Long, request: PlaybackInfoRequest): PlaybackInfoResult =
        fetch("POST", "/api/items/${mediaType.apiValue}/$id/playback-info", request)

    /**
     * Subtitle responses are capped at 8 MiB (8,388,608 bytes).
     */
    suspend fun getSubtitles(id: Long, streamIndex: Int): ByteArray {
        val response = executeRequest(
            method = "GET",
            path = "/stream/subtitles/$id/$streamIndex.vtt",
            body = null,
            authenticated = true,
            maxBytes = 8L * 1024 * 1024,
        )
        return response.body.toByteArray(Charsets.UTF_8)
    }

    suspend fun reportSessionProgress(sessionId: String, timeSeconds: Long, paused: Boolean) {
        send("POST", "/api/sessions/$sessionId/progress", ProgressUpdate(timeSeconds, paused))
    }

    suspend fun getClientQuirks(userAgent: String): ClientQuirks? = try {
        fetch<ClientQuirks>("GET", "/api/client-quirks/$userAgent")
    } catch (error: ApiException) {
        // Only a 404 means "no quirks"; every other failure still propagates.
        if (error.statusCode != 404) {
            throw error
        }
        null
    }

    suspend fun getMoviePage(
        limit: Int,
        offset: Int = 0,
        search: String? = null,
        sort: String? = null,
        genre: String? = null,
        year: Int? = null,
        letter: String? = null,
        watched: Boolean? = null,
        favorite: Boolean? = null,
    ): MediaPage {
        val path = query(
            "/api/movies",
            "limit" to limit,
            "offset" to offset,
            "search" to search,
            "sort" to sort,
            "genre" to genre,
            "year" to year,
            "letter" to letter,
            "watched" to watched,
            "favorite" to favorite,
        )
        return fetch("GET", path)
    }

    suspend fun getSeriesPage(
        limit: Int,
        offset: Int = 0,
        search: String? = null,
        sort: String? = null,
        genre: String? = null,
        year: Int? = null,
        letter: String? = null,
        watched: Boolean? = null,
        favorite: Boolean? = null,
    ): MediaPage {
        val path = query(
            "/api/series",
            "limit" to limit,
            "offset" to offset,
            "search" to search,
            "sort" to sort,
            "genre" to genre,
            "year" to year,
            "letter" to letter,
            "watched" to watched,
            "favorite" to favorite,
        )
        return fetch("GET", path)
    }

    suspend fun getEpisode(id: Long): EpisodeResult = fetch("GET", "/api/episodes/$id")

    suspend fun getNextEpisode(id: Long): EpisodeTarget? = fetch("GET", "/api/episodes/$id/next")

    suspend fun getPlaybackTarget(id: Long): EpisodeTarget = fetch("GET", "/api/series/$id/playback-target")

    suspend fun preparePlayback(mediaType: PlaybackKind, id: Long, request: PlaybackInfoRequest) =
        withContext(Dispatchers.IO) {
            executeRequest("POST", "/api/items/${mediaType.apiValue}/$id/prepare", request, true, null)
        }

    suspend fun sendCommand(command: ClientDeviceReport) = withContext(Dispatchers.IO) {
        executeRequest("POST", "/api/client-devices", command, true, null)
    }

    suspend fun markWatched(mediaType: ItemKind, id: Long) {
        send("POST", "/api/items/${mediaType.apiValue}/$id/watched")
    }

    suspend fun markUnwatched(mediaType: ItemKind, id: Long) {
        send("DELETE", "/api/items/${mediaType.apiValue}/$id/watched")
    }

    suspend fun searchMedia(mediaType: MediaType, searchQuery: String): SearchResult {
        val path = query("/api/discover/search", "type" to mediaType.apiValue, "query" to searchQuery)
        return fetch("GET", path)
    }

    suspend fun executeRequest(
        method: String,
        path: String,
        body: Any?,
        authenticated: Boolean,
        maxBytes: Long?,
    ): RawResponse {
        // Each body type is encoded with its own serializer; any other non-null type fails here
        // with IllegalStateException before a request is built.
        val requestBody = when (body) {
            null -> null
            is LoginRequest -> json.encodeToString(LoginRequest.serializer(), body).toRequestBody(jsonMediaType)
            is PlaybackInfoRequest -> json.encodeToString(PlaybackInfoRequest.serializer(), body).toRequestBody(jsonMediaType)
            is ProgressUpdate -> json.encodeToString(ProgressUpdate.serializer(), body).toRequestBody(jsonMediaType)
            is ClientPlaybackFailure -> json.encodeToString(ClientPlaybackFailure.serializer(), body).toRequestBody(jsonMediaType)
            is CreateRequest -> json.encodeToString(CreateRequest.serializer(), body).toRequestBody(jsonMediaType)
            is ClientDeviceReport -> json.encodeToString(ClientDeviceReport.serializer(), body).toRequestBody(jsonMediaType)
            is ClientCrashReportBatch -> json.encodeToString(ClientCrashReportBatch.serializer(), body).toRequestBody(jsonMediaType)
            is PlaybackOutcomeBatch -> json.encodeToString(PlaybackOutcomeBatch.serializer(), body).toRequestBody(jsonMediaType)
            else -> error("Unsupported Quicksilver request body ${body::class.simpleName}")
        } ?: if (
            method.equals("POST", ignoreCase = true) ||
            method.equals("PUT", ignoreCase = true) ||
            method.equals("PATCH", ignoreCase = true)
        ) {
            // OkHttp rejects POST, PUT and PATCH without a body, so these get an empty one with no
            // content type.
            ByteArray(0).toRequestBody(null)
        } else {
            // Other methods such as GET must not carry a body in OkHttp.
            null
        }
        // The path is appended to the base URL directly, so it must be relative and start with
        // "/".
        val requestBuilder = Request.Builder()
            .url(normalizedBaseUrl + path)
            .header("Accept", if (maxBytes == null) "application/json" else "text/vtt")
        if (authenticated) {
            // A missing token fails locally with status 401, without contacting the server.
            val token = accessToken ?: throw ApiException("Missing bearer token", 401, "unauthorized")
            requestBuilder.header("Authorization", "Bearer $token")
        }
        val request = requestBuilder.method(method, requestBody).build()
        return suspendCancellableCoroutine { continuation ->
            val call = httpClient.newCall(request)
            // Cancelling the coroutine cancels the HTTP call, so an abandoned request does not
            // keep running.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(
                ResponseCallback(continuation, maxBytes, this)
            )
        }
    }

    fun getImageUrl(
        kind: String,
        id: Long,
        imageType: String,
        width: Int?,
        cacheKey: String?,
    ): String = resolveUrl(query("/api/items/$kind/$id/images/$imageType", "w" to width, "v" to cacheKey))

    /**
     * Any response body is discarded; only failures reach the caller.
     */
    private suspend fun send(method: String, path: String, body: Any? = null) {
        withContext(Dispatchers.IO) {
            executeRequest(method, path, body, true, null)
        }
    }

    private suspend inline fun <reified T> fetch(
        method: String,
        path: String,
        body: Any? = null,
        authenticated: Boolean = true,
    ): T = withContext(Dispatchers.IO) {
        val response = executeRequest(method, path, body, authenticated, null)
        try {
            json.decodeFromString(serializer<T>(), response.body)
        } catch (error: SerializationException) {
            // Decode failures are rethrown as ApiException, carrying the method, path and HTTP
            // status.
            throw ApiException("Could not decode $method $path", response.code, null, error)
        }
    }

    companion object {
        private val defaultJson = Json {
            // Fields the server adds are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            // Null properties are left out when encoding, and absent nullable fields decode as
            // null.
            explicitNulls = false
        }

        private val defaultHttpClient = OkHttpClient()

        private val jsonMediaType = "application/json".toMediaType()

        // Appends the non-blank parameters to the path as a URL-encoded query string.
        fun query(path: String, vararg parts: Pair<String, Any?>): String {
            // query("/api/movies", "limit" to 20, "search" to " ", "letter" to "A&B") gives
            // "/api/movies?limit=20&letter=A%26B".
            val encoded = parts
                .filter { (_, value) -> value != null && value.toString().isNotBlank() }
                .joinToString("&") { (key, value) ->
                    "${java.net.URLEncoder.encode(key, "UTF-8")}=${java.net.URLEncoder.encode(value.toString(), "UTF-8")}"
                }
            // When every value is dropped, no "?" is appended.
            return if (encoded.isEmpty()) path else "$path?$encoded"
        }
    }
}
