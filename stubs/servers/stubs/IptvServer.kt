// Stands in for the Xtream-style IPTV provider that src/main/java/app/iptv (IptvRepository and its
// callers) talks to: player_api.php (login, get_live_categories, get_live_streams, get_short_epg,
// get_simple_data_table), xmltv.php and /live/{user}/{pass}/{id}.ts|.m3u8. Accounts, categories,
// channels and daily programme schedules come from stubs/data/iptv.json; each schedule repeats from
// 00:00 UTC every day, so the guide always covers "now".
package stubs

import kotlinx.serialization.json.*
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64

class IptvServer(private val dataDir: File, port: Int) {
    private val data = readJson(File(dataDir, "iptv.json")).jsonObject
    private val accounts = data.objs("accounts")
    private val channels = data.objs("channels")
    private val server = bind(port)
    val baseUrl = "http://127.0.0.1:${server.address.port}"
    private val pool = server.serve(routes()) { e -> jsonRes(obj("error" to e.message), e.status) }
    fun close() { server.stop(0); pool.shutdownNow() }

    class Programme(val epgId: String, val start: Long, val end: Long, val title: String, val desc: String)

    /** The programmes of [epgId] overlapping [from, to), in epoch ms. */
    fun programmes(epgId: String, from: Long, to: Long): List<Programme> {
        val sched = (data["schedules"] as? JsonObject)?.objs(epgId).orEmpty().filter { (it.int("minutes") ?: 0) > 0 }
        if (sched.isEmpty()) return emptyList()
        val out = mutableListOf<Programme>()
        var day = Instant.ofEpochMilli(from).atZone(ZoneOffset.UTC).toLocalDate().minusDays(1)
        while (day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() < to) {
            val midnight = day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
            var t = midnight; var i = 0
            while (t < midnight + 86_400_000) {
                val s = sched[i++ % sched.size]
                val end = minOf(t + s.int("minutes")!! * 60_000L, midnight + 86_400_000)
                if (end > from && t < to) out += Programme(epgId, t, end, s.str("title") ?: "", s.str("desc") ?: "")
                t = end
            }
            day = day.plusDays(1)
        }
        return out
    }

    private fun account(req: Req): JsonObject? =
        accounts.firstOrNull { it.str("username") == req.q("username") && it.str("password") == req.q("password") }
    private fun account(user: String, pass: String) = accounts.firstOrNull { it.str("username") == user && it.str("password") == pass }
        ?.takeIf { it.str("status") == "Active" } ?: throw HttpError(401, "unauthorized", "Bad credentials")
    private fun channel(id: String) = channels.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "not_found", "No channel $id")

    private val denied = obj("user_info" to obj("auth" to 0))
    private val sqlTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)
    private val xmlTime = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC)
    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())

    private fun routes() = Router().apply {
        on("GET", "/player_api.php") { req, _ ->
            val acc = account(req) ?: return@on jsonRes(denied)
            val action = req.q("action") ?: return@on jsonRes(login(acc))
            if (acc.str("status") != "Active") return@on jsonRes(denied)
            val now = System.currentTimeMillis()
            jsonRes(when (action) {
                "get_live_categories" -> js(data.objs("categories").map { obj("category_id" to it.str("id"), "category_name" to it.str("name"), "parent_id" to 0) })
                "get_live_streams" -> js(channels.filter { c -> req.q("category_id").let { it == null || it == c.str("categoryId") } }.map { c ->
                    obj("num" to c.int("num"), "name" to c.str("name"), "stream_type" to "live", "stream_id" to c.long("id"),
                        "stream_icon" to "$baseUrl/images/channel.png", "epg_channel_id" to c.str("epgId"), "added" to "1700000000",
                        "category_id" to c.str("categoryId"), "custom_sid" to "", "tv_archive" to 0, "direct_source" to "", "tv_archive_duration" to 0)
                })
                "get_short_epg", "get_simple_data_table" -> {
                    val c = channel(req.q("stream_id") ?: throw HttpError(400, "bad_request", "stream_id is required"))
                    val all = action == "get_simple_data_table"
                    val list = programmes(c.str("epgId") ?: "", if (all) now - 86_400_000 else now, now + 2 * 86_400_000)
                        .let { if (all) it else it.take(req.qInt("limit") ?: 4) }
                    obj("epg_listings" to list.mapIndexed { i, p ->
                        obj("id" to "${c.str("id")}${p.start / 1000}", "epg_id" to c.str("id"), "title" to b64(p.title), "lang" to "en",
                            "start" to sqlTime.format(Instant.ofEpochMilli(p.start)), "end" to sqlTime.format(Instant.ofEpochMilli(p.end)),
                            "description" to b64(p.desc), "channel_id" to p.epgId, "start_timestamp" to (p.start / 1000).toString(),
                            "stop_timestamp" to (p.end / 1000).toString(),
                            "now_playing" to if (all) (if (now in p.start until p.end) 1 else 0) else null, "has_archive" to if (all) 0 else null)
                    })
                }
                else -> JsonArray(emptyList()) // VOD and series catalogues: this provider has none
            })
        }
        on("GET", "/xmltv.php") { req, _ ->
            if (account(req)?.str("status") != "Active") throw HttpError(401, "unauthorized", "Bad credentials")
            val today = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
            val sb = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stub\">\n")
            val ids = channels.mapNotNull { it.str("epgId") }.distinct()
            channels.distinctBy { it.str("epgId") }.forEach {
                sb.append("  <channel id=\"${esc(it.str("epgId")!!)}\"><display-name>${esc(it.str("name")!!)}</display-name>")
                    .append("<icon src=\"$baseUrl/images/channel.png\"/></channel>\n")
            }
            ids.forEach { id ->
                programmes(id, today - 86_400_000, today + 2 * 86_400_000).forEach { p ->
                    sb.append("  <programme start=\"${xmlTime.format(Instant.ofEpochMilli(p.start))} +0000\" stop=\"${xmlTime.format(Instant.ofEpochMilli(p.end))} +0000\" channel=\"${esc(id)}\">")
                        .append("<title lang=\"en\">${esc(p.title)}</title>")
                    if (p.desc.isNotEmpty()) sb.append("<desc lang=\"en\">${esc(p.desc)}</desc>")
                    sb.append("</programme>\n")
                }
            }
            textRes(sb.append("</tv>\n").toString(), "application/xml; charset=utf-8")
        }
        // The channel's file is sent once, with Range support, rather than as an open-ended live
        // stream. The account must be Active, but its allowed output formats are not checked here.
        on("GET", "/live/([^/]+)/([^/]+)/(\\d+)\\.ts") { req, g ->
            account(g[0], g[1]); fileRes(req, File(dataDir, channel(g[2]).str("file")!!), "video/mp2t")
        }
        on("GET", "/live/([^/]+)/([^/]+)/(\\d+)\\.m3u8") { _, g ->
            val acc = account(g[0], g[1]); channel(g[2])
            if ("m3u8" !in acc.strs("allowedOutputFormats")) throw HttpError(403, "forbidden", "HLS output is not allowed for this account")
            val seq = System.currentTimeMillis() / 2000
            // a live window of 32 two-second segments, as providers keep about a minute listed
            val sb = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:${seq - 31}\n")
            for (s in seq - 31..seq) sb.append("#EXTINF:2.000,\n${g[2]}/$s.ts\n")
            textRes(sb.toString(), "application/vnd.apple.mpegurl")
        }
        // Any segment number is served, including ones outside the listed window. Credentials are
        // checked, but the account's HLS permission is not.
        on("GET", "/live/([^/]+)/([^/]+)/(\\d+)/(\\d+)\\.ts") { _, g ->
            account(g[0], g[1])
            // segment n of the live stream: the channel's file with its clock moved on by n * 2 s
            Res(200, shiftTime(File(dataDir, channel(g[2]).str("file")!!).readBytes(), g[3].toLong() * 180_000), "video/mp2t")
        }
        on("GET", "/images/(\\w+)\\.png") { req, g -> fileRes(req, File(dataDir, "images/${g[0]}.png"), "image/png") }
    }

    private fun login(acc: JsonObject): JsonObject {
        val now = System.currentTimeMillis() / 1000
        val port = server.address.port.toString()
        // active_cons is always 0, and max_connections is only reported: nothing here counts or
        // caps open connections.
        return obj(
            "user_info" to obj("username" to acc.str("username"), "password" to acc.str("password"), "message" to "", "auth" to 1,
                "status" to acc.str("status"), "exp_date" to (now + (acc.long("expiresInDays") ?: 30) * 86_400).toString(),
                "is_trial" to "0", "active_cons" to "0", "created_at" to "1700000000", "max_connections" to (acc.int("maxConnections") ?: 1).toString(),
                "allowed_output_formats" to acc.strs("allowedOutputFormats")),
            "server_info" to obj("url" to "127.0.0.1", "port" to port, "https_port" to "", "server_protocol" to "http", "rtmp_port" to "",
                "timezone" to "UTC", "timestamp_now" to now, "time_now" to sqlTime.format(Instant.ofEpochSecond(now))))
    }

    /** [ts] with every PCR, PTS and DTS moved on by [ticks] of the 90 kHz clock (33-bit wrap). */
    private fun shiftTime(ts: ByteArray, ticks: Long): ByteArray {
        fun add(at: Int, marker: Int) { // a 5-byte PTS/DTS field
            val v = ((ts[at].toLong() and 0x0E) shl 29) or ((ts[at + 1].toLong() and 0xFF) shl 22) or ((ts[at + 2].toLong() and 0xFE) shl 14) or
                ((ts[at + 3].toLong() and 0xFF) shl 7) or ((ts[at + 4].toLong() and 0xFE) shr 1)
            val n = (v + ticks) and 0x1FFFFFFFFL
            ts[at] = (marker or ((n shr 29).toInt() and 0x0E) or 1).toByte(); ts[at + 1] = (n shr 22).toByte()
            ts[at + 2] = (((n shr 14).toInt() and 0xFE) or 1).toByte(); ts[at + 3] = (n shr 7).toByte(); ts[at + 4] = (((n shl 1).toInt() and 0xFE) or 1).toByte()
        }
        for (p in 0 until ts.size - 187 step 188) {
            if (ts[p] != 0x47.toByte()) continue
            var at = p + 4
            if (ts[p + 3].toInt() and 0x20 != 0) {
                val len = ts[at].toInt() and 0xFF
                if (len >= 7 && ts[at + 1].toInt() and 0x10 != 0) { // PCR base: 33 bits at the start of 6 bytes
                    var base = 0L
                    for (i in 0 until 4) base = (base shl 8) or (ts[at + 2 + i].toLong() and 0xFF)
                    base = ((base shl 1) or ((ts[at + 6].toLong() and 0x80) shr 7)) + ticks and 0x1FFFFFFFFL
                    for (i in 0 until 4) ts[at + 2 + i] = (base shr (25 - 8 * i)).toByte()
                    ts[at + 6] = ((ts[at + 6].toInt() and 0x7F) or ((base and 1).toInt() shl 7)).toByte()
                }
                at += 1 + len
            }
            val pes = ts[p + 1].toInt() and 0x40 != 0 && at + 14 <= p + 188 && ts[at] == 0.toByte() && ts[at + 1] == 0.toByte() && ts[at + 2] == 1.toByte()
            if (!pes || ts[at + 3].toInt() and 0xFF < 0xBD) continue
            val flags = ts[at + 7].toInt() and 0xC0
            if (flags and 0x80 != 0) add(at + 9, if (flags == 0xC0) 0x30 else 0x20)
            if (flags == 0xC0) add(at + 14, 0x10)
        }
        return ts
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
