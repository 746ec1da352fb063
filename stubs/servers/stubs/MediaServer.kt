// Stands in for the media server that src/main/java/api/ApiClient.kt and its helpers call:
// sign-in with bearer tokens, home, paged and filtered browsing, details, watched/favourite state,
// playback-info built from the posted DeviceProfile, streams (file with Range, or an HLS playlist),
// VTT subtitles, session progress, devices, client reports, discover search and requests, images.
// Content comes from stubs/data (see MediaLibrary.kt); all state is in memory.
package stubs

import kotlinx.serialization.json.*
import java.io.File
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

class MediaServer(private val dataDir: File, port: Int, private val iptvBaseUrl: () -> String) {
    val lib = Library(dataDir)
    private val conf = readJson(File(dataDir, "server.json")).jsonObject
    private val quirks = File(dataDir, "client-quirks.json").let { if (it.isFile) readJson(it).jsonObject else JsonObject(emptyMap()) }
    private val discover = readJson(File(dataDir, "discover.json")).jsonObject
    private val lock = Any()

    class Device(val id: Long, val userId: Long, val name: String, val createdAt: String) {
        var lastUsedAt = createdAt; var model: String? = null; var appVersion: String? = null
    }
    class Play(val id: String, val userId: Long, val kind: String, val itemId: Long, val file: MediaFileRec, val mode: String,
               val token: String, val playId: String?) { var lastSeen = System.currentTimeMillis(); var counted = false }

    private val tokens = HashMap<String, Pair<Long, Long>>() // token -> (userId, deviceId)
    /** Failed sign-ins by user name (times): more than MAX_FAILED_LOGINS in a minute are refused with 429. */
    private val failedLogins = HashMap<String, ArrayDeque<Long>>()
    private val devices = LinkedHashMap<Long, Device>()
    private val plays = LinkedHashMap<String, Play>()
    private val outputProfiles = LinkedHashMap<String, Long>()
    private var nextId = 1L
    /** What the app posted, kept for tests running in the same process. */
    val crashReports = mutableListOf<JsonObject>()
    val playbackOutcomes = mutableListOf<JsonObject>()
    val playbackFailures = mutableListOf<JsonObject>()
    val deviceReports = mutableListOf<JsonObject>()
    val requests = mutableListOf<JsonObject>()

    private val server = bind(port)
    val baseUrl = "http://127.0.0.1:${server.address.port}"
    private val pool = server.serve(routes()) { e ->
        jsonRes(obj("error" to obj("code" to e.code, "message" to e.message, "fallbackLevel" to e.fallbackLevel)), e.status)
    }
    fun close() { server.stop(0); pool.shutdownNow() }

    private class Caller(val user: UserRec, val deviceId: Long)

    private fun auth(req: Req): Caller {
        val token = req.header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            ?: throw HttpError(401, "unauthorized", "Missing bearer token")
        val (uid, did) = tokens[token] ?: throw HttpError(401, "unauthorized", "Invalid or revoked token")
        devices[did]?.lastUsedAt = nowIso()
        return Caller(lib.users.first { it.id == uid }, did)
    }

    private fun r(router: Router, method: String, pattern: String, h: (Req, Caller, List<String>) -> Res) =
        router.on(method, pattern) { req, g -> synchronized(lock) { h(req, auth(req), g) } }

    private fun routes() = Router().apply {
        on("GET", "/api/server-info") { _, _ ->
            jsonRes(obj("name" to conf.str("name"), "version" to conf.str("version"), "apiContractVersion" to conf.str("apiContractVersion"),
                "minClientVersion" to conf["minClientVersion"], "diagnostics" to conf["diagnostics"]))
        }
        on("POST", "/api/auth/login") { req, _ -> synchronized(lock) { login(req.json()) } }
        r(this, "GET", "/api/me") { _, c, _ -> jsonRes(c.user.json()) }
        r(this, "GET", "/api/me/iptv") { _, c, _ ->
            val s = c.user.j["iptv"] as? JsonObject ?: JsonObject(emptyMap())
            jsonRes(if (s.bool("enabled") == true) obj("enabled" to true, "server" to iptvBaseUrl(), "username" to s.str("username"),
                "password" to s.str("password"), "updatedAt" to s.str("updatedAt")) else obj("enabled" to false))
        }
        r(this, "GET", "/api/me/devices") { _, c, _ ->
            jsonRes(js(devices.values.filter { it.userId == c.user.id }.map {
                obj("id" to it.id, "deviceName" to it.name, "createdAt" to it.createdAt, "lastUsedAt" to it.lastUsedAt,
                    "current" to (it.id == c.deviceId), "model" to it.model, "appVersion" to it.appVersion)
            }))
        }
        r(this, "DELETE", "/api/me/devices/(\\d+)") { _, c, g ->
            val d = devices[g[0].toLong()]?.takeIf { it.userId == c.user.id } ?: throw HttpError(404, "not_found", "No such device")
            devices.remove(d.id); tokens.values.removeIf { it.second == d.id }; noContent()
        }
        r(this, "GET", "/api/home") { _, c, _ -> jsonRes(home(c.user)) }
        r(this, "GET", "/api/(movies|series)") { req, c, g -> jsonRes(page(req, c.user, g[0])) }
        r(this, "GET", "/api/(movies|series)/filters") { req, c, g ->
            val items = filtered(req, c.user, g[0], forFilters = true)
            jsonRes(obj("genres" to items.flatMap { it.genres }.distinct().sorted(), "years" to items.mapNotNull { it.year }.distinct().sortedDescending()))
        }
        r(this, "GET", "/api/movies/(\\d+)") { _, c, g -> jsonRes(lib.movieDetail(c.user, lib.item("movie", g[0].toLong()))) }
        r(this, "GET", "/api/series/(\\d+)") { _, c, g -> jsonRes(lib.seriesDetail(c.user, lib.item("series", g[0].toLong()))) }
        r(this, "GET", "/api/seasons/(\\d+)/episodes") { _, c, g ->
            jsonRes(js(lib.item("season", g[0].toLong()).children.sortedBy { it.j.int("episodeNumber") }.map { lib.episode(c.user, it) }))
        }
        r(this, "GET", "/api/episodes/(\\d+)") { _, c, g -> jsonRes(lib.episodeCtx(c.user, lib.item("episode", g[0].toLong()))) }
        r(this, "GET", "/api/episodes/(\\d+)/next") { _, c, g ->
            val e = lib.item("episode", g[0].toLong())
            val eps = lib.episodes(e.parent!!.parent!!)
            val next = eps.getOrNull(eps.indexOf(e) + 1)
            jsonRes(if (next == null) JsonNull else obj("episode" to lib.episodeCtx(c.user, next), "action" to "play"))
        }
        r(this, "GET", "/api/series/(\\d+)/playback-target") { _, c, g -> jsonRes(playbackTarget(c.user, lib.item("series", g[0].toLong()))) }
        r(this, "POST", "/api/items/(\\w+)/(\\d+)/watched") { _, c, g -> lib.setPlayed(c.user, lib.item(g[0], g[1].toLong()), true); noContent() }
        r(this, "DELETE", "/api/items/(\\w+)/(\\d+)/watched") { _, c, g -> lib.setPlayed(c.user, lib.item(g[0], g[1].toLong()), false); noContent() }
        r(this, "POST", "/api/items/(\\w+)/(\\d+)/favorite") { _, c, g -> c.user.favorites += lib.item(g[0], g[1].toLong()).key; noContent() }
        r(this, "DELETE", "/api/items/(\\w+)/(\\d+)/favorite") { _, c, g -> c.user.favorites -= lib.item(g[0], g[1].toLong()).key; noContent() }
        r(this, "POST", "/api/items/(movie|episode)/(\\d+)/playback-info") { req, c, g -> jsonRes(playbackInfo(c, g[0], g[1].toLong(), req.json(), true)) }
        r(this, "POST", "/api/items/(movie|episode)/(\\d+)/prepare") { req, c, g ->
            val info = playbackInfo(c, g[0], g[1].toLong(), req.json(), false)
            jsonRes(obj("mediaFileId" to info["mediaFileId"], "result" to if (info.str("mode") == "direct") "ready" else "started"))
        }
        r(this, "POST", "/api/sessions/([^/]+)/progress") { req, c, g -> progress(c.user, g[0], req.json().need("positionMs")); noContent() }
        r(this, "DELETE", "/api/sessions/([^/]+)") { _, c, g ->
            plays[g[0]]?.takeIf { it.userId == c.user.id } ?: throw HttpError(404, "not_found", "No such session")
            plays.remove(g[0]); noContent()
        }
        r(this, "GET", "/api/client-quirks/([^/]+)") { _, _, g ->
            jsonRes(quirks[g[0]] ?: throw HttpError(404, "not_found", "No client quirks for ${g[0]}"))
        }
        r(this, "POST", "/api/client-devices") { req, c, _ ->
            val report = req.json().need("installId", "platform", "manufacturer", "model", "appVersion", "outputs")
            deviceReports += report
            devices[c.deviceId]?.apply { model = report.str("model"); appVersion = report.str("appVersion") }
            noContent()
        }
        r(this, "PUT", "/api/client/device") { req, c, _ ->
            val report = req.json()
            deviceReports += report
            devices[c.deviceId]?.apply { model = report.str("model") ?: model; appVersion = report.str("appVersion") ?: appVersion }
            val outputs = (report["outputs"] ?: JsonNull).toString()
            val profileId = outputProfiles.getOrPut(outputs) { outputProfiles.size + 1L }
            jsonRes(obj("deviceId" to c.deviceId, "outputProfileId" to profileId,
                "quirksVersion" to ((quirks[report.str("platform") ?: "androidtv"] as? JsonObject)?.int("version") ?: 0)))
        }
        r(this, "POST", "/api/client/crash-reports") { req, c, _ ->
            val reports = req.json().need("reports").objs("reports")
            reports.forEach { it.need("reportId", "platform", "kind", "occurredAt", "appVersion") }
            reports.filter { r -> crashReports.none { it.str("reportId") == r.str("reportId") } }
                .forEach { crashReports += JsonObject(it + ("userId" to js(c.user.id))) }
            noContent()
        }
        r(this, "POST", "/api/client/playback-outcomes") { req, c, _ ->
            val outcomes = req.json().need("outcomes").objs("outcomes")
            outcomes.forEach { it.need("attemptId", "playId", "itemType", "itemId", "mediaFileId", "mode", "fallbackLevel", "result", "startedAt") }
            outcomes.filter { o -> playbackOutcomes.none { it.str("attemptId") == o.str("attemptId") } }
                .forEach { playbackOutcomes += JsonObject(it + ("userId" to js(c.user.id))) }
            noContent()
        }
        r(this, "POST", "/api/client/playback-failures") { req, c, _ ->
            playbackFailures += JsonObject(req.json().need("itemType", "itemId", "playbackFallbackLevel") + ("userId" to js(c.user.id)))
            noContent()
        }
        r(this, "GET", "/api/client/playback-hint") { req, c, _ -> playbackHint(c.user, req.q("networkType")) }
        r(this, "GET", "/api/discover/search") { req, _, _ ->
            val type = req.q("type")?.takeIf { it == "movie" || it == "series" } ?: throw HttpError(400, "bad_request", "type must be movie or series")
            val q = req.q("query")?.lowercase() ?: throw HttpError(400, "bad_request", "query is required")
            jsonRes(obj("items" to discover.objs(type).filter { q in it.str("title")!!.lowercase() }.map { discoverItem(type, it) }))
        }
        r(this, "GET", "/api/requests") { _, c, _ -> jsonRes(js(requests.filter { it.long("userId") == c.user.id })) }
        r(this, "POST", "/api/requests") { req, c, _ ->
            val body = req.json().need("type", "tmdbId")
            val type = body.str("type")!!; val tmdbId = body.long("tmdbId")!!
            val known = discover.objs(type).firstOrNull { it.long("tmdbId") == tmdbId }
            val existing = requests.firstOrNull { it.str("type") == type && it.long("tmdbId") == tmdbId }
            // A title the library already holds is not filed: the answer says it exists.
            if (known != null && inLibrary(type, known)) jsonRes(obj("id" to 0L, "userId" to c.user.id, "type" to type, "tmdbId" to tmdbId,
                "title" to known.str("title"), "year" to known.int("year"), "status" to "exists", "createdAt" to nowIso()))
            else if (existing != null) jsonRes(existing) else {
                val created = obj("id" to requests.size + 1L, "userId" to c.user.id, "type" to type, "tmdbId" to tmdbId,
                    "title" to (known?.str("title") ?: body.str("title") ?: "Untitled"), "year" to (known?.int("year") ?: body.int("year")),
                    "posterUrl" to body.str("posterUrl"), "status" to "pending", "createdAt" to nowIso())
                requests += created; jsonRes(created, 201)
            }
        }
        on("GET", "/api/items/(movie|series|season|episode)/(\\d+)/images/(\\w+)") { req, g ->
            val it = lib.item(g[0], g[1].toLong())
            if (g[2] !in it.imageTypes) throw HttpError(404, "not_found", "No ${g[2]} image for ${it.key}")
            fileRes(req, lib.imageFile(it.kind), "image/png")
        }
        on("GET", "/api/media-files/(\\d+)/preview") { req, g -> synchronized(lock) { streamAuth(req, null); findFile(g[0].toLong()) }
            fileRes(req, lib.imageFile("preview"), "image/png") }
        on("GET", "/stream/files/(\\d+)/stream\\.(\\w+)") { req, g ->
            val f = synchronized(lock) { streamAuth(req, null); findFile(g[0].toLong()) }
            fileRes(req, f.file, mime(f.file))
        }
        on("GET", "/stream/hls/([^/]+)/main\\.m3u8") { req, g ->
            val p = synchronized(lock) { plays[g[0]] ?: throw HttpError(404, "not_found", "No such session") }
            val seg = 6000L; val n = ((p.file.durationMs + seg - 1) / seg).coerceAtLeast(1)
            val body = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n")
            for (i in 0 until n) body.append("#EXTINF:${"%.3f".format(java.util.Locale.ROOT, minOf(seg, p.file.durationMs - i * seg).coerceAtLeast(1) / 1000.0)},\nseg$i.ts\n")
            textRes(body.append("#EXT-X-ENDLIST\n").toString(), "application/vnd.apple.mpegurl")
        }
        on("GET", "/stream/hls/([^/]+)/seg(\\d+)\\.ts") { req, g ->
            val p = synchronized(lock) { plays[g[0]] ?: throw HttpError(404, "not_found", "No such session") }
            // The sample segment stands for each segment of a file that exists; a missing file gets the direct route's 404.
            fileRes(req, if (p.file.file.isFile) File(dataDir, "media/sample.ts") else p.file.file, "video/mp2t")
        }
        on("GET", "/stream/subtitles/(\\d+)/(\\d+)\\.vtt") { req, g ->
            val f = synchronized(lock) { streamAuth(req, null); findFile(g[0].toLong()) }
            val s = f.streams.firstOrNull { it.int("index") == g[1].toInt() && it.str("kind") == "subtitle" }
                ?: throw HttpError(404, "not_found", "No subtitle stream ${g[1]}")
            val src = s.str("file")?.let { File(dataDir, it) }?.takeIf { it.isFile }
                ?: throw HttpError(404, "not_found", "Subtitle ${s.str("codec")} can't be converted to WebVTT")
            textRes(toVtt(src.readText()), "text/vtt; charset=utf-8")
        }
    }

    // ---- sign-in ----
    private fun login(body: JsonObject): Res {
        body.need("username", "password", "deviceName")
        val name = body.str("username")!!.lowercase()
        val now = System.currentTimeMillis()
        val tries = failedLogins.getOrPut(name) { ArrayDeque() }.apply { removeIf { now - it > LOGIN_WINDOW_MS } }
        if (tries.size >= MAX_FAILED_LOGINS) throw HttpError(429, "too_many_attempts", "Too many sign-in attempts; wait a minute")
        val u = lib.users.firstOrNull { it.name.equals(name, ignoreCase = true) }
        val hash = u?.let { sha256Hex((it.j.str("salt").orEmpty() + body.str("password")).toByteArray()) }
        if (u == null || hash != u.j.str("passwordSha256")) {
            tries += now
            throw HttpError(401, "invalid_credentials", "Wrong username or password")
        }
        if (u.j.bool("disabled") == true) throw HttpError(403, "account_disabled", "This account has been disabled")
        val device = Device(nextId++, u.id, body.str("deviceName")!!, nowIso())
        devices[device.id] = device
        val token = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also { SecureRandom().nextBytes(it) })
        tokens[token] = u.id to device.id
        return jsonRes(obj("token" to token, "user" to u.json()))
    }

    /** Streams accept the bearer header or the session's stream token as ?token=. */
    private fun streamAuth(req: Req, play: Play?) {
        val t = req.q("token")
        if (t != null && (plays.values.any { it.token == t } || tokens.containsKey(t))) return
        if (play != null && t == play.token) return
        auth(req)
    }
    private fun findFile(id: Long): MediaFileRec = lib.byKey.values.flatMap { it.files }.firstOrNull { it.id == id }
        ?: throw HttpError(404, "not_found", "No media file $id")
    private fun mime(f: File) = when (f.extension) { "mp4" -> "video/mp4"; "ts" -> "video/mp2t"; else -> "application/octet-stream" }

    // ---- browsing ----
    private fun filtered(req: Req, u: UserRec, what: String, forFilters: Boolean = false): List<Item> {
        val search = req.q("search")?.lowercase()
        val watched = req.qBool("watched"); val favorite = req.qBool("favorite")
        val genre = if (forFilters) null else req.q("genre")
        val year = if (forFilters) null else req.qInt("year")
        val letter = if (forFilters) null else req.q("letter")?.uppercase()
        return (if (what == "movies") lib.movies else lib.series).filter {
            (search == null || search in it.title.lowercase() || search in it.sortTitle.lowercase()) &&
                (watched == null || lib.played(u, it) == watched) &&
                (favorite == null || (it.key in u.favorites) == favorite) &&
                (genre == null || it.genres.any { g -> g.equals(genre, true) }) &&
                (year == null || it.year == year) &&
                (letter == null || it.sortTitle.firstOrNull()?.uppercaseChar().let { c ->
                    if (letter == "#") c == null || c !in 'A'..'Z' else c == letter[0] })
        }
    }
    private fun page(req: Req, u: UserRec, what: String): JsonObject {
        val limit = (req.qInt("limit") ?: 50).coerceIn(1, 500); val offset = (req.qInt("offset") ?: 0).coerceAtLeast(0)
        val byTitle = compareBy<Item>({ it.sortTitle.lowercase() }, { it.id })
        val added = { it: Item -> if (it.kind == "series") lib.latestEpisodeAdded(it) ?: it.addedAt else it.addedAt }
        val items = filtered(req, u, what).sortedWith(when (req.q("sort") ?: "title") {
            "title" -> byTitle
            "added" -> compareByDescending(added).then(byTitle)
            "year" -> compareByDescending<Item> { it.year ?: 0 }.then(byTitle)
            "rating" -> compareByDescending<Item> { it.rating ?: 0.0 }.then(byTitle)
            else -> throw HttpError(400, "bad_request", "sort must be title, added, year or rating")
        })
        return obj("items" to items.drop(offset).take(limit).map { if (what == "movies") lib.movie(u, it) else lib.series(u, it) },
            "total" to items.size, "limit" to limit, "offset" to offset)
    }

    private fun inProgress(u: UserRec, it: Item) = u.watch[it.key]?.let { w -> w.positionMs > 0 && !w.played } == true
    private fun lastActivity(u: UserRec, it: Item) = u.watch[it.key]?.lastPlayedAt ?: ""

    private fun home(u: UserRec): JsonObject {
        val playable = lib.movies + lib.episodes()
        val cont = playable.filter { inProgress(u, it) }.sortedByDescending { lastActivity(u, it) }.map {
            if (it.kind == "movie") obj("itemType" to "movie", "movie" to lib.movie(u, it)) else obj("itemType" to "episode", "episode" to lib.episodeCtx(u, it))
        }
        val nextUp = lib.series.mapNotNull { s ->
            val eps = lib.episodes(s)
            val last = eps.indexOfLast { u.watch[it.key]?.played == true }
            val next = eps.drop(last + 1).firstOrNull { !lib.played(u, it) }
            if (last < 0 || next == null || inProgress(u, next)) null else next to lastActivity(u, eps[last])
        }.sortedByDescending { it.second }.map { lib.episodeCtx(u, it.first) }
        fun playsOf(it: Item) = lib.users.sumOf { usr -> lib.episodesOf(it).ifEmpty { listOf(it) }.sumOf { e -> usr.watch[e.key]?.playCount ?: 0L } } +
            plays.values.count { p -> p.itemId == it.id || lib.episodesOf(it).any { e -> e.id == p.itemId } }
        val trending = compareByDescending<Item> { playsOf(it) }.thenByDescending { it.rating ?: 0.0 }
        return obj("continueWatching" to cont, "nextUp" to nextUp,
            "trendingMovies" to lib.movies.sortedWith(trending).take(10).map { lib.movie(u, it) },
            "trendingShows" to lib.series.sortedWith(trending).take(10).map { lib.series(u, it) },
            "recentMovies" to lib.movies.sortedByDescending { it.addedAt }.take(10).map { lib.movie(u, it) },
            "recentShows" to lib.series.sortedByDescending { lib.latestEpisodeAdded(it) ?: it.addedAt }.take(10).map { lib.series(u, it) })
    }

    private fun playbackTarget(u: UserRec, s: Item): JsonObject {
        val eps = lib.episodes(s)
        if (eps.isEmpty()) return obj("action" to "unavailable")
        eps.filter { inProgress(u, it) }.maxByOrNull { lastActivity(u, it) }?.let { return obj("episode" to lib.episodeCtx(u, it), "action" to "resume") }
        val last = eps.indexOfLast { lib.played(u, it) }
        val (e, action) = when {
            last < 0 -> eps.first() to "play"
            eps.drop(last + 1).any { !lib.played(u, it) } -> eps.drop(last + 1).first { !lib.played(u, it) } to "playNext"
            eps.any { !lib.played(u, it) } -> eps.first { !lib.played(u, it) } to "playNext"
            else -> eps.first() to "playAgain"
        }
        return obj("episode" to lib.episodeCtx(u, e), "action" to action)
    }

    // ---- playback ----
    private val textSubs = setOf("subrip", "srt", "webvtt", "vtt", "ass", "ssa", "mov_text")
    private fun norm(c: String?) = when (val x = c?.lowercase()) { "matroska" -> "mkv"; "subrip" -> "srt"; "webvtt" -> "vtt"; "h265" -> "hevc"; "avc" -> "h264"; else -> x }

    private fun playbackInfo(c: Caller, kind: String, id: Long, body: JsonObject, open: Boolean): JsonObject {
        val u = c.user
        val item = lib.item(kind, id)
        val profile = body.need("profile")["profile"] as? JsonObject ?: throw HttpError(400, "bad_request", "profile must be an object")
        val file = body.long("mediaFileId")?.let { fid -> item.files.firstOrNull { it.id == fid } ?: throw HttpError(404, "not_found", "No media file $fid on ${item.key}") }
            ?: item.files.firstOrNull() ?: throw HttpError(404, "not_found", "${item.key} has no media file")
        val level = (body.int("fallbackLevel") ?: 0).coerceIn(0, 2)
        // What earlier failures on this item taught: skip straight past the level that failed.
        val failed = playbackFailures.filter { it.long("userId") == u.id && it.str("itemType") == kind && it.long("itemId") == id }
            .maxOfOrNull { it.int("playbackFallbackLevel") ?: 0 }
        if (failed != null && failed < 2 && level <= failed) {
            throw HttpError(409, "incompatible_profile", "Playback failed here at fallback level $failed; use level ${failed + 1}", failed + 1)
        }
        val now = System.currentTimeMillis()
        plays.values.removeIf { now - it.lastSeen > 10 * 60_000 }
        val maxStreams = conf.int("maxStreamsPerUser") ?: 2
        val playId = body.str("playId")
        if (open && plays.values.count { it.userId == u.id && (playId == null || it.playId != playId) } >= maxStreams) {
            throw HttpError(429, "stream_limit", "You are already watching on $maxStreams screens; stop one to start another")
        }

        val video = file.streams.firstOrNull { it.str("kind") == "video" }
        val audios = file.streams.filter { it.str("kind") == "audio" }
        val audio = body.int("audioStreamIndex")?.let { i -> audios.firstOrNull { it.int("index") == i } }
            ?: audios.firstOrNull { it.str("language") == u.j.str("preferredAudioLanguage") } ?: audios.firstOrNull { it.bool("isDefault") == true } ?: audios.firstOrNull()
        val sub = body.int("subtitleStreamIndex")?.let { i -> file.streams.firstOrNull { it.int("index") == i && it.str("kind") == "subtitle" } }

        val why = mutableListOf<String>()
        val containers = profile.strs("containers").map { norm(it) }
        val containerOk = norm(file.container) in containers
        if (!containerOk) why += "container ${file.container} not in profile"
        var videoOk = true
        if (video != null) {
            val cap = profile.objs("videoCodecs").firstOrNull { norm(it.str("codec")) == norm(video.str("codec")) }
            val res = profile.str("maxResolution")?.split('x')?.mapNotNull { it.toIntOrNull() }
            when {
                cap == null -> { videoOk = false; why += "video codec ${video.str("codec")} not supported" }
                (cap.int("maxBitDepth") ?: 99) < (video.int("bitDepth") ?: 8) -> { videoOk = false; why += "${video.int("bitDepth")}-bit video not supported" }
                res != null && res.size == 2 && ((video.int("width") ?: 0) > res[0] || (video.int("height") ?: 0) > res[1]) -> { videoOk = false; why += "resolution above ${profile.str("maxResolution")}" }
                video.str("hdrFormat") != null && video.str("hdrFormat") !in profile.strs("hdr") -> { videoOk = false; why += "${video.str("hdrFormat")} needs tone mapping" }
            }
        }
        var audioOk = true
        if (audio != null) {
            val codec = norm(audio.str("codec"))
            val decodable = codec in profile.strs("audioCodecs").map { norm(it) } && (audio.int("channels") ?: 2) <= (profile.int("maxAudioChannels") ?: 8)
            if (!decodable && codec !in profile.strs("audioPassthrough").map { norm(it) }) { audioOk = false; why += "audio ${audio.str("codec")} with ${audio.int("channels") ?: 2} channels not supported" }
        }
        val cap = listOfNotNull(body.long("maxBitrate"), profile.long("maxBitrate"), u.j.long("maxStreamingBitrate")).minOrNull()
        val bitrateOk = cap == null || file.bitrate <= cap
        if (!bitrateOk) why += "bitrate ${file.bitrate} above cap $cap"
        val subText = sub != null && norm(sub.str("codec")) in textSubs.map { norm(it) }
        val subEmbeddedOk = sub != null && sub.bool("isExternal") != true && norm(sub.str("codec")) in profile.strs("subtitleFormats").map { norm(it) }
        val burn = sub != null && !subText && !subEmbeddedOk
        if (burn) why += "subtitle ${sub!!.str("codec")} must be burned in"
        if (level > 0) why += "fallback level $level"

        val mode = when {
            videoOk && audioOk && bitrateOk && !burn && containerOk && level == 0 -> "direct"
            videoOk && audioOk && bitrateOk && !burn && level <= 1 -> "remux"
            else -> "transcode"
        }
        val vCodecs = profile.objs("videoCodecs").mapNotNull { norm(it.str("codec")) }
        val aCodecs = profile.strs("audioCodecs").map { norm(it) }
        val outVideo = if (mode == "transcode" && !videoOk) listOf("h264", "hevc").firstOrNull { it in vCodecs }
            ?: throw HttpError(409, "incompatible_profile", "The profile accepts no video codec this server can produce", if (level < 2) level + 1 else null)
            else norm(video?.str("codec"))
        val outAudio = if (mode == "transcode" && !audioOk) listOf("aac", "ac3", "opus").firstOrNull { it in aCodecs }
            ?: throw HttpError(409, "incompatible_profile", "The profile accepts no audio codec this server can produce", if (level < 2) level + 1 else null)
            else norm(audio?.str("codec"))
        val subDelivery = when {
            sub == null -> null
            burn || (!subText && mode == "transcode") -> "burn"
            mode == "direct" && subEmbeddedOk -> "embedded"
            else -> "external"
        }
        val sessionId = UUID.randomUUID().toString()
        val token = UUID.randomUUID().toString().replace("-", "")
        val p = Play(sessionId, u.id, kind, id, file, mode, token, playId)
        if (open) {
            plays.values.removeIf { playId != null && it.playId == playId && it.userId == u.id }
            plays[sessionId] = p
            u.watch.getOrPut(item.key) { WatchRec() }.apply { body.long("startPositionMs")?.let { positionMs = it }; lastPlayedAt = nowIso() }
        }
        val adjustments = if (failed != null) listOf(obj("adjustment" to "fallbackLevel", "level" to failed + 1, "recheck" to false,
            "reason" to "playback failed at level $failed on this device")) else null
        return obj("mode" to mode, "reason" to if (why.isEmpty()) "profile supports container and codecs" else why.joinToString("; "),
            "sessionId" to sessionId, "streamToken" to token,
            "streamUrl" to if (mode == "direct") "/stream/files/${file.id}/stream.${file.container}" else "/stream/hls/$sessionId/main.m3u8",
            "container" to if (mode == "direct") file.container else "hls", "videoCodec" to outVideo, "audioCodec" to outAudio,
            "subtitleDelivery" to subDelivery,
            "externalSubtitleUrl" to if (subDelivery == "external") "/stream/subtitles/${file.id}/${sub!!.int("index")}.vtt" else null,
            "mediaFileId" to file.id, "durationMs" to file.durationMs, "selectedAudioStreamIndex" to audio?.int("index"),
            "selectedMediaFile" to file.json(), "learnedAdjustments" to adjustments)
    }

    private fun progress(u: UserRec, sid: String, body: JsonObject) {
        val p = plays[sid]?.takeIf { it.userId == u.id } ?: throw HttpError(404, "not_found", "No such session")
        p.lastSeen = System.currentTimeMillis()
        val item = lib.item(p.kind, p.itemId)
        val w = u.watch.getOrPut(item.key) { WatchRec() }
        val pos = body.long("positionMs")!!.coerceAtLeast(0)
        w.lastPlayedAt = nowIso()
        if (p.file.durationMs > 0 && pos >= p.file.durationMs * (conf.dbl("playedFraction") ?: 0.9)) {
            if (!p.counted) { w.playCount++; p.counted = true }
            w.played = true; w.positionMs = 0
        } else if (!p.counted) {
            w.positionMs = pos
        }
    }

    private fun playbackHint(u: UserRec, networkType: String?): Res {
        val mine = playbackOutcomes.filter { it.long("userId") == u.id && (networkType == null || it.str("networkType") == networkType) }.takeLast(10)
        val rebuffered = mine.count { (it.long("rebufferCount") ?: 0) > 0 }
        val kbps = mine.mapNotNull { it.long("throughputKbps") }.sorted()
        if (mine.size < 3 || rebuffered == 0 || kbps.isEmpty()) return noContent()
        val median = kbps[kbps.size / 2]
        return jsonRes(obj("recommendedMaxBitrate" to median * 1000 * 8 / 10,
            "expiresAt" to java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(),
            "basis" to obj("plays" to mine.size, "rebuffered" to rebuffered, "samples" to kbps.size, "medianKbps" to median, "networkType" to networkType)))
    }

    private fun inLibrary(type: String, d: JsonObject) = (if (type == "movie") lib.movies else lib.series)
        .any { it.title.equals(d.str("title"), true) && it.year == d.int("year") }
    private fun discoverItem(type: String, d: JsonObject) = obj("tmdbId" to d.long("tmdbId"), "title" to d.str("title"), "year" to d.int("year"),
        "overview" to d.str("overview"), "posterUrl" to d.str("posterUrl"), "inLibrary" to inLibrary(type, d),
        "requested" to requests.any { it.str("type") == type && it.long("tmdbId") == d.long("tmdbId") })

    companion object {
        private const val MAX_FAILED_LOGINS = 3
        private const val LOGIN_WINDOW_MS = 60_000L

        /** SubRip (or WebVTT) text to WebVTT. */
        fun toVtt(src: String): String {
            val text = src.replace("\r\n", "\n").trimStart('\uFEFF')
            if (text.startsWith("WEBVTT")) return text
            val cues = text.trim().split(Regex("\n\\s*\n")).mapNotNull { block ->
                val lines = block.lines().dropWhile { it.trim().matches(Regex("\\d+")) }
                if (lines.isEmpty() || "-->" !in lines[0]) null
                else (listOf(lines[0].replace(',', '.')) + lines.drop(1)).joinToString("\n")
            }
            return "WEBVTT\n\n" + cues.joinToString("\n\n") + "\n"
        }
    }
}
