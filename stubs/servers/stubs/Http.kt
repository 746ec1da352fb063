// Shared plumbing of the three stand-in servers (media server, IPTV provider, update feed):
// routing on the JDK's com.sun.net.httpserver, JSON in and out through kotlinx-serialization-json's
// JsonElement API, and file answers with HTTP Range support. Listens on 127.0.0.1 only.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HttpError(val status: Int, val code: String, message: String, val fallbackLevel: Int? = null) : Exception(message)

class Res(val status: Int, val body: ByteArray = ByteArray(0), val type: String? = null, val headers: Map<String, String> = emptyMap())

class Req(val ex: HttpExchange, val body: ByteArray) {
    val method: String = ex.requestMethod.uppercase()
    val path: String = ex.requestURI.rawPath.split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }
    val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('='); val v = it.substringAfter('=', "")
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun q(name: String): String? = query[name]?.takeIf { it.isNotBlank() }
    fun qInt(name: String): Int? = q(name)?.let { it.toIntOrNull() ?: throw HttpError(400, "bad_request", "$name must be a number") }
    fun qBool(name: String): Boolean? = q(name)?.let {
        when (it.lowercase()) { "true", "1" -> true; "false", "0" -> false; else -> throw HttpError(400, "bad_request", "$name must be true or false") }
    }
    /** The body as a JSON object; 400 when it is absent or not an object. */
    fun json(): JsonObject = try {
        Json.parseToJsonElement(String(body, Charsets.UTF_8)) as? JsonObject
    } catch (e: Exception) { null } ?: throw HttpError(400, "bad_request", "Body must be a JSON object")
}

class Router {
    private val routes = mutableListOf<Triple<String, Regex, (Req, List<String>) -> Res>>()
    fun on(method: String, pattern: String, handler: (Req, List<String>) -> Res) { routes += Triple(method, Regex(pattern), handler) }
    fun handle(req: Req): Res {
        var pathKnown = false
        for ((method, regex, handler) in routes) {
            val m = regex.matchEntire(req.path) ?: continue
            pathKnown = true
            // HEAD is served by the matching GET handler. serve then sends only the headers, with
            // Content-Length set to the body's size.
            if (method == req.method || (method == "GET" && req.method == "HEAD")) return handler(req, m.groupValues.drop(1))
        }
        throw if (pathKnown) HttpError(405, "method_not_allowed", "${req.method} is not allowed on ${req.path}")
        else HttpError(404, "not_found", "No such endpoint: ${req.path}")
    }
}

/** Binds [server] to [router] on a thread pool; [onError] shapes the error body of each server. */
fun HttpServer.serve(router: Router, onError: (HttpError) -> Res): ExecutorService {
    val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-http").apply { isDaemon = true } }
    executor = pool
    createContext("/") { ex ->
        val res = try {
            router.handle(Req(ex, ex.requestBody.readBytes()))
        } catch (e: HttpError) {
            onError(e)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(HttpError(500, "internal", e.toString()))
        }
        try {
            res.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            res.type?.let { ex.responseHeaders.set("Content-Type", it) }
            val empty = res.status == 204 || res.status == 304 || ex.requestMethod.equals("HEAD", true)
            if (empty) {
                if (res.status != 204 && res.status != 304) ex.responseHeaders.set("Content-Length", res.body.size.toString())
                ex.sendResponseHeaders(res.status, -1)
            } else {
                ex.sendResponseHeaders(res.status, res.body.size.toLong().takeIf { it > 0 } ?: -1)
                ex.responseBody.write(res.body)
            }
        } finally {
            ex.close()
        }
    }
    start()
    return pool
}

/**
 * Only connections from the same machine can reach the loopback address. Port 0 takes a free port,
 * which callers read back from the server's address.
 */
fun bind(port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

fun jsonRes(el: JsonElement, status: Int = 200) = Res(status, el.toString().toByteArray(), "application/json; charset=utf-8")
fun textRes(text: String, type: String, status: Int = 200) = Res(status, text.toByteArray(), type)
fun noContent() = Res(204)

/** A file answer honouring a single "Range: bytes=a-b" (also "a-" and "-n"). */
fun fileRes(req: Req, file: File, type: String): Res {
    if (!file.isFile) throw HttpError(404, "not_found", "File missing: ${file.name}")
    // The whole file is read into memory for each request. A Range with several parts (one holding
    // a comma) is answered with the full file and 200, which HTTP allows a server that ignores
    // Range to do.
    val data = file.readBytes()
    val range = req.header("Range")?.removePrefix("bytes=")?.takeIf { !it.contains(',') }
        ?: return Res(200, data, type, mapOf("Accept-Ranges" to "bytes"))
    val a = range.substringBefore('-'); val b = range.substringAfter('-')
    val (start, end) = when {
        a.isEmpty() -> (data.size - (b.toIntOrNull() ?: 0)).coerceAtLeast(0) to data.size - 1
        else -> (a.toIntOrNull() ?: -1) to (b.toIntOrNull() ?: (data.size - 1)).coerceAtMost(data.size - 1)
    }
    if (start < 0 || start >= data.size || end < start) {
        return Res(416, ByteArray(0), null, mapOf("Content-Range" to "bytes */${data.size}"))
    }
    return Res(206, data.copyOfRange(start, end + 1), type,
        mapOf("Accept-Ranges" to "bytes", "Content-Range" to "bytes $start-$end/${data.size}"))
}

// ---- JSON helpers ----

/** Builds a JSON value from plain Kotlin values; null members of objects are left out. */
fun js(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key.toString() to js(it.value) })
    is Iterable<*> -> JsonArray(v.map { js(it) })
    else -> JsonPrimitive(v.toString())
}
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = js(linkedMapOf(*pairs)) as JsonObject

fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
fun JsonObject.long(k: String): Long? = (this[k] as? JsonPrimitive)?.longOrNull
fun JsonObject.int(k: String): Int? = (this[k] as? JsonPrimitive)?.intOrNull
fun JsonObject.dbl(k: String): Double? = (this[k] as? JsonPrimitive)?.doubleOrNull
fun JsonObject.bool(k: String): Boolean? = (this[k] as? JsonPrimitive)?.booleanOrNull
fun JsonObject.arr(k: String): List<JsonElement> = (this[k] as? JsonArray) ?: emptyList()
fun JsonObject.objs(k: String): List<JsonObject> = arr(k).filterIsInstance<JsonObject>()
fun JsonObject.strs(k: String): List<String> = arr(k).mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
fun JsonObject.without(vararg keys: String) = JsonObject(filterKeys { it !in keys })
fun JsonObject.need(vararg keys: String): JsonObject {
    val missing = keys.filter { this[it] == null || this[it] is JsonNull }
    if (missing.isNotEmpty()) throw HttpError(400, "bad_request", "Missing field(s): ${missing.joinToString()}")
    return this
}

fun readJson(file: File): JsonElement = Json.parseToJsonElement(file.readText())

fun nowIso(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

fun sha256Hex(bytes: ByteArray): String =
    java.security.MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
