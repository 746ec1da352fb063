/*
 * Checks that the image provider serves launcher posters only for URIs carrying a valid signature,
 * and that it sends the session's bearer token only to the session server's own image paths. Each
 * test marks the device as a TV and registers TvProviderStandIn as the TV provider, then signs in
 * through the start activity. The first test publishes channels with the real channel worker and
 * reads back the poster URIs it wrote; the second sets a session against a MockWebServer and
 * inspects the requests the provider makes. The read helper gets the provider's output through a
 * file descriptor and waits for the provider's coroutines to end before reading.
 */
package app.channel

import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.BitmapFactory
import android.media.tv.TvContract
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.quicksilver.SessionManager
import app.quicksilver.SessionManager2
import app.server.ServerAddress
import app.uri.UriUtils
import java.io.File
import java.time.Instant
import java.util.UUID
import java.io.FileInputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.R
import org.daldano.androidtv.integration.LeanbackChannelWorker
import org.daldano.androidtv.integration.provider.ImageProvider
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers
import stubs.TvProviderStandIn

/**
 * The image provider from the program's start: the launcher reads the posters of the channels
 * that the worker published through their signed content URIs.
 */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageProviderJobsTest {
    companion object {
        private lateinit var servers: StubServers.Running

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Reuses the port an earlier class put in the property, or 0 when none did.
            val port = System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0
            servers = StubServers.start(File("stubs/data"), port)
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Served as the body of every image request that the mock servers answer.
     */
    private val poster = File("stubs/data/images/movie.png").readBytes()

    @Before
    fun tv() {
        // The channel worker and the provider check for a TV, so leanback is reported as present.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        Robolectric.setupContentProvider(TvProviderStandIn::class.java, TvContract.AUTHORITY)
        // The package manager must also know the provider, with its package name, for lookups by
        // authority to find it.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = TvContract.AUTHORITY
            packageName = "com.android.providers.tv"
            name = TvProviderStandIn::class.java.name
        })
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Fails after 15 seconds, naming what it waited for; each round drains the main looper and
     * sleeps 20 ms.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signIn() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.findViewById<EditText>(R.id.email)!!.setText("alice")
            activity.findViewById<EditText>(R.id.password)!!.setText("alice-pass")
            activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
            // Waits for the session to be set before the controller is closed at the end of use.
            waitFor("the session") { GlobalContext.get().get<SessionManager2>().stateHolder.value != null }
        }
    }

    /**
     * What the launcher reads from the URI. Robolectric's pipe is a file, so it is read once the
     * provider's write (after the image loaded on the main thread) has ended.
     */
    private fun read(uri: Uri): ByteArray {
        // The client is released at once; only the provider instance is kept, to watch its scope.
        val provider = app.contentResolver.acquireContentProviderClient(uri)!!.use { it.localContentProvider as ImageProvider }
        app.contentResolver.openFileDescriptor(uri, "r")!!.use { pipe ->
            waitFor("the image of $uri") { pipe.statSize > 0 && provider.scope.coroutineContext.job.children.none() }
            return FileInputStream(pipe.fileDescriptor).readBytes()
        }
    }

    /**
     * True only when opening fails with IllegalArgumentException; any other exception fails the
     * test.
     */
    private fun refused(uri: Uri) = try {
        app.contentResolver.openFileDescriptor(uri, "r")!!.close()
        false
    } catch (expected: IllegalArgumentException) {
        true
    }

    @Test
    fun theLaunchersPostersAreServedForSignedUrisOnly() {
        signIn()
        val request = OneTimeWorkRequestBuilder<LeanbackChannelWorker>().build()
        WorkManager.getInstance(app).enqueue(request)
        waitFor("the channel worker") { WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!.state.isFinished }
        val posters = app.contentResolver.query(TvContract.PreviewPrograms.CONTENT_URI, arrayOf("poster_art_uri"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) Uri.parse(c.getString(0)) else null }.toList() }
        // Keeps only posters whose src points at the media server, drops duplicates, and takes two
        // of them.
        val fromServer = posters.filter { it.getQueryParameter("src")!!.startsWith(servers.mediaUrl) }.distinct().take(2)
        assertEquals(2, fromServer.size)
        for (uri in fromServer) {
            val image = read(uri)
            val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            // 16 pixels wide after decoding.
            assertEquals(16, bitmap.width)
            // The provider's output is WebP: in a RIFF file, the four bytes from offset 8 read
            // WEBP.
            assertEquals("WEBP", String(image, 8, 4))
        }

        // no signature, a wrong one, or a signature of other parameters is refused
        val uri = fromServer.first()
        // The payload is the same URI without its signature.
        assertTrue(refused(Uri.parse(UriUtils.getPayload(uri))))
        val sig = uri.getQueryParameter("sig")!!
        assertTrue(refused(Uri.parse(uri.toString().replace(sig, sig.reversed()))))
        // Keeps the signature but changes a signed parameter, so the signature no longer matches.
        assertTrue(refused(Uri.parse(uri.toString().replace("quicksilver=true", "quicksilver=false"))))
    }

    @Test
    fun theTokenGoesOnlyToTheServersOwnImagePaths() {
        val images = object : Dispatcher() {
            // Every path containing /images/ gets the poster bytes; every other path gets 404.
            override fun dispatch(request: RecordedRequest) =
                if ("/images/" in request.path!!) MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(poster))
                else MockResponse().setResponseCode(404)
        }
        val server = MockWebServer().apply { dispatcher = images; start() }
        // A second host, which must never receive the token.
        val other = MockWebServer().apply { dispatcher = images; start() }
        try {
            signIn()
            // the sign-in's own check of the session sets it again when it ends: the test's session comes after
            val check = SessionManager::class.java.getDeclaredField("sessionJob").apply { isAccessible = true }
            waitFor("the session's check") { (check.get(GlobalContext.get().get<SessionManager>()) as Job?)?.isCompleted == true }
            val address = server.url("/").toString().trimEnd('/')
            GlobalContext.get().get<SessionManager2>().setSession(
                ServerAddress(UUID.randomUUID(), "mock", address, null, null, null, true, true, Instant.now()), "tok", null)
            fun fetch(src: String): RecordedRequest {
                // UriUtils.resolve signs the URI, the same way the channel worker's posters are
                // signed.
                val signed = UriUtils.resolve(app, Uri.parse("content://dev.quicksilver.androidtv.integration.provider.ImageProvider")
                    .buildUpon().appendQueryParameter("src", src).appendQueryParameter("quicksilver", "true").build())
                assertTrue(read(signed).isNotEmpty())
                val mock = if (src.startsWith(address)) server else other
                // takeRequest blocks until a request comes; requests not for an image path are
                // skipped.
                while (true) mock.takeRequest().takeIf { "/images/" in it.path!! }?.let { return it }
            }
            // The session server's own item image path gets the token as a bearer header.
            assertEquals("Bearer tok", fetch("$address/api/items/movie/1/images/poster?w=300").getHeader("Authorization"))
            assertNull(fetch(other.url("/api/items/movie/1/images/poster").toString()).getHeader("Authorization"))
            // Same host, but not the item image path under /api, so the token is withheld.
            assertNull(fetch("$address/other/images/poster").getHeader("Authorization"))
        } finally {
            // Runs even when an assertion fails, so neither mock server outlives the test.
            server.shutdown()
            other.shutdown()
        }
    }
}
