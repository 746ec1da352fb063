/*
 * Wraps a media server's JSON HTTP API in suspend functions. Each endpoint method builds a path,
 * often with a query string from query, and passes it to fetch or sendRequest. Those move the work
 * onto Dispatchers.IO and call executeRequest, which serializes the request body, adds the bearer
 * header from the mutable accessToken on authenticated calls, and suspends on an OkHttp call until
 * ResponseCallback resumes it. fetch then decodes the raw body with the shared lenient Json.
 * Authenticated calls fail until authenticate has run or accessToken has been set some other way.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import net.ResponseCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class ApiClient(
    baseUrl: String,
    var accessToken: String?,
    httpClient: OkHttpClient
) {
    /**
     * Always returns the companion's single jsonConfig instance, so every client encodes and
     * decodes with the same settings.
     */
    val json: Json get() = jsonConfig
    @JvmField
    val baseUrl = baseUrl.trimEnd('/')
    /** The server's own origin and image paths, to which the image provider may send the token. */
    @JvmField
    val trustedOrigin = lazy(app.media.misc.MultiActionFunction(this, this.baseUrl))
    /**
     * Copies the caller's client with a 10 second connect timeout and a 20 second read timeout,
     * leaving the passed instance unchanged.
     */
    private val httpClient = httpClient.newBuilder()
        .connectTimeout(10_000L, TimeUnit.MILLISECONDS)
        .readTimeout(20_000L, TimeUnit.MILLISECONDS)
        .build()

    fun resolveUrl(pathOrUrl: String): String = if (
        !pathOrUrl.startsWith("http://") && !pathOrUrl.startsWith("https://")
    ) {
        "${this.baseUrl}$pathOrUrl"
    } else {
        pathOrUrl
    }

    /**
     * Sent without a bearer header, so it works before login.
     */
    suspend fun getServerInfo(): ServerInfo = fetch("GET", "/api/server-info", authenticated = false)

    suspend fun authenticate(username: String, password: String, deviceName: String): LoginResponse {
        val response: LoginResponse = fetch(
            "POST",
            "/api/auth/login",
            LoginRequest(username, password, deviceName),
            authenticated = false,
        )
        // Stored here so later authenticated requests send this token.
        accessToken = response.token
        return response
    }

    suspend fun getHome(): HomeResponse = fetch("GET", "/api/home")

    suspend fun getMovie(id: Long): MovieDetail = fetch("GET", "/api/movies/$id")

    suspend fun getSeries(id: Long): SeriesDetail = fetch("GET", "/api/series/$id")

    suspend fun getSeasonEpisodes(id: Long): List<Episode> = fetch("GET", "/api/seasons/$id/episodes")

    suspend fun getPlaybackInfo(mediaType: ItemKind, id: Long, request: PlaybackInfoRequest): PlaybackInfo =
        fetch("POST", "/api/items/${mediaType.apiValue}/$id/playback-info", request)

    /**
     * Passing maxBytes (8L * 1024 * 1024 = 8388608) also switches the Accept header to text/vtt in
     * executeRequest, and the body string is re-encoded as UTF-8 bytes.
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

    suspend fun reportSessionProgress(sessionId: String, positionMs: Long, paused: Boolean) {
        sendRequest("POST", "/api/sessions/$sessionId/progress", ProgressUpdate(positionMs, paused))
    }

    /**
     * A 404 is read as no quirks for the platform and becomes null, while any other ApiException
     * is rethrown.
     */
    suspend fun getClientQuirks(platform: String): ClientQuirks? = try {
        fetch<ClientQuirks>("GET", "/api/client-quirks/$platform")
    } catch (error: ApiException) {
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
    ): PagedMovies {
        // Null and blank filters are dropped, so limit = 20 and offset = 0 with nothing else set
        // gives "/api/movies?limit=20&offset=0".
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
    ): PagedSeries {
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

    suspend fun getEpisode(id: Long): EpisodeWithContext = fetch("GET", "/api/episodes/$id")

    suspend fun getNextEpisode(id: Long): EpisodeTarget? = fetch("GET", "/api/episodes/$id/next")

    suspend fun getPlaybackTarget(id: Long): EpisodeTarget = fetch("GET", "/api/series/$id/playback-target")

    /**
     * Returns the undecoded RawResponse rather than a parsed type.
     */
    suspend fun preparePlayback(mediaType: ItemKind, id: Long, request: PlaybackInfoRequest) =
        withContext(Dispatchers.IO) {
            executeRequest("POST", "/api/items/${mediaType.apiValue}/$id/prepare", request, true, null)
        }

    suspend fun postDeviceReport(report: ClientDeviceReport) = withContext(Dispatchers.IO) {
        executeRequest("POST", "/api/client-devices", report, true, null)
    }

    suspend fun markWatched(mediaType: MediaType, id: Long) {
        sendRequest("POST", "/api/items/${mediaType.value}/$id/watched")
    }

    suspend fun markUnwatched(mediaType: MediaType, id: Long) {
        sendRequest("DELETE", "/api/items/${mediaType.value}/$id/watched")
    }

    suspend fun searchMedia(mediaType: MediaType, searchQuery: String): DiscoverResponse {
        val path = query("/api/discover/search", "type" to mediaType.value, "query" to searchQuery)
        return fetch("GET", path)
    }

    /**
     * Every request funnels through here, and the maxBytes value decides both the Accept header
     * and what goes to ResponseCallback.
     */
    suspend fun executeRequest(
        method: String,
        path: String,
        body: Any?,
        authenticated: Boolean,
        maxBytes: Long?,
    ): RawResponse {
        // Each body is encoded with its own generated serializer, picked by concrete type; any
        // other non-null type fails at once through error() before a request is built.
        val requestBody = when (body) {
            null -> null
            is LoginRequest -> json.encodeToString(LoginRequest.Companion.serializer(), body).toRequestBody(jsonMediaType)
            is PlaybackInfoRequest -> json.encodeToString(PlaybackInfoRequest.Companion.serializer(), body).toRequestBody(jsonMediaType)
            is ProgressUpdate -> json.encodeToString(ProgressUpdate.Companion.serializer(), body).toRequestBody(jsonMediaType)
            is ClientPlaybackFailure -> json.encodeToString(ClientPlaybackFailure.Companion.serializer(), body).toRequestBody(jsonMediaType)
            is CreateRequest -> json.encodeToString(CreateRequest.Companion.serializer(), body).toRequestBody(jsonMediaType)
            is ClientDeviceReport -> json.encodeToString(ClientDeviceReport.Companion.serializer(), body).toRequestBody(jsonMediaType)
            is ClientCrashReportBatch -> json.encodeToString(ClientCrashReportBatch.Companion.serializer(), body).toRequestBody(jsonMediaType)
            is PlaybackOutcomeBatch -> json.encodeToString(PlaybackOutcomeBatch.Companion.serializer(), body).toRequestBody(jsonMediaType)
            else -> error("Unsupported Quicksilver request body ${body::class.simpleName}")
        } ?: if (
            method.equals("POST", ignoreCase = true) ||
            method.equals("PUT", ignoreCase = true) ||
            method.equals("PATCH", ignoreCase = true)
        ) {
            // OkHttp rejects POST, PUT and PATCH without a body, so a bodyless call with these
            // methods gets an empty one with no content type.
            ByteArray(0).toRequestBody(null)
        } else {
            null
        }
        val requestBuilder = Request.Builder()
            .url(this.baseUrl + path)
            .header("Accept", if (maxBytes == null) "application/json" else "text/vtt")
        if (authenticated) {
            // The 401 is thrown locally before any network call when no token is set.
            val token = accessToken ?: throw ApiException("Missing bearer token", 401, "unauthorized")
            requestBuilder.header("Authorization", "Bearer $token")
        }
        val request = requestBuilder.method(method, requestBody).build()
        // The coroutine suspends until ResponseCallback resumes the continuation, and cancelling
        // the coroutine cancels the in-flight OkHttp call.
        return suspendCancellableCoroutine { continuation ->
            val call = httpClient.newCall(request)
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(
                ResponseCallback(continuation, maxBytes, this)
            )
        }
    }

    /**
     * Returns an absolute URL, with w and v left out when null, so ("movie", 5, "poster", 300,
     * null) gives baseUrl + "/api/items/movie/5/images/poster?w=300".
     */
    fun getImageUrl(
        kind: String,
        id: Long,
        imageType: String,
        width: Int?,
        cacheKey: String?,
    ): String = resolveUrl(query("/api/items/$kind/$id/images/$imageType", "w" to width, "v" to cacheKey))

    /**
     * Always authenticated, and the response is discarded once the request completes.
     */
    suspend fun sendRequest(method: String, path: String, body: Any? = null) {
        withContext(Dispatchers.IO) {
            executeRequest(method, path, body, true, null)
        }
    }

    /**
     * Being inline and reified lets serializer<T>() pick the decoder from each call site's return
     * type.
     */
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
            throw ApiException("Could not decode $method $path", response.status, null, error)
        }
    }

    companion object {
        @JvmField
        val jsonConfig: Json = Json {
            // Lets the client ignore response fields it has no property for.
            ignoreUnknownKeys = true
            // Null properties are left out of encoded bodies, and absent nullable fields decode as
            // null.
            explicitNulls = false
        }

        // The same default Json under the name some Java callers read.
        @JvmField
        val json: Json = jsonConfig

        private val defaultHttpClient = OkHttpClient()

        private val jsonMediaType = "application/json".toMediaType()

        // Appends the non-blank parameters to the path as a URL-encoded query string.
        fun query(path: String, vararg parts: Pair<String, Any?>): String {
            // URLEncoder turns spaces into "+", so "query" to "a b" becomes "query=a+b"; values
            // that are null, empty or only whitespace are skipped.
            val encoded = parts
                .filter { (_, value) -> value != null && value.toString().isNotBlank() }
                .joinToString("&") { (key, value) ->
                    "${java.net.URLEncoder.encode(key, "UTF-8")}=${java.net.URLEncoder.encode(value.toString(), "UTF-8")}"
                }
            // When every part is dropped, the path is returned without a trailing "?".
            return if (encoded.isEmpty()) path else "$path?$encoded"
        }

        fun appendQuery(path: String, vararg parts: Pair<String, Any?>): String = query(path, *parts)
    }
}
