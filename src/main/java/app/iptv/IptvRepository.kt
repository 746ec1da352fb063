/*
 * Talks to an IPTV provider's player_api.php over OkHttp and turns its JSON replies into accounts,
 * catalogs and programme lists. Each fetch builds an address with buildApiUrl, which puts the
 * account's username and password as query parameters on the normalized server address. getJson
 * then runs execute on Dispatchers.IO and parses the body. execute turns OkHttp's asynchronous
 * callback into a suspending call. Several public methods only delegate to others, and the XMLTV
 * import is handed to XmltvSyncJob inside a coroutine scope.
 */
package app.iptv

import app.iptv.ProgramSink as ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import util.decodeText
import util.stringField
import java.io.IOException
import kotlin.coroutines.resumeWithException

/**
 * The only state is the injected OkHttpClient, which every request goes through.
 */
class IptvRepository(
    val httpClient: OkHttpClient
) {
    /**
     * Succeeds only when user_info is an object, auth is "1" or "true", and status equals Active
     * in any letter case. Any other reply throws IptvException; for example, auth "0" fails before
     * status is read.
     */
    suspend fun loginAccount(account: IptvAccount): IptvAccount {
        val url = buildApiUrl(account, "player_api.php")
        val response = getJson(url) as? JsonObject
            ?: throw IptvException("The provider returned an invalid account response.")
        val userInfo = response["user_info"] as? JsonObject
            ?: throw IptvException("The provider returned an invalid account response.")
        val authenticated = userInfo.stringField("auth") in listOf("1", "true")
        if (!authenticated) throw IptvException("The provider rejected these credentials.")
        val status = userInfo.stringField("status")
        if (!status.equals("Active", ignoreCase = true)) {
            throw IptvException("This IPTV account is inactive or expired.")
        }
        // Keeps only m3u8 and ts. A missing array, non-string entries or a list such as ["rtmp"]
        // leaves an empty list, which the return replaces with just ts.
        val outputFormats = (userInfo["allowed_output_formats"] as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
            ?.filter { it == "m3u8" || it == "ts" }
            .orEmpty()
        return account.copy(outputFormats = outputFormats.ifEmpty { listOf("ts") })
    }

    suspend fun loadChannelCategories(account: IptvAccount): IptvCatalog {
        val sourceRows = getJson(
            buildApiUrl(account, "player_api.php", "get_live_categories")
        ) as? JsonArray ?: throw IptvException("The provider did not return channel categories.")
        // The channel list is a second request, sent after the categories arrive. If either
        // request fails, its exception propagates and no catalog is built.
        val categoryIndex = withContext(Dispatchers.IO) { fetchChannelEntries(account) }
        val channels = categoryIndex
        // In both lists, rows that are not objects or have an empty id are dropped, and a
        // duplicate id keeps its first occurrence.
        return IptvCatalog(
            sourceRows.mapNotNull {
                val row = it as? JsonObject ?: return@mapNotNull null
                IptvCategory(
                    row.stringField("category_id"),
                    row.stringField("category_name")
                )
            }.filter { it.id.isNotEmpty() }.distinctBy { it.id },
            channels.mapNotNull {
                val row = it as? JsonObject ?: return@mapNotNull null
                IptvChannel(
                    row.stringField("stream_id"),
                    row.stringField("name"),
                    row.stringField("category_id"),
                    row.stringField("epg_channel_id"),
                    row.stringField("stream_icon")
                )
            }.filter { it.id.isNotEmpty() }.distinctBy { it.id }
        )
    }

    suspend fun loadEpgListings(
        account: IptvAccount,
        channel: IptvChannel,
        action: String
    ): List<IptvProgram> {
        // The action is sent as given, with the channel id as stream_id and a limit of 24 entries.
        val builder = buildApiUrl(account, "player_api.php", action, channel.id).newBuilder()
        builder.addQueryParameter("limit", "24")
        val response = getJson(builder.build()) as? JsonObject
        // A reply that is not an object, or that has no epg_listings array, gives an empty list
        // rather than an error.
        val listings = response?.get("epg_listings") as? JsonArray ?: return emptyList()
        // The results are deduplicated by start time, keeping the first row, and then sorted
        // ascending.
        return listings.mapNotNull {
            val row = it as? JsonObject ?: return@mapNotNull null
            // Timestamps arrive in seconds and become milliseconds. A row is skipped when its
            // start is not numeric, or when its end is not numeric. end_timestamp is read only
            // when stop_timestamp is empty. Example: start 1000 and stop 4600 give 1000000 to
            // 4600000 ms.
            val start = row.stringField("start_timestamp").toLongOrNull()?.times(1_000L) ?: return@mapNotNull null
            val end = row.stringField("stop_timestamp").ifEmpty { row.stringField("end_timestamp") }
                .toLongOrNull()
                ?.times(1_000L)
                ?: return@mapNotNull null
            // Zero-length and reversed intervals are dropped.
            if (end <= start) return@mapNotNull null
            // A blank title is replaced by a placeholder text.
            IptvProgram(
                channel.id,
                start,
                end,
                row.stringField("title").decodeText().ifBlank { "No program information" },
                row.stringField("description").decodeText()
            )
        }.distinctBy { it.start }.sortedBy { it.start }
    }

    suspend fun refreshChannels(
        account: IptvAccount, list: List<IptvChannel>, now: Long,
        action: ActionHandler
    ) {
        // Runs the XMLTV import on the IO dispatcher.
        withContext(Dispatchers.IO) {
            syncXmltv(account, list, now, action)
        }
    }

    /** The listings of [channel] by [action], as [loadEpgListings]. */
    suspend fun getEpgListings(account: IptvAccount, channel: IptvChannel, action: String): List<IptvProgram> =
        loadEpgListings(account, channel, action)

    /** Signs in and returns the account with its allowed formats, as [loginAccount]. */
    suspend fun authenticate(account: IptvAccount): IptvAccount = loginAccount(account)

    /** The categories and channels of the account, as [loadChannelCategories]. */
    suspend fun fetchCatalog(account: IptvAccount): IptvCatalog = loadChannelCategories(account)

    /** All live channels of the account in one request (action get_live_streams). */
    suspend fun fetchChannelEntries(account: IptvAccount): JsonArray =
        getJson(buildApiUrl(account, "player_api.php", "get_live_streams")) as? JsonArray
            ?: throw IptvException("The provider did not return live channels.")

    /** An address on the provider with the account's credentials, as [buildApiUrl]. */
    fun buildUrl(account: IptvAccount, path: String): HttpUrl = buildApiUrl(account, path)

    /** Imports the XMLTV guide of [list] for the 24 hours from [now], handing programmes to [action]. */
    suspend fun syncXmltv(account: IptvAccount, list: List<IptvChannel>, now: Long, action: ActionHandler) {
        // The window ends 86,400,000 ms (24 hours) after now. coroutineScope makes this call wait
        // for every coroutine the job launches in the scope, and a failure there cancels the
        // others.
        kotlinx.coroutines.coroutineScope { XmltvSyncJob(this@IptvRepository, account, list, now + 86_400_000L, action).run(this) }
    }

    private suspend fun getJson(url: HttpUrl): JsonElement = withContext(Dispatchers.IO) {
        // Parsing runs inside the callback while the response is still open.
        execute(url) { response -> Json.parseToJsonElement(response.body?.string().orEmpty()) }
    }

    // Runs the GET request asynchronously and cancels the call when the coroutine is cancelled.
    private suspend fun <T> execute(url: HttpUrl, parse: (Response) -> T): T =
        suspendCancellableCoroutine { continuation ->
            val call = httpClient.newCall(Request.Builder().url(url).build())
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // response.use closes the body after parse. runCatching turns a parse
                    // exception into a failed resumption rather than throwing on OkHttp's callback
                    // thread.
                    continuation.resumeWith(runCatching { response.use(parse) })
                }
            })
        }

    fun buildApiUrl(
        account: IptvAccount,
        path: String,
        action: String? = null,
        streamId: String? = null
    ): HttpUrl {
        // The action and stream_id parameters are appended only when given, after the credentials.
        val builder = buildBaseUrl(account).addPathSegment(path)
            .addQueryParameter("username", account.username)
            .addQueryParameter("password", account.password)
        action?.let { builder.addQueryParameter("action", it) }
        streamId?.let { builder.addQueryParameter("stream_id", it) }
        return builder.build()
    }

    companion object {
        /**
         * The stored server address is checked again through normalizeServerUrl on every call, so
         * an invalid address throws IptvException.
         */
        private fun buildBaseUrl(account: IptvAccount): HttpUrl.Builder =
            normalizeServerUrl(account.server).toHttpUrlOrNull()!!.newBuilder()

        // Accepts only a bare server address: no credentials, query or fragment.
        fun normalizeServerUrl(value: String): String {
            val parsed = value.trim().toHttpUrlOrNull()
                ?: throw IptvException("Enter a valid http:// or https:// server address.")
            if (parsed.username.isNotEmpty() || parsed.password.isNotEmpty() || parsed.query != null ||
                parsed.fragment != null) {
                throw IptvException("Enter the server address only, with username and password in their own fields.")
            }
            return parsed.toString().trimEnd('/')
        }

        /**
         * Builds server/live/username/password/id.extension. require throws
         * IllegalArgumentException for any extension other than ts or m3u8.
         */
        fun buildLiveStreamUrl(account: IptvAccount, channel: IptvChannel, extension: String): HttpUrl {
            require(extension == "ts" || extension == "m3u8")
            return buildBaseUrl(account)
                .addPathSegment("live")
                .addPathSegment(account.username)
                .addPathSegment(account.password)
                .addPathSegment("${channel.id}.$extension")
                .build()
        }
    }
}
