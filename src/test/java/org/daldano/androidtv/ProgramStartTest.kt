package org.daldano.androidtv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.catalog.QuicksilverBrowseFragment
import app.catalog.QuicksilverCard
import app.home.CardBrowseFragment
import app.home.HomeFragment
import app.quicksilver.SessionManager
import app.quicksilver.DiagnosticsSession
import java.io.File
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import notification.Notifier
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers

/**
 * The program's start as Android runs it, under Robolectric: the Application and the initializers
 * from the manifest, then the launcher activity, against the stand-in servers. Prints what the
 * first screen shows and saves target/screenshots/start.png (the README's start command).
 */
@RunWith(ManifestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ProgramStartTest {
    /**
     * Set in startServers and replaced by the d-pad test; stopServers closes whichever instance is
     * current.
     */
    companion object {
        private lateinit var servers: StubServers.Running

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StandInStart.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    /**
     * The app start that runs before each test registers its own Koin context, so the previous one
     * must be gone.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun startsFromTheManifestAndShowsTheFirstScreen() {
        // Koin is already started here by the app start the runner performs; these lookups check
        // that its modules provide these types.
        val koin = GlobalContext.get()
        assertNotNull(koin.get<DiagnosticsSession>())
        assertNotNull(koin.get<Notifier>())

        // setup() takes the activity through create, start and resume; idling then runs the work
        // that was posted, so the first screen is laid out.
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val root = controller.get().window.decorView
            val texts = mutableListOf<String>()
            collectTexts(root, texts)
            println("First screen shows: " + texts.joinToString(" | "))
            assertTrue(texts.isNotEmpty())

            // NATIVE graphics mode draws real pixels into the bitmap, which has the size of the
            // decor view.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and mkdirs creates target/screenshots
            // when it is missing.
            val png = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + png.absolutePath)
        }
    }

    @Test
    fun signingInOpensTheMainActivityWithHome() {
        val started = StandInStart.signIn()
        assertNotNull(GlobalContext.get().get<SessionManager>().currentSession.value)
        Robolectric.buildActivity(MainActivity::class.java, started).setup().use { main ->
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one fragment is expected, and it must be HomeFragment.
            assertTrue(main.get().supportFragmentManager.fragments.single() is HomeFragment)
        }
    }

    @Test
    fun theRemotesDpadWalksHomesRowsAndTheMoviesGridToItsSecondPage() {
        // 120 movies more than the sample library, so that the grid has a second page
        val data = File("target/dpad-library").apply { File("stubs/data").copyRecursively(this, overwrite = true) }
        val library = Json.parseToJsonElement(File(data, "library.json").readText()).jsonObject
        val movies = library["movies"]!!.jsonArray
        // Each new movie copies the fields of movies[1] and overrides id (1001 to 1120) and title
        // ("Reel 001" to "Reel 120"), so the sample needs at least two movies.
        val added = (1..120).map { n -> JsonObject(movies[1].jsonObject + mapOf("id" to JsonPrimitive(1000 + n), "title" to JsonPrimitive("Reel %03d".format(n)))) }
        File(data, "library.json").writeText(JsonObject(library + ("movies" to JsonArray(movies + added))).toString())
        servers.close()
        // startServers reuses the port in the system property, so the app, which reads its address
        // once, still reaches the new servers.
        servers = StandInStart.startServers(data)
        Robolectric.buildActivity(MainActivity::class.java, StandInStart.signIn()).setup().use { controller ->
            val main = controller.get()
            var rows: CardBrowseFragment? = null
            // Waits until home's single child fragment is a CardBrowseFragment whose adapter holds
            // all six rows.
            waitUntil { rows = main.supportFragmentManager.fragments.single().childFragmentManager.fragments.singleOrNull() as? CardBrowseFragment; rows?.adapter?.size() == 6 }
            // each press of down brings the next of /api/home's rows into view
            val seen = mutableListOf<List<String>>()
            repeat(6) {
                TvDevice.press(main, KeyEvent.KEYCODE_DPAD_DOWN)
                seen += shownTexts(rows!!.requireView())
            }
            val titles = listOf("On tonight", "Continue watching", "Recently added movies", "Recently added shows", "Trending movies", "Trending shows")
            println("Home's rows as down brings them into view: " + seen.map { shown -> titles.filter { it in shown } })
            // For each title, the first press after which it showed; all six must appear, in
            // order, and not all on the same press.
            val firstSeen = titles.map { title -> seen.indexOfFirst { title in it } }
            assertTrue(firstSeen.toString(), -1 !in firstSeen && firstSeen == firstSeen.sorted() && firstSeen.first() < firstSeen.last())

            // up to the navigation bar, right to MOVIES, and down its grid until the second page shows its last title
            repeat(6) { TvDevice.press(main, KeyEvent.KEYCODE_DPAD_UP) }
            TvDevice.press(main, KeyEvent.KEYCODE_DPAD_RIGHT)
            // The centre key opens the focused MOVIES entry.
            TvDevice.press(main, KeyEvent.KEYCODE_DPAD_CENTER)
            var grid: QuicksilverBrowseFragment? = null
            // The adapter is read on each call because it grows as pages load.
            val cards = { (0 until grid!!.adapter!!.size()).map { grid!!.adapter!!.get(it) }.filterIsInstance<QuicksilverCard>() }
            // 100 cards is the first page; the loop below pages further by moving down.
            waitUntil { grid = main.supportFragmentManager.fragments.single() as? QuicksilverBrowseFragment; grid != null && cards().size == 100 }
            var presses = 0
            // The check short-circuits, so on success presses counts the downs made; if "Reel 120"
            // never shows, presses ends at 41 and the assertion below fails.
            while ("Reel 120" !in shownTexts(grid!!.requireView()) && presses++ < 40) {
                TvDevice.press(main, KeyEvent.KEYCODE_DPAD_DOWN)
                settle()
            }
            println("Movies grid after $presses presses of down: ${cards().size} titles, the last titles shown: " + shownTexts(grid!!.requireView()).filter { it.startsWith("Reel") }.takeLast(5))
            // 125 is the sample library's 5 movies plus the 120 added.
            assertEquals(125, cards().size)
            assertTrue(presses < 40)
        }
    }

    /** Waits for [condition] while the main looper and its clock move on. */
    private fun waitUntil(condition: () -> Boolean) {
        // A 20-second wall-clock limit; the looper's own clock moves only through settle().
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            settle()
        }
    }

    private fun settle() {
        // Advances the main looper's clock by one 16 ms frame and runs what falls due; the sleep
        // gives background threads time to deliver results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(10)
    }

    private fun shownTexts(view: View): List<String> = mutableListOf<String>().also { collectTexts(view, it) }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // A view that is not VISIBLE hides its whole subtree, so its texts are not collected.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
