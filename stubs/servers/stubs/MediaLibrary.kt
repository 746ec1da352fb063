// Stands in for the media server's library and per-user state: reads stubs/data/library.json and
// users.json, keeps watched/progress/favourite state in memory, and renders the JSON shapes of the
// app's api models (Movie, MovieDetail, Series, SeriesDetail, Season, Episode, EpisodeWithContext).
package stubs

import kotlinx.serialization.json.*
import java.io.File
import java.util.zip.CRC32

class MediaFileRec(val j: JsonObject, val file: File) {
    val id = j.long("id")!!
    val container = j.str("container")!!
    val durationMs = j.long("durationMs") ?: 0L
    val bitrate = j.long("bitrate") ?: 0L
    val streams = j.objs("streams")
    fun json() = JsonObject(j.without("file") + ("sizeBytes" to js(file.length())) +
        ("streams" to js(streams.map { it.without("file") })))
}

/** A movie, series, season or episode. */
class Item(val kind: String, val j: JsonObject, val dataDir: File) {
    val id = j.long("id")!!
    val title = j.str("title") ?: j.str("name") ?: ""
    val sortTitle = j.str("sortTitle") ?: title.replace(Regex("^(The|A|An) ", RegexOption.IGNORE_CASE), "")
    val year = j.int("year")
    val genres = j.strs("genres")
    val studios = j.strs("studios")
    val rating = j.dbl("communityRating")
    val addedAt = j.str("addedAt") ?: ""
    val imageTypes = j.strs("images")
    val files = j.objs("mediaFiles").map { MediaFileRec(it, File(dataDir, it.str("file") ?: "media/sample.ts")) }
    val durationMs = j.long("durationMs") ?: files.firstOrNull()?.durationMs ?: (j.long("runtimeMin") ?: 0L) * 60_000
    var parent: Item? = null
    val children = mutableListOf<Item>()
    val key get() = "$kind:$id"
}

class WatchRec(var positionMs: Long = 0, var played: Boolean = false, var playCount: Long = 0, var lastPlayedAt: String? = null)

class UserRec(val j: JsonObject) {
    val id = j.long("id")!!
    val name = j.str("name")!!
    val watch = HashMap<String, WatchRec>()
    val favorites = HashSet<String>()
    fun json() = obj("id" to id, "name" to name, "isAdmin" to (j.bool("isAdmin") ?: false),
        "maxStreamingBitrate" to j.long("maxStreamingBitrate"), "preferredAudioLanguage" to j.str("preferredAudioLanguage"))
}

class Library(val dataDir: File) {
    val movies: List<Item>
    val series: List<Item>
    val byKey = HashMap<String, Item>()
    val users: List<UserRec>

    init {
        val lib = readJson(File(dataDir, "library.json")).jsonObject
        movies = lib.objs("movies").map { Item("movie", it, dataDir) }
        series = lib.objs("series").map { s ->
            Item("series", s, dataDir).also { series ->
                s.objs("seasons").forEach { sj ->
                    val season = Item("season", sj, dataDir).also { it.parent = series; series.children += it }
                    sj.objs("episodes").forEach { ej -> Item("episode", ej, dataDir).also { it.parent = season; season.children += it } }
                }
            }
        }
        (movies + series + series.flatMap { it.children } + episodes()).forEach { byKey[it.key] = it }
        users = readJson(File(dataDir, "users.json")).jsonArray.map { UserRec(it.jsonObject) }
        users.forEach { u ->
            val seed = u.j["seed"] as? JsonObject ?: return@forEach
            (seed["progressMs"] as? JsonObject)?.forEach { (k, v) -> u.watch.getOrPut(k) { WatchRec() }.apply { positionMs = v.jsonPrimitive.long; lastPlayedAt = nowIso() } }
            seed.strs("played").forEach { k -> u.watch.getOrPut(k) { WatchRec() }.apply { played = true; playCount = 1; lastPlayedAt = nowIso() } }
            u.favorites += seed.strs("favorites")
        }
    }

    fun episodes(s: Item? = null): List<Item> = (if (s == null) series else listOf(s)).flatMap { ser ->
        ser.children.sortedBy { it.j.int("seasonNumber") }.flatMap { season -> season.children.sortedBy { it.j.int("episodeNumber") } }
    }
    fun item(kind: String, id: Long): Item = byKey["$kind:$id"] ?: throw HttpError(404, "not_found", "No $kind with id $id")
    fun episodesOf(it: Item): List<Item> = when (it.kind) { "series" -> episodes(it); "season" -> it.children; "episode" -> listOf(it); else -> emptyList() }

    // ---- state ----
    fun played(u: UserRec, it: Item): Boolean = when (it.kind) {
        "movie", "episode" -> u.watch[it.key]?.played == true
        else -> episodesOf(it).let { eps -> eps.isNotEmpty() && eps.all { e -> played(u, e) } }
    }
    fun setPlayed(u: UserRec, it: Item, value: Boolean) {
        if (it.kind == "series" || it.kind == "season") return episodesOf(it).forEach { e -> setPlayed(u, e, value) }
        val w = u.watch.getOrPut(it.key) { WatchRec() }
        if (value && !w.played) w.playCount++
        w.played = value; w.positionMs = 0; w.lastPlayedAt = nowIso()
    }
    fun unwatched(u: UserRec, it: Item) = episodesOf(it).count { e -> !played(u, e) }.toLong()

    // ---- rendering ----
    private val imageVersions = HashMap<String, String>()
    fun imageFile(kind: String) = File(dataDir, "images/$kind.png")
    fun images(it: Item?): JsonObject? {
        if (it == null) return null
        val version = imageVersions.getOrPut(it.kind) {
            CRC32().apply { update(imageFile(it.kind).takeIf { f -> f.isFile }?.readBytes() ?: ByteArray(0)) }.value.toString(16)
        }
        val ratio = mapOf("poster" to 2.0 / 3, "backdrop" to 16.0 / 9, "logo" to 3.0, "thumb" to 16.0 / 9)
        return js(it.imageTypes.filter { t -> t in ratio }.associateWith { t ->
            obj("available" to true, "aspectRatio" to ratio[t], "version" to "$version-${it.id}")
        }) as JsonObject
    }
    fun watchState(u: UserRec, it: Item): JsonObject {
        val w = u.watch[it.key] ?: WatchRec()
        return obj("positionMs" to w.positionMs, "durationMs" to it.durationMs, "played" to w.played,
            "playCount" to w.playCount, "lastPlayedAt" to w.lastPlayedAt)
    }
    private fun base(u: UserRec, it: Item) = linkedMapOf<String, Any?>("id" to it.id, "title" to it.title, "sortTitle" to it.sortTitle,
        "year" to it.year, "overview" to it.j.str("overview"), "genres" to it.genres, "communityRating" to it.rating,
        "contentRating" to it.j.str("contentRating"), "addedAt" to it.j.str("addedAt"), "images" to images(it),
        "favorite" to (it.key in u.favorites))

    fun movie(u: UserRec, m: Item) = js(base(u, m) + mapOf("runtimeMin" to m.j.int("runtimeMin"), "watchState" to watchState(u, m))) as JsonObject
    fun latestEpisodeAdded(s: Item) = episodes(s).maxOfOrNull { it.addedAt }
    fun series(u: UserRec, s: Item) = js(base(u, s) + mapOf("status" to s.j.str("status"),
        "unwatchedEpisodeCount" to unwatched(u, s), "latestEpisodeAddedAt" to latestEpisodeAdded(s))) as JsonObject

    private fun related(it: Item) = obj("itemType" to it.kind, "id" to it.id, "title" to it.title, "sortTitle" to it.sortTitle,
        "year" to it.year, "genres" to it.genres, "communityRating" to it.rating, "images" to images(it))
    private fun extras(it: Item): Map<String, Any?> {
        val others = (movies + series).filter { o -> o !== it }
        val alike = others.filter { o -> o.genres.any { g -> g in it.genres } }
            .sortedWith(compareByDescending<Item> { o -> o.genres.count { g -> g in it.genres } }.thenByDescending { o -> o.rating ?: 0.0 })
        return mapOf("studios" to it.studios, "titlesYouMightLike" to alike.take(6).map(::related),
            "moreFromStudio" to others.filter { o -> o.studios.any { s -> s in it.studios } }.map(::related))
    }
    fun movieDetail(u: UserRec, m: Item) = js(movie(u, m) + extras(m) + ("mediaFiles" to m.files.map { it.json() })) as JsonObject
    fun season(u: UserRec, s: Item) = obj("id" to s.id, "seasonNumber" to s.j.int("seasonNumber"), "name" to s.j.str("name"),
        "overview" to s.j.str("overview"), "airDate" to s.j.str("airDate"), "episodeCount" to s.children.size,
        "unwatchedEpisodeCount" to unwatched(u, s), "images" to images(s))
    fun seriesDetail(u: UserRec, s: Item) = js(series(u, s) + extras(s) +
        ("seasons" to s.children.sortedBy { it.j.int("seasonNumber") }.map { season(u, it) })) as JsonObject
    fun episode(u: UserRec, e: Item) = obj("id" to e.id, "seasonId" to e.parent?.id, "episodeNumber" to e.j.int("episodeNumber"),
        "episodeNumberEnd" to e.j.int("episodeNumberEnd"), "title" to e.title, "durationMs" to e.durationMs, "images" to images(e),
        "watchState" to watchState(u, e), "mediaFiles" to e.files.map { it.json() })
    fun episodeCtx(u: UserRec, e: Item): JsonObject {
        val season = e.parent; val ser = season?.parent
        return js(episode(u, e) + mapOf("seriesId" to ser?.id, "seriesTitle" to ser?.title, "seasonNumber" to season?.j?.int("seasonNumber"),
            "seasonImages" to images(season), "seriesImages" to images(ser))) as JsonObject
    }
}
