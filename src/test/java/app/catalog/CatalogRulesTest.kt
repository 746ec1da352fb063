package app.catalog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import api.DiscoverItem
import api.MediaType2
import app.notification.MediaNotificationProvider
import app.player.PlayerHub
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import app.ui.helpers.toDiscoverCard
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import navigation.Destinations
import navigation.Navigator
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The rules the catalog's jobs rest on, from the program's start against a stand-in library of 150
 * more movies: the paging trigger, the filter queries, the search debounce, the request status
 * mapping and the watched toggle.
 */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class CatalogRulesTest {
    companion object {
        lateinit var servers: StubServers.Running

        /** stubs/data with 150 more movies ("Extra 001" to "Extra 150", drama, 2010). */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            val data = kotlin.io.path.createTempDirectory("catalog-data").toFile()
            File("stubs/data").copyRecursively(data)
            val library = Json.parseToJsonElement(File(data, "library.json").readText()).jsonObject
            val model = library.getValue("movies").jsonArray[0].jsonObject
            val extra = (1..150).map { n ->
                JsonObject(model + mapOf(
                    "id" to JsonPrimitive(1000 + n), "title" to JsonPrimitive("Extra %03d".format(n)),
                    "sortTitle" to JsonPrimitive("Extra %03d".format(n)), "year" to JsonPrimitive(2010),
                    "genres" to JsonArray(listOf(JsonPrimitive("Drama"))),
                ))
            }
            File(data, "library.json").writeText(JsonObject(library + ("movies" to JsonArray(library.getValue("movies").jsonArray + extra))).toString())
            servers = StubServers.start(data, CATALOG_MEDIA_PORT)
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    private var main: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        main?.close()
        runCatching { GlobalContext.get().get<PlayerHub>().findComponent(MediaNotificationProvider::class)?.releaseSession() }
        GlobalContext.stopKoin()
    }

    private fun signIn(): MainActivity {
        freshStart()
        val start = Robolectric.buildActivity(StartupActivity::class.java).setup()
        val activity = start.get()
        activity.findViewById<EditText>(R.id.email)!!.setText("alice")
        activity.findViewById<EditText>(R.id.password)!!.setText("alice-pass")
        activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
        var started: android.content.Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        start.close()
        main = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        idle()
        return main!!.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(timeoutMs: Long = 10_000, what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!what()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // the looper's clock moves on too, so that posted and delayed work comes due
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        idle()
    }

    private fun open(activity: MainActivity, destination: navigation.NavDestination): Fragment {
        GlobalContext.get().get<Navigator>().navigate(destination)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container)?.arguments == destination.arguments }
        return activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
    }

    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return into
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    private fun cards(fragment: QuicksilverBrowseFragment) =
        (0 until fragment.adapter!!.size()).map { fragment.adapter!!.get(it) }.filterIsInstance<QuicksilverCard>()

    private fun alice() = servers.media.lib.users.first { it.name == "alice" }

    /** The next page loads only once the selection comes within 42 cards of the end, then stops. */
    @Test
    fun pagingTrigger() {
        val activity = signIn()
        val movies = open(activity, Destinations.moviesFilter) as QuicksilverBrowseFragment
        waitFor { cards(movies).size == 100 }
        val grid = movies.requireView().findViewById<VerticalGridView>(androidx.leanback.R.id.browse_grid)!!
        grid.selectedPosition = 10
        waitFor { true }
        Thread.sleep(300)
        idle()
        assertEquals(100, cards(movies).size)
        grid.selectedPosition = movies.adapter!!.size() - 40
        waitFor { cards(movies).size == 155 }
        assertTrue(texts(movies.requireView()).contains("All (155)"))
    }

    /** Each filter choice asks the server for its query: watched, favourite, genre, year, sort, letter. */
    @Test
    fun filterQueries() {
        val activity = signIn()
        val movies = open(activity, Destinations.moviesFilter) as QuicksilverBrowseFragment
        waitFor { cards(movies).size == 100 }
        fun pill(prefix: String) = movies.requireView().let { root ->
            allViews(root).filterIsInstance<TextView>().first { it.text.startsWith(prefix) }
        }
        fun shown(): List<String> = cards(movies).map { it.title }
        pill("Favorites").performClick()
        waitFor { shown() == listOf("A Fox in Winter") }
        pill("All").performClick()
        waitFor { shown().size == 100 }
        // the genre pill cycles through the genres the filters endpoint gave: Adventure comes first
        pill("Genre").performClick()
        waitFor { shown() == listOf("Copper Sky") }
        pill("Genre").performClick()
        waitFor { shown() == listOf("A Fox in Winter") }
        // a year with nothing of that genre: the empty state
        pill("Year").performClick()
        waitFor { shown().isEmpty() }
        assertTrue(texts(movies.requireView()).any { it == movies.getString(R.string.quicksilver_empty) })
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /** Typing searches only once it has paused for 600 ms; a newer query replaces the one waiting. */
    @Test
    fun searchDebounce() {
        val activity = signIn()
        val search = open(activity, Destinations.searchQuery(null)) as DiscoverFragment
        val adapter = ArrayObjectAdapter()
        val counter = AtomicLong()
        val job = mutableStateOf<Any?>(null)
        val field = mutableStateOf(TextFieldValue(""))
        // as the search field's change handler does: the text goes into the field, then the search
        fun type(text: String) {
            field.value = TextFieldValue(text)
            DiscoverFragment.runSearch(counter, adapter, search.lifecycleScope, mutableStateOf(false), mutableStateOf(false), job, search,
                field, mutableStateOf<Any?>(null), FocusRequester(), text, 600L, false)
        }
        type("cop")
        type("harbor")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(300)
        idle()
        assertEquals(0, adapter.size())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor { adapter.size() > 0 }
        val titles = (0 until adapter.size()).flatMap { r ->
            val row = adapter.get(r) as ListRow
            (0 until row.adapter.size()).mapNotNull { (row.adapter.get(it) as? QuicksilverCard)?.title }
        }
        assertTrue(titles.contains("The Quiet Harbor"))
        assertFalse(titles.contains("Copper Sky"))
    }

    /** A request answered "exists" shows Exists, any other answer Requested, a failed one Error. */
    @Test
    fun requestStatusMapping() {
        val activity = signIn()
        val search = open(activity, Destinations.searchQuery(null)) as DiscoverFragment
        val session = GlobalContext.get().get<SessionManager2>().stateHolder.value as SessionState
        val row = ArrayObjectAdapter()
        fun entry(tmdbId: Long, title: String, year: Int) = DiscoverEntry(DiscoverItem(0x7f, tmdbId, title, year, null, null, false, false), MediaType2.Movie, RequestStatus.Idle)
        fun status(index: Int) = ((row.get(index) as QuicksilverCard).item as DiscoverEntry).status
        val lights = entry(50102, "Harbor Lights", 2023)
        val quiet = entry(50101, "The Quiet Harbor", 2019)
        listOf(lights, quiet).forEach { row.add(toDiscoverCard(it.item, it.type, it.status)) }
        search.lifecycleScope.launch { search.requestItemAndUpdate(session, lights, activity, row, 0) }
        waitFor { status(0) != RequestStatus.Idle }
        assertEquals(RequestStatus.Requested, status(0))
        assertEquals("2023 · Requested", (row.get(0) as QuicksilverCard).subtitle)
        search.lifecycleScope.launch { search.requestItemAndUpdate(session, quiet, activity, row, 1) }
        waitFor { status(1) != RequestStatus.Idle }
        assertEquals(RequestStatus.Exists, status(1))
        // a token the server doesn't know: the request fails
        val stale = SessionState(api.ApiClient(session.api.baseUrl, "revoked", okhttp3.OkHttpClient()), "revoked", session.generation)
        search.lifecycleScope.launch { search.requestItemAndUpdate(stale, lights, activity, row, 0) }
        waitFor { status(0) == RequestStatus.Error }
    }

    /** The watched action marks a movie or a whole series watched on the server, and back. */
    @Test
    fun watchedToggle() {
        val activity = signIn()
        val lib = servers.media.lib
        val movie = open(activity, Destinations.movieDetail(2, null)) as ItemDetailFragment
        waitFor { movie.itemState != null }
        movie.onHeroAction(3L)
        waitFor { lib.played(alice(), lib.item("movie", 2)) && movie.itemState?.played == true }
        movie.onHeroAction(3L)
        waitFor { !lib.played(alice(), lib.item("movie", 2)) && movie.itemState?.played == false }
        val series = open(activity, Destinations.seriesDetail(200, null)) as ItemDetailFragment
        waitFor { series.itemState != null }
        series.onHeroAction(3L)
        waitFor { lib.episodesOf(lib.item("series", 200)).all { lib.played(alice(), it) } }
    }
}
