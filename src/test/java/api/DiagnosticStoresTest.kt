/*
 * Checks how the on-disk crash-report and playback-attempt stores prune old entries. Each test
 * writes a batch of entries into a temporary directory with timestamps set back from one shared
 * clock reading. It then adds one new entry through the store's own call and reads back what is
 * left. Crash entries are written as JSON files by hand, and attempt entries through the store's
 * `writeEntry`.
 */
package api

import java.io.File
import java.nio.file.Files
import kotlinx.serialization.KSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DiagnosticStoresTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own empty temporary
     * directory.
     */
    private val dir: File = Files.createTempDirectory("stores").toFile()
    /**
     * A single clock reading, so each entry's age is an exact offset from it and the newest-first
     * order is fixed.
     */
    private val now = System.currentTimeMillis()

    /**
     * The companion `serializer()` calls return a star-projected serializer, so it is cast to the
     * wanted type here, unchecked.
     */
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
           "fallbackLevel":0,"result":"started","startedAt":"2026-12-01T00:00:00Z"}""",
    )

    @Test
    fun crashStoreKeepsTheNewestTenAndDropsOldOnes() {
        val store = CrashReportStore(dir)
        // This serializer writes queue files in the format that `CrashReportStore` reads back.
        val serializer = CrashReportQueueEntry.Companion.serializer() as KSerializer<CrashReportQueueEntry>
        // ten reports queued a second apart, and one 15 days old
        for (age in 1..10) {
            // These files are written straight to disk and so skip the store's pruning; only the
            // `save` below can prune them.
            File(dir, "old$age.crash.json").writeText(
                ApiClient.json.encodeToString(serializer, CrashReportQueueEntry("s", "a", now - age * 1000L, crash("old$age"))),
            )
        }
        File(dir, "stale.crash.json").writeText(
            ApiClient.json.encodeToString(serializer, CrashReportQueueEntry("s", "a", now - 15 * 86_400_000L, crash("stale"))),
        )

        // Eleven old files plus the new one make twelve, and ten are kept. The new report stays
        // along with old1 to old9. old10, the oldest of the recent ones, is dropped, and so is the
        // 15-day-old file.
        assertTrue(store.save("s", "a", crash("new")))

        val kept = store.listReports().map { ((it as Pair<*, *>).second as CrashReportQueueEntry).report.reportId }
        assertEquals(listOf("new") + (1..9).map { "old$it" }, kept)
        // The count is checked on disk as well, so dropped reports must be deleted and not only
        // left out of the listing.
        assertEquals(10, dir.listFiles()!!.size)
    }

    @Test
    fun outcomeStoreKeepsTheNewest200Attempts() {
        val store = AttemptStore(dir)
        for (age in 1..200) {
            // Two hundred attempts, one second apart, filling the store exactly to its limit
            // before the new one arrives.
            store.writeEntry(JournalEntry("s", "a", "other", true, now - age * 1000L, outcome("old$age")))
        }

        // The 201st attempt pushes out one old entry.
        assertTrue(store.startAttempt("s", "a", outcome("new")))

        val kept = store.listEntries().map { ((it as Pair<*, *>).second as JournalEntry).outcome.attemptId }
        assertEquals(200, kept.size)
        assertEquals("new", kept.first())
        assertEquals("old199", kept.last())
        // old200 is the oldest attempt, so its file is the one removed from disk.
        assertTrue(!File(dir, "old200.attempt.json").exists())
    }
}
