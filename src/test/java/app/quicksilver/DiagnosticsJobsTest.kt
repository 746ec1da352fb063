/*
 * Starts the app under Robolectric against StubServers and follows each diagnostics path to where
 * it ends: a sign-in binds DiagnosticsSession, after which crash reports, exit reasons, device
 * reports and playback outcomes land in lists on servers.media. Those lists are read under the
 * media object's lock. The servers start once per class in the companion, Koin's global context is
 * stopped after each test, and waitFor pumps the main looper while polling, so callbacks that
 * background work posts to it can run. Some tests set process-wide state, namely
 * SharedStateHolder's table and the PlaybackProfiles caches and receiver flag, before checking it.
 */
package app.quicksilver

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.widget.Button
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import api.ApiClient
import api.Breadcrumb
import api.ClientQuirks
import api.CrashReportQueueEntry
import api.DeviceProfile
import api.EventLog
import api.ItemKind
import api.PlaybackInfo
import api.PlaybackProfiles
import api.ProfileOverrides
import api.SharedStateHolder
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import org.robolectric.shadows.ShadowBuild
import stubs.StubServers

/**
 * The diagnostics pipelines from the program's start, against the stand-in media server: crash
 * reports, exit reasons, breadcrumbs, the device report and quirks, playback outcomes and the
 * HDMI audio plug.
 */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class DiagnosticsJobsTest {
    companion object {
        /**
         * Assigned in startServers before any test runs and closed in stopServers; it is shared by
         * all tests in the class, so server-side lists carry entries from earlier tests.
         */
        private lateinit var servers: StubServers.Running
        /** The handler installed before the program starts: the crash handler chains to it. */
        private val previous = mutableListOf<Throwable>()

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // the app reads the server's address once per process: later classes reuse its port
            val port = System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0
            servers = StubServers.start(File("stubs/data"), port)
            // Publishes the running server's URL, so the app and any later test class in this
            // process use this server.
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
            // This runs before the app starts, so the handler recorded here is the one the app's
            // crash handler finds and chains to.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> previous += e }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    /**
     * These are getters, so each access reads the current Koin graph; a stored instance would go
     * stale after stopKoin.
     */
    private val koin get() = GlobalContext.get()
    private val diagnostics get() = koin.get<DiagnosticsSession>()
    private val media get() = servers.media

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Polls for up to 30 seconds. Each round checks the condition first, so one that is already
     * true returns without idling the looper. After a miss it throws IllegalStateException naming
     * what once the deadline has passed, and otherwise runs pending main-looper work and sleeps 50
     * ms.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Signs in as the user does on the first screen; the session then binds the diagnostics. */
    private fun signIn(user: String = "alice") {
        // The controller is closed when the block ends, so the activity stays alive until the wait
        // below has seen the bound session.
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.findViewById<EditText>(R.id.email)!!.setText(user)
            activity.findViewById<EditText>(R.id.password)!!.setText("$user-pass")
            activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
            // A non-null notifier.current() is the signal that the session has bound the
            // diagnostics.
            waitFor("the session") { diagnostics.notifier.current() != null }
        }
    }

    /**
     * Reads key from each object as string content, throwing if the key is missing; the lock on
     * media guards against the server appending while the list is read.
     */
    private fun ids(list: List<JsonObject>, key: String) = synchronized(media) { list.map { it[key]!!.jsonPrimitive.content } }

    @Suppress("UNCHECKED_CAST")
    private fun storedCrashes() = diagnostics.reporter.listReports().map { ((it as Pair<*, *>).second as CrashReportQueueEntry).report }

    @Test
    fun anUncaughtExceptionIsStoredWithItsBreadcrumbsThenSentOnTheNextSession() {
        signIn()
        val crash = IllegalStateException("player died, Authorization: Bearer abcDEF1234567890")
        // Calls the installed handler directly rather than throwing on a thread, so the test
        // thread keeps running.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        // the previous handler still runs, after the report is stored
        assertSame(crash, previous.last())
        // single() fails if no report, or more than one, is stored.
        val report = storedCrashes().single()
        assertEquals("exception", report.kind)
        assertFalse(report.message!!.contains("abcDEF1234567890"))
        assertTrue((report.breadcrumbs as List<*>).any { (it as Breadcrumb).value == "startup_activity" })

        // the next start binds the session again and, as server-info turns crash reports on, sends it
        val user = diagnostics.notifier.current()!!.second
        // Binds the playback session again with the API from SessionManager2's state and the
        // notifier's user, as a new start would.
        diagnostics.setPlaybackSession((koin.get<SessionManager2>().stateHolder.value as SessionState).api, user)
        // The upload is confirmed by the report's id reaching the server; the local queue is then
        // expected to empty.
        waitFor("the upload") { report.reportId in ids(media.crashReports, "reportId") }
        waitFor("the sent report to go") { storedCrashes().isEmpty() }
    }

    @Test
    fun newLowMemoryNativeAndAnrExitsBecomeReports() {
        signIn()
        // A baseline count, because reports from other tests in this class stay on the shared
        // server.
        val before = synchronized(media) { media.crashReports.size }
        val am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        // All five exits are stamped one second ahead of now.
        val at = System.currentTimeMillis() + 1_000
        // The default importance is 100, the foreground level; 400 marks the background kill that
        // must be skipped.
        fun exit(reason: Int, importance: Int = 100) = shadowOf(am).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder().setProcessName("org.daldano.androidtv").setPid(Process.myPid())
                .setReason(reason).setImportance(importance).setTimestamp(at).setDescription("reason $reason").build(),
        )
        exit(ApplicationExitInfo.REASON_LOW_MEMORY)
        exit(ApplicationExitInfo.REASON_CRASH_NATIVE)
        exit(ApplicationExitInfo.REASON_ANR)
        // not reported: a background low-memory kill and the app's own exit
        exit(ApplicationExitInfo.REASON_LOW_MEMORY, importance = 400)
        exit(ApplicationExitInfo.REASON_EXIT_SELF)

        // what the next start runs (the first run only set the watermark)
        @Suppress("UNCHECKED_CAST")
        diagnostics.scope.launch(EmptyCoroutineContext, block = ExitReasonCollector(diagnostics, null) as suspend CoroutineScope.() -> Unit)

        // Of the five exits added, exactly three new reports are expected.
        waitFor("three exit reports") { synchronized(media) { media.crashReports.size } == before + 3 }
        // Sorting the new kinds means the order of upload is not asserted.
        assertEquals(listOf("anr", "low_memory", "native"), ids(media.crashReports, "kind").drop(before).sorted())
    }

    @Test
    fun screensAndForegroundAndBackgroundAreRecorded() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            // Pausing and stopping the activity moves the app to the background, which should add
            // the final "background" crumb.
            controller.pause().stop()
        }
        // Copies the crumb values under EventLog.lock.
        val crumbs = synchronized(EventLog.lock) { EventLog.eventBuffer.map { (it as Breadcrumb).value } }
        // indexOf returns -1 when the screen crumb is missing, which falls outside the range and
        // fails the check.
        assertTrue(crumbs.indexOf("startup_activity") in 0 until crumbs.lastIndexOf("foreground"))
        assertEquals("background", crumbs.last())
        // The buffer holds at most 50 crumbs.
        assertTrue(EventLog.eventBuffer.size <= 50)
    }

    @Test
    fun theDeviceReportIsPostedOnceAndTheQuirksAreFetchedAndCached() {
        val before = synchronized(media) { media.deviceReports.size }
        signIn()
        waitFor("the device report") { synchronized(media) { media.deviceReports.size } == before + 1 }
        // Waits until the cached quirk list is non-empty; its entries are read as api.DeviceQuirk.
        waitFor("the quirk table") { (SharedStateHolder.placeholder as List<*>).isNotEmpty() }
        val quirks = (SharedStateHolder.placeholder as List<*>).map { (it as api.DeviceQuirk).manufacturer }
        // The manufacturers are expected in the order the served table lists them.
        assertEquals(listOf("ExampleVendor", "OtherVendor"), quirks)
        val cacheDir = File(RuntimeEnvironment.getApplication().cacheDir, "client-quirks")
        // Exactly one .json file is expected in the client-quirks cache directory.
        assertEquals(1, cacheDir.listFiles()!!.count { it.name.endsWith(".json") })
        // the same session does not report again
        Thread.sleep(300)
        // After a 300 ms pause the count is unchanged; a second report from this session would
        // make it before + 2.
        assertEquals(before + 1, synchronized(media) { media.deviceReports.size })
    }

    @Test
    fun quirksApplyByManufacturerAndModel() {
        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val table = ApiClient.json.decodeFromString(
            ClientQuirks.Companion.serializer() as KSerializer<ClientQuirks>,
            """{"version":1,"quirks":[
                {"manufacturer":"Acme","models":["Box-1"],"maxResolution":"640x360"},
                {"models":["Stick-2"],"maxResolution":"320x180"},
                {"manufacturer":"Acme","maxResolution":"160x90"}]}""",
        )
        // Installs the decoded three-quirk table; it is cleared again at the end of the test.
        SharedStateHolder.setServerTable(table)
        // Sets Build's manufacturer and model through ShadowBuild, then builds a profile with
        // empty overrides.
        fun profileFor(manufacturer: String, model: String): DeviceProfile {
            ShadowBuild.setManufacturer(manufacturer)
            ShadowBuild.setModel(model)
            return PlaybackProfiles.buildProfile(context, 0, ProfileOverrides(emptySet<String>(), emptySet<String>()), 0)
        }
        // A device that matches no quirk gives the baseline resolution.
        val plain = profileFor("Other", "Box-1").maxResolution
        // "ACME"/"box-1" still matches "Acme"/"Box-1", so both comparisons ignore case.
        assertEquals("640x360", profileFor("ACME", "box-1").maxResolution)
        // a quirk without a manufacturer matches any maker; one without models never applies
        assertEquals("320x180", profileFor("Whoever", "Stick-2").maxResolution)
        // Box-9 is not in the first quirk's models, and the model-less Acme quirk does not apply,
        // so the baseline is expected.
        assertEquals(plain, profileFor("Acme", "Box-9").maxResolution)
        SharedStateHolder.setServerTable(null)
    }

    @Test
    fun playbackAttemptsAreJournalledAndSent() {
        signIn()
        val reporter = koin.get<PlaybackReporter>()
        @Suppress("UNCHECKED_CAST")
        val info = ApiClient.json.decodeFromString(
            PlaybackInfo.Companion.serializer() as KSerializer<PlaybackInfo>,
            """{"mode":"direct","reason":"ok","sessionId":"s1","streamUrl":"http://x/s","mediaFileId":11,"durationMs":60000,
                "selectedMediaFile":{"id":11,"container":"mp4","durationMs":60000}}""",
        )
        // Starts a session for a Movie at position 0 and finishes it at once; the server is
        // expected to record it as "abandoned".
        fun play(id: Long, playId: String?) {
            reporter.startSession(QuicksilverQueueItem(ItemKind.Movie, id, "m$id", null, 60_000L, 0L, 11L, emptyList<Any>(), null, null, null, null,
                0, emptySet<String>(), emptySet<String>(), 0, null, false, playId), info, 0L)
            reporter.finishPlayed()
        }
        play(1, "play-1")
        play(2, "play-2")
        // without a play id nothing is journalled
        play(3, null)

        // Only the two plays that carry a play id are expected to reach the server.
        waitFor("two outcomes") { synchronized(media) { media.playbackOutcomes.size } == 2 }
        assertEquals(listOf("play-1", "play-2"), ids(media.playbackOutcomes, "playId").sorted())
        assertEquals(setOf("abandoned"), ids(media.playbackOutcomes, "result").toSet())
        // The attempt journal is expected to empty once its entries are sent.
        waitFor("the journal to empty") { koin.get<api.AttemptStore>().listEntries().isEmpty() }
    }

    @Test
    fun theHdmiAudioPlugClearsTheProfileCachesAndReportsTheDeviceAgain() {
        val before = synchronized(media) { media.deviceReports.size }
        signIn()
        waitFor("the first device report") { synchronized(media) { media.deviceReports.size } > before }
        val reports = synchronized(media) { media.deviceReports.size }
        val context = RuntimeEnvironment.getApplication()
        // the receiver belongs to this process's application (earlier tests' runs registered theirs)
        PlaybackProfiles.hdmiReceiverRegistered.set(false)
        // Building a profile fills cachedProfile, so the broadcast below has a cache to clear.
        PlaybackProfiles.buildProfile(context, 0, ProfileOverrides(emptySet<String>(), emptySet<String>()), 0)
        assertNotNull(PlaybackProfiles.cachedProfile)

        // The intent names this package explicitly, and idling the main looper delivers it to the
        // receiver.
        context.sendBroadcast(Intent("android.media.action.HDMI_AUDIO_PLUG").setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, PlaybackProfiles.cachedProfile)
        // Both the single cached profile and the profile map must be empty after the plug event.
        assertTrue(PlaybackProfiles.profileCache.isEmpty())
        // JellyfinApplication's listener sends the device report again
        waitFor("a second device report") { synchronized(media) { media.deviceReports.size } == reports + 1 }
    }
}
