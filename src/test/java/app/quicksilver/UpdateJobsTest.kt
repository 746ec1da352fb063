/*
 * Runs the update check end to end against local servers from StubServers. Each test rewrites the
 * served manifest and tells Robolectric's package manager what the downloaded archive contains. It
 * then calls ApkUpdater.checkForUpdate through Koin and looks for the ready notification. The
 * servers and their copied data live for the whole class, so each test overwrites manifest.json
 * before it checks. The last test launches VersionCheckCoroutine by hand to see the start's notice
 * on a device that is not a TV.
 */
package app.quicksilver

import android.app.Notification
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Looper
import java.io.File
import app.VersionCheckCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notification.Notifier
import org.daldano.androidtv.JellyfinApplication
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import stubs.StubServers

/**
 * The self-update from the program's start against the stand-in update feed, and the update
 * notice that the start shows.
 */
@RunWith(ManifestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class UpdateJobsTest {
    companion object {
        private lateinit var servers: StubServers.Running
        /**
         * The servers serve this copy of stubs/data, so tests can rewrite the manifest without
         * touching the source tree.
         */
        private val data = File("target/update-feed-data")

        @BeforeClass
        @JvmStatic
        fun startServers() {
            File("stubs/data").copyRecursively(data, overwrite = true)
            // the app reads the server's address once per process: later classes reuse its port
            val port = System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0
            servers = StubServers.start(data, port)
            StubServers.trustStubCertificate(servers)
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
            System.setProperty("quicksilver.updateFeedUrl", servers.updateManifestUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            servers.close()
            // quicksilver.serverUrl is left set on purpose, so a later class in the same process
            // starts its servers on the same port.
            System.clearProperty("quicksilver.updateFeedUrl")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val apk = File("stubs/data/update/app-update.apk")

    /**
     * Stops the global Koin context after each test so the next test's application can start its
     * own.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * The served manifest names a file on the server rather than a URL or digest; extra is pasted
     * raw before the closing brace and must begin with a comma.
     */
    private fun feed(version: String, extra: String = "") = File(data, "update/manifest.json").writeText(
        """{"client":"androidtv","channel":"release","version":"$version","file":"app-update.apk"$extra}""",
    )

    /** The device's reading of the downloaded file: this app's package at the feed's version. */
    private fun packageAt(version: String, code: Long) = shadowOf(app.packageManager).setPackageArchiveInfo(
        File(app.cacheDir, "apk-updates/quicksilver-$version-$code.apk.partial").absolutePath,
        PackageInfo().apply { packageName = app.packageName; longVersionCode = code },
    )

    /**
     * Finds the update notice by its title and returns null when no notification with that title
     * was posted.
     */
    private fun updateNotification(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull {
            it.extras.getString(Notification.EXTRA_TITLE) == "Quicksilver update ready"
        }

    /**
     * Blocks until the whole check has finished, download included, so the assertions see its
     * final state.
     */
    private fun check() = runBlocking { GlobalContext.get().get<ApkUpdater>().checkForUpdate() }

    @Test
    fun aNewerReleaseIsDownloadedCheckedAndOfferedForInstall() {
        feed("0.1.0-dev.153")
        packageAt("0.1.0-dev.153", 100153)
        check()

        val notification = updateNotification()!!
        assertEquals("Version 0.1.0-dev.153 is ready to install", notification.extras.getString(Notification.EXTRA_TEXT))
        val install = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // the installer reads the verified file through the FileProvider
        assertEquals(
            "content://org.daldano.androidtv.quicksilver.updateprovider/apk_updates/quicksilver-0.1.0-dev.153-100153.apk",
            install.data.toString(),
        )
        // The file the notice offers is byte for byte the APK the server holds, saved without the
        // .partial suffix that packageAt registered.
        assertArrayEquals(apk.readBytes(), File(app.cacheDir, "apk-updates/quicksilver-0.1.0-dev.153-100153.apk").readBytes())
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun theSameVersionIsNotOfferedAndABadChecksumIsRefused() {
        // 0.1.0-dev.152 is refused as not newer, as in UpdateGatesTest.
        feed("0.1.0-dev.152")
        check()
        assertNull(updateNotification())

        // A well-formed digest passes the format gate, and packageAt is set for 0.1.0-dev.154 so
        // the archive itself reads as this app; the test expects no notice from this check.
        feed("0.1.0-dev.154", ""","sha256":"${"0".repeat(64)}"""")
        packageAt("0.1.0-dev.154", 100154)
        check()
        assertNull(updateNotification())
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    fun theUpdateNoticeShowsOffTvOnly() {
        fun toast(): CharSequence? {
            // The toast comes from a coroutine on appScope, so the main looper runs in steps for
            // up to two seconds until a toast appears.
            val deadline = System.currentTimeMillis() + 2_000
            while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            return ShadowToast.getTextOfLatestToast()
        }
        // without a touchscreen the device counts as a TV: the start showed nothing
        assertNull(toast())

        // a touchscreen device's next start shows the notice
        shadowOf(app.packageManager).setSystemFeature("android.hardware.touchscreen", true)
        // Both a touchscreen and normal UI mode are set before the second start, which the test
        // expects to show the notice.
        shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL)
        // Launches the version check on the application's scope by hand, with the Notifier taken
        // lazily from Koin.
        @Suppress("UNCHECKED_CAST")
        (app as JellyfinApplication).appScope.launch(
            block = VersionCheckCoroutine(lazy { GlobalContext.get().get<Notifier>() }, null) as suspend CoroutineScope.() -> Unit,
        )
        assertEquals(app.getString(R.string.new_version_message), toast())
    }
}
