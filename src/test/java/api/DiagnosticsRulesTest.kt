/*
 * Runs the diagnostics uploaders, the quirk cache and the redactor against a MockWebServer. The
 * server's dispatcher answers the quirk and server-info paths from mutable test fields. On every
 * other request it records the report or attempt ids in the body as one batch, then answers 204,
 * 400 or a forced status. Each test fills a store and runs an upload. It then checks the batch
 * sizes the server saw and which ids are still stored.
 */
package api

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of the diagnostics uploads (batches, the 400 fallback, server-info flags) and of redaction. */
class DiagnosticsRulesTest {
    private val dir: File = Files.createTempDirectory("diagnostics").toFile()
    /**
     * Each element holds the ids of one posted request, in arrival order. It is synchronized
     * because the dispatcher runs on the server's threads.
     */
    private val posted = mutableListOf<List<String>>()
    /**
     * Placed as the `diagnostics` object of the server-info reply; tests change it before
     * uploading to switch each kind of upload on or off.
     */
    private var flags = """{"crashReports":1,"playbackOutcomes":1}"""
    /**
     * Zero means normal answers; any other value is sent as the status code for every upload
     * request.
     */
    private var failAll = 0
    /**
     * Set to null, the quirks path answers 404.
     */
    private var quirks: String? = """{"version":4,"quirks":[{"manufacturer":"Acme","models":["Box-1"],"maxResolution":"1280x720"}]}"""

    /** A server that refuses with 400 every batch holding the id "bad". */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/api/client-quirks/androidtv") {
                    return quirks?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it) }
                        ?: MockResponse().setResponseCode(404).setBody("""{"error":{"code":"not_found","message":"none"}}""")
                }
                if (request.path == "/api/server-info") {
                    return MockResponse().setHeader("Content-Type", "application/json")
                        .setBody("""{"name":"s","version":"1","apiContractVersion":"1","minClientVersion":{},"diagnostics":$flags}""")
                }
                // Ids come from any `reportId` or `attemptId` field in the body, so a batch of
                // five reports shows up as a list of five ids.
                val ids = Regex("\"(?:reportId|attemptId)\":\"([^\"]+)\"").findAll(request.body.readUtf8()).map { it.groupValues[1] }.toList()
                synchronized(posted) { posted += ids }
                // The batch is recorded before the forced failure, so a refused request still
                // shows up in `posted`.
                if (failAll != 0) return MockResponse().setResponseCode(failAll).setBody("""{"error":{"code":"x","message":"down"}}""")
                // A 400 is returned only when the batch holds the id "bad"; every other batch gets
                // 204.
                return if ("bad" in ids) MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                    .setBody("""{"error":{"code":"invalid","message":"bad report"}}""")
                else MockResponse().setResponseCode(204)
            }
        }
        start()
    }
    private val api = ApiClient(server.url("/").toString(), "tok", OkHttpClient())

    @After
    fun stop() = server.shutdown()

    @Suppress("UNCHECKED_CAST")
    private fun <T> decode(serializer: KSerializer<*>, json: String): T =
        ApiClient.json.decodeFromString(serializer as KSerializer<T>, json)

    private fun crash(id: String): ClientCrashReport = decode(
        ClientCrashReport.Companion.serializer(),
        """{"reportId":"$id","platform":"androidtv","kind":"crash","occurredAt":"2026-12-01T00:00:00Z","appVersion":"0.1.0-dev.152"}""",
    )

    private fun outcome(id: String): PlaybackOutcome = decode(
        PlaybackOutcome.Companion.serializer(),
        """{"attemptId":"$id","playId":"p","itemType":"movie","itemId":1,"mediaFileId":2,"mode":"direct",
           "fallbackLevel":0,"result":"played","startedAt":"2026-12-01T00:00:00Z"}""",
    )

    /**
     * Every report is saved under this server's base URL and user "u1", so the uploader's target
     * matches it.
     */
    private fun crashStore(vararg ids: String) = CrashReportStore(File(dir, "crash")).apply {
        ids.forEach { save(api.baseUrl, "u1", crash(it)) }
    }

    /**
     * Compared as a set, so the order in which the store lists reports does not matter.
     */
    private fun storedCrashIds(store: CrashReportStore) =
        store.listReports().map { ((it as Pair<*, *>).second as CrashReportQueueEntry).report.reportId }.toSet()

    @Test
    fun crashReportsGoInBatchesOfFiveAndA400FallsBackToOneByOneThenDrops() = runBlocking {
        val store = crashStore("r1", "r2", "r3", "bad", "r5", "r6", "r7")
        // This uses the same directory under another user, so it checks that an upload for "u1"
        // leaves other users' reports alone.
        val other = CrashReportStore(File(dir, "crash")).apply { save(api.baseUrl, "someone-else", crash("o1")) }

        CrashReportUploader.uploadTarget(CrashReportUploader(store) { _, _ -> }, BoundApi2(api, "u1"))

        // one refused batch of five, its five one by one, then the last two together
        assertEquals(listOf(5, 1, 1, 1, 1, 1, 2), posted.map { it.size })
        assertEquals(setOf("o1"), storedCrashIds(other))
    }

    @Test
    fun aServerErrorKeepsTheCrashReportsForTheNextTry() = runBlocking {
        // Every upload request now answers 503.
        failAll = 503
        val store = crashStore("r1", "r2")

        CrashReportUploader.uploadTarget(CrashReportUploader(store) { _, _ -> }, BoundApi2(api, "u1"))

        // One request only: after the first batch fails with 503 nothing more is sent, and both
        // reports stay queued.
        assertEquals(1, posted.size)
        assertEquals(setOf("r1", "r2"), storedCrashIds(store))
    }

    @Test
    fun outcomesGoInBatchesOfTwentyOnlyWhenFinishedAndA400DropsTheBadOne() = runBlocking {
        val store = AttemptStore(File(dir, "outcomes"))
        val now = System.currentTimeMillis()
        // Twenty-four attempts from an earlier process. The third holds the id "bad", so it lands
        // in the first batch of twenty.
        for (i in 1..24) store.writeEntry(JournalEntry(api.baseUrl, "u1", "earlier-process", true, now - i, outcome(if (i == 3) "bad" else "a$i")))
        // still being played in this process: not sent yet
        store.startAttempt(api.baseUrl, "u1", outcome("open"))

        PlaybackOutcomeUploader(store) { _, _ -> }.syncSession(Bound(api, "u1"))

        // The first batch of 20 contains "bad" and gets a 400. Its 20 attempts are then sent one
        // by one, and only "bad" is refused again and dropped. The last 4 go together, giving 1 +
        // 20 + 1 requests.
        assertEquals(listOf(20) + List(20) { 1 } + listOf(4), posted.map { it.size })
        val left = store.listEntries().map { ((it as Pair<*, *>).second as JournalEntry).outcome.attemptId }
        assertEquals(listOf("open"), left)
    }

    @Test
    fun serverInfoFlagsTurnEachUploadOnOrOff() = runBlocking {
        // Crash uploads off, outcome uploads on.
        flags = """{"crashReports":0,"playbackOutcomes":1}"""
        val crashes = crashStore("r1")
        val outcomes = AttemptStore(File(dir, "outcomes")).apply {
            writeEntry(JournalEntry(api.baseUrl, "u1", "earlier-process", true, System.currentTimeMillis(), outcome("a1")))
        }

        CrashReportUploader.uploadTarget(CrashReportUploader(crashes) { _, _ -> }, BoundApi2(api, "u1"))
        PlaybackOutcomeUploader(outcomes) { _, _ -> }.syncSession(Bound(api, "u1"))

        // Only the outcome was posted; the crash report stays in its store.
        assertEquals(listOf(listOf("a1")), posted)
        assertEquals(setOf("r1"), storedCrashIds(crashes))

        // a server without the flags at all takes nothing
        flags = "{}"
        posted.clear()
        outcomes.writeEntry(JournalEntry(api.baseUrl, "u1", "earlier-process", true, System.currentTimeMillis(), outcome("a2")))
        PlaybackOutcomeUploader(outcomes) { _, _ -> }.syncSession(Bound(api, "u1"))
        assertTrue(posted.isEmpty())
    }

    @Test
    fun theQuirkTableIsCachedPerServerAndA404MeansNone() = runBlocking {
        val cache = ClientQuirkCache(File(dir, "quirks")) { _, _ -> }
        // The first refresh fetches the table and fills the shared holder with the decoded quirks.
        cache.refresh(api, api.baseUrl, 0)
        assertEquals("Acme", ((SharedStateHolder.placeholder as List<*>).single() as DeviceQuirk).manufacturer)
        // Looked up with the base URL in upper case and still found, so the cache file name does
        // not depend on the URL's letter case.
        assertTrue(cache.cacheFile(api.baseUrl.uppercase()).isFile)

        quirks = null
        // Now the server answers 404 for the quirk table.
        cache.refresh(api, api.baseUrl, 0)
        assertTrue((SharedStateHolder.placeholder as List<*>).isEmpty())
        // A 404 empties the shared list and deletes the cached file.
        assertFalse(cache.cacheFile(api.baseUrl).exists())
    }

    @Test
    fun redactionMasksTokensHeadersSecretsAndAddresses() {
        // A whole URL, with its query, becomes `[url]`.
        assertEquals("failed [url]", SensitiveDataRedactor.redact("failed https://media.example/api/items?api_key=zzz", 512))
        assertEquals("password=[redacted]&mode=x", SensitiveDataRedactor.redact("password=hunter2&mode=x", 512))
        assertEquals("""{"apiKey":"[redacted]"}""", SensitiveDataRedactor.redact("""{"apiKey":"s3cr3t"}""", 512))
        // The port after the address goes with it into `[ip]`.
        assertEquals("user [email] at [ip]", SensitiveDataRedactor.redact("user alice@example.com at 192.168.1.20:8096", 512))
        // A long run of hex digits becomes `[token]`.
        assertEquals("token [token]", SensitiveDataRedactor.redact("token 9f8e7d6c5b4a39281706f5e4d3c2b1a0", 512))
        val header = SensitiveDataRedactor.redact("Authorization: Bearer abcDEF123456xyz", 512)
        assertTrue(header.startsWith("Authorization: [redacted]"))
        assertFalse(header.contains("abcDEF123456xyz"))
        // plain long words and short version names are not tokens; the result is cut to the limit
        assertEquals("abcdefghijklmnopqrstuvwxyz release2", SensitiveDataRedactor.redact("abcdefghijklmnopqrstuvwxyz release2", 512))
        // Sixty-two characters of input are cut to the 40-character limit.
        assertEquals(40, SensitiveDataRedactor.redact("x ".repeat(100), 40).length)
    }
}
