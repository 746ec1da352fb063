package app.catalog

import android.app.AlertDialog
import app.notification.MediaNotificationProvider
import app.player.PlayerHub
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch
import navigation.Destinations
import navigation.Navigator
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.TvDevice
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
import org.robolectric.shadows.ShadowDialog
import stubs.StubServers

/**
 * The catalog's five jobs from the program's start: sign in as alice on the stand-in media server,
 * then the browse grid, item detail, season episodes, search and discover, and the card menu.
 */
/**
 * Each test is a fresh start of the program, but Robolectric keeps the classes, and their statics,
 * from one test to the next: the card actions' Koin lookups are made afresh, Compose's frame
 * dispatcher, whose frame request went with the previous test's looper, asks for frames anew, and
 * no media session is left over.
 */
internal fun freshStart() {
    val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    fun reset(name: String, value: Lazy<*>) {
        val field = CardActions::class.java.getDeclaredField(name)
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
    }
    reset("sessionLazy", lazy { GlobalContext.get().get<app.quicksilver.SessionManager2>() })
    reset("watchlistLazy", lazy { GlobalContext.get().get<PlayerHub>() })
    reset("eventsLazy", lazy { GlobalContext.get().get<Navigator>() })
    val ui = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as androidx.compose.ui.platform.AndroidUiDispatcher
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        androidx.compose.ui.platform.AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(ui, false)
    }
    android.view.Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(ui.choreographer, false)
    // media sessions live as long as the process: a new start has none yet
    (androidx.media3.session.MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/**
 * The port of the stand-in media server: the app reads its server address once per class loader
 * (ServerUrls), so a test class serves at the address already given, as the start test does.
 */
internal fun mediaPort(): Int = System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0

@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class CatalogJobsTest {
    companion object {
        lateinit var servers: StubServers.Running

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(File("stubs/data"), mediaPort())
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
        // the player's media session is process-wide: it is released so that the next start of the
        // program can make its own
        runCatching { GlobalContext.get().get<PlayerHub>().findComponent(MediaNotificationProvider::class)?.releaseSession() }
        GlobalContext.stopKoin()
    }

    /** Signs in through the sign-in screen and opens the main activity it starts. */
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
        // the player plays the sample media to its end and leaves: each opening is kept with its queue
        main!!.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: androidx.fragment.app.FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
                if (f is app.playback.PlaybackFragment) playerQueues += queued()
            }
        }, true)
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

    private fun screenTexts(fragment: Fragment) = texts(fragment.requireView())

    /** The texts that the screen's Compose part shows, from its semantics. */
    private fun composeTexts(fragment: Fragment): List<String> {
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            node.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap(::walk)
        return allViews(fragment.requireView()).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>()
            .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun cards(fragment: QuicksilverBrowseFragment) =
        (0 until fragment.adapter!!.size()).map { fragment.adapter!!.get(it) }.filterIsInstance<QuicksilverCard>()

    /** The card view (inside the grid's cell) that shows [title]. */
    private fun cardView(grid: ViewGroup, title: String): View =
        allViews(grid).filterIsInstance<QuicksilverPosterCardView>().first { texts(it).contains(title) }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    private fun lib() = servers.media.lib

    private fun played(kind: String, id: Long) = lib().played(alice(), lib().item(kind, id))

    /** The player is the destination navigated to last, and the queue holds the item to play. */
    private val playerQueues = mutableListOf<List<Long>>()

    private fun queued(): List<Long> = app.common.queueOf(GlobalContext.get().get<PlayerHub>()).sources.flatMap { it.items }
        .map { (it as app.quicksilver.QuicksilverQueueItem).itemId }

    /** Whether the player opened with [itemId] queued; then lets it play to its end and leave. */
    private fun playerOpenedWith(itemId: Long): Boolean {
        val navigation = GlobalContext.get().get<Navigator>() as navigation.NavigationController
        val inPlayer = { (navigation.backStack.peek() as navigation.NavDestination).fragment == app.playback.PlaybackFragment::class }
        val opened = (inPlayer() && queued() == listOf(itemId)) || listOf(itemId) in playerQueues
        runCatching { waitFor(20_000) { !inPlayer() } }
        return opened
    }

    @Test
    fun browseGrid() {
        val activity = signIn()
        val movies = open(activity, Destinations.moviesFilter) as QuicksilverBrowseFragment
        waitFor { cards(movies).size == 5 }
        println("Movies grid shows: " + screenTexts(movies).joinToString(" | "))
        assertTrue(screenTexts(movies).containsAll(listOf("All (5)", "Genre: All", "Year: All", "Sort: Title")))
        assertEquals(listOf("99 Lanterns", "Copper Sky", "A Fox in Winter", "Midnight Ledger", "The Quiet Harbor"), cards(movies).map { it.title })
        // the info panel follows the selection
        val grid = movies.requireView().findViewById<androidx.leanback.widget.VerticalGridView>(androidx.leanback.R.id.browse_grid)!!
        grid.selectedPosition = (0 until movies.adapter!!.size()).first { movies.adapter!!.get(it) == cards(movies)[1] }
        waitFor { screenTexts(movies).contains("2021 · 2 h 11 min · PG-13 · Science Fiction") }
        // a letter with no titles: the empty state, whose action resets the filters
        val letterZ = allViews(movies.requireView()).filterIsInstance<TextView>().first { it.text == "Z" }
        letterZ.performClick()
        waitFor { cards(movies).isEmpty() && screenTexts(movies).contains(movies.getString(R.string.quicksilver_empty)) }
        println("Letter Z shows: " + screenTexts(movies).joinToString(" | "))

        val series = open(activity, Destinations.seriesFilter) as QuicksilverBrowseFragment
        waitFor { cards(series).size == 2 && screenTexts(series).contains("Platform Two") }
        println("Series grid shows: " + screenTexts(series).joinToString(" | "))
        assertTrue(screenTexts(series).containsAll(listOf("All (2)", "Continue watching", "Garden Planet", "Tidewater Station")))
    }

    @Test
    fun aFilterWhoseFirstPageFailedLoadsNoMorePagesOntoTheOldList() {
        val activity = signIn()
        val movies = open(activity, Destinations.moviesFilter) as QuicksilverBrowseFragment
        waitFor { cards(movies).size == 5 }
        val titles = cards(movies).map { it.title }
        servers.close()
        try {
            allViews(movies.requireView()).filterIsInstance<TextView>().first { it.text == "C" }.performClick()
            waitFor { screenTexts(movies).contains(movies.getString(R.string.quicksilver_error)) }
        } finally {
            // The server is back, without the sessions it held: the same client signs in again.
            servers = StubServers.start(File("stubs/data"), mediaPort())
        }
        kotlinx.coroutines.runBlocking { (GlobalContext.get().get<app.quicksilver.SessionManager2>().stateHolder.value as app.quicksilver.SessionState).api.authenticate("alice", "alice-pass", "TV") }
        // A new selection asks for no next page of letter C while the grid still shows the old list.
        val grid = movies.requireView().findViewById<androidx.leanback.widget.VerticalGridView>(androidx.leanback.R.id.browse_grid)!!
        grid.selectedPosition = (0 until movies.adapter!!.size()).first { movies.adapter!!.get(it) == cards(movies)[1] }
        repeat(25) { Thread.sleep(20); idle() }
        assertEquals(titles, cards(movies).map { it.title })
        allViews(movies.requireView()).filterIsInstance<Button>().first { it.text == "Retry" }.performClick()
        waitFor { cards(movies).map { it.title } == listOf("Copper Sky") }
    }

    @Test
    fun itemDetail() {
        val activity = signIn()
        val movie = open(activity, Destinations.movieDetail(1, null)) as ItemDetailFragment
        waitFor { screenTexts(movie).contains("Resume") }
        println("Movie detail shows: " + screenTexts(movie).joinToString(" | "))
        waitFor { screenTexts(movie).containsAll(listOf("Play from beginning", "A lighthouse keeper's daughter returns to the town she left.")) }
        // favourite on and off, on the server and on screen
        movie.onHeroAction(5L)
        waitFor { "movie:1" in alice().favorites }
        movie.onHeroAction(5L)
        waitFor { "movie:1" !in alice().favorites && movie.favoriteOverride == false }
        // resume plays the movie from where it stopped
        movie.onHeroAction(1L)
        assertTrue(playerOpenedWith(1))

        // a movie with two files: the file choice, then play takes the chosen file
        val copper = open(activity, Destinations.movieDetail(2, null)) as ItemDetailFragment
        waitFor { copper.startTarget?.title == "Copper Sky" }
        copper.onHeroAction(4L)
        val files = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        println("File choice shows: " + (0 until files.listView.adapter.count).joinToString(" | ") { files.listView.adapter.getItem(it).toString() })
        shadowOf(files).clickOnItem(2)
        waitFor { copper.startTarget?.mediaFileId == 22L }

        val series = open(activity, Destinations.seriesDetail(100, null)) as ItemDetailFragment
        waitFor { screenTexts(series).contains("Last Train") }
        println("Series detail shows: " + screenTexts(series).joinToString(" | "))
        waitFor { screenTexts(series).containsAll(listOf("Strange arrivals at a coastal railway station.", "Season 1", "Season 2", "Platform Two")) }
        series.selectSeason(120, false)
        waitFor { screenTexts(series).contains("Timetable") }
        println("Season 2 row shows: " + screenTexts(series).filter { it == "Timetable" || it == "The Long Night" })

        // an item the server doesn't have: the error state
        val missing = open(activity, Destinations.movieDetail(999, null))
        waitFor { screenTexts(missing).any { it == missing.getString(R.string.retry) } }
        println("Missing movie shows: " + screenTexts(missing).joinToString(" | "))
    }

    @Test
    fun seasonEpisodes() {
        val activity = signIn()
        activity.lifecycleScope.launch { CardActions.trackEpisodeView(1112) }
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container) is QuicksilverSeasonFragment }
        val season = activity.supportFragmentManager.findFragmentById(R.id.main_container)!! as QuicksilverSeasonFragment
        waitFor { screenTexts(season).contains("Platform Two") }
        println("Season 1 shows: " + screenTexts(season).joinToString(" | "))
        waitFor { screenTexts(season).containsAll(listOf("Last Train", "The Signal Box")) }
        activity.lifecycleScope.launch { CardActions.trackEpisodeView(2111) }
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.main_container) as? QuicksilverSeasonFragment)?.let { screenTexts(it).contains("Moss") } == true }
        val garden = activity.supportFragmentManager.findFragmentById(R.id.main_container)!! as QuicksilverSeasonFragment
        println("Garden Planet season shows: " + screenTexts(garden).joinToString(" | "))
        // choosing an episode row plays it
        val row = (0 until garden.adapter!!.size()).map { garden.adapter!!.get(it) }.filterIsInstance<QuicksilverEpisodeRow>().first()
        garden.onItemViewClickedListener!!.onItemClicked(null, row, null, null)
        assertTrue(playerOpenedWith(row.primaryItem.itemId))
        // a season the server doesn't have: the message with its retry
        val missing = open(activity, navigation.NavDestination(QuicksilverSeasonFragment::class,
            androidx.core.os.bundleOf("series_id" to 100L, "season_id" to 999L)))
        waitFor { screenTexts(missing).contains(missing.getString(R.string.season_data_unavailable)) }
    }

    /** The rows of results, in the fragment that the search screen embeds. */
    private fun rows(search: Fragment): androidx.leanback.app.RowsSupportFragment? =
        allViews(search.requireView()).filterIsInstance<androidx.fragment.app.FragmentContainerView>().firstOrNull()
            ?.getFragment<Fragment?>() as? androidx.leanback.app.RowsSupportFragment

    private fun rowCards(search: Fragment): List<Pair<ListRow, QuicksilverCard>> {
        val adapter = rows(search)?.adapter ?: return emptyList()
        return (0 until adapter.size()).mapNotNull { adapter.get(it) as? ListRow }.flatMap { row ->
            (0 until row.adapter.size()).mapNotNull { (row.adapter.get(it) as? QuicksilverCard)?.let { card -> row to card } }
        }
    }

    @Test
    fun searchAndDiscover() {
        val activity = signIn()
        val search = open(activity, Destinations.searchQuery("harbor"))
        waitFor { rowCards(search).any { it.second.title == "Harbor Lights" } }
        println("Search 'harbor' shows: " + screenTexts(search).joinToString(" | "))
        assertEquals(listOf("The Quiet Harbor", "Harbor Lights"), rowCards(search).map { it.second.title })
        // requesting a title: the server files it, the card says so
        val (row, lights) = rowCards(search).first { it.second.title == "Harbor Lights" }
        rows(search)!!.onItemViewClickedListener!!.onItemClicked(null, lights, null, row)
        waitFor { rowCards(search).any { it.second.subtitle == "2023 · Requested" } }
        assertTrue(servers.media.requests.any { it["tmdbId"].toString() == "50102" })

        val station = open(activity, Destinations.searchQuery("station"))
        waitFor { rowCards(station).any { it.second.title == "Station Eleven Road" } }
        println("Search 'station' shows: " + screenTexts(station).joinToString(" | "))
        assertTrue(rowCards(station).any { it.second.title == "Tidewater Station" })

        // a blank query runs no search: no rows and no error (a search for " " would match most titles)
        val blank = open(activity, Destinations.searchQuery(" "))
        repeat(20) { idle(); Thread.sleep(50) }
        assertTrue(rowCards(blank).isEmpty() && blank.getString(R.string.load_error) !in composeTexts(blank))
        // nothing found
        val nothing = open(activity, Destinations.searchQuery("zzzz"))
        waitFor { screenTexts(nothing).any { it == nothing.getString(R.string.emotebar) } }
        println("Search 'zzzz' shows: " + screenTexts(nothing).joinToString(" | "))
        // a failed search: the server has forgotten this device (signed out elsewhere) and answers 401
        val token = GlobalContext.get().get<app.quicksilver.SessionManager>().currentSession.value!!.accessToken
        fun call(method: String, path: String) = (java.net.URL(servers.mediaUrl + path).openConnection() as java.net.HttpURLConnection)
            .run { requestMethod = method; setRequestProperty("Authorization", "Bearer $token"); inputStream.bufferedReader().readText().also { disconnect() } }
        call("DELETE", "/api/me/devices/" + Regex("\"id\":(\\d+)[^}]*\"current\":true").find(call("GET", "/api/me/devices"))!!.groupValues[1])
        val failed = open(activity, Destinations.searchQuery("harbor"))
        waitFor { composeTexts(failed).any { it == failed.getString(R.string.load_error) } }
        println("Search 'harbor' once the server forgot the device shows: " + composeTexts(failed).joinToString(" | "))
    }

    @Test
    fun backToTheSearchScreenShowsItsRowsAndThoseOfALaterQuery() {
        val activity = signIn()
        val search = open(activity, Destinations.searchQuery("copper"))
        waitFor { screenTexts(search).contains("Copper Sky") }
        val (row, copper) = rowCards(search).first { it.second.title == "Copper Sky" }
        rows(search)!!.onItemViewClickedListener!!.onItemClicked(null, copper, null, row)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container) is ItemDetailFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container) === search }
        waitFor { screenTexts(search).contains("Copper Sky") }
        TvDevice.type(allViews(search.requireView()).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>().single(), "harbor") { idle() }
        waitFor { screenTexts(search).containsAll(listOf("The Quiet Harbor", "Harbor Lights")) }
        println("Back to search, then 'harbor' shows: " + screenTexts(search).joinToString(" | "))
    }

    @Test
    fun cardMenu() {
        val activity = signIn()
        val movies = open(activity, Destinations.moviesFilter) as QuicksilverBrowseFragment
        waitFor { (movies.adapter?.size() ?: 0) > 0 }
        val grid = movies.requireView().findViewById<ViewGroup>(androidx.leanback.R.id.browse_grid)!!
        waitFor { grid.childCount > 1 }
        val card = cardView(grid, "Copper Sky")
        // the menu closed with cancel changes nothing
        assertTrue(card.performLongClick())
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(played("movie", 2))
        assertTrue(card.performLongClick())
        val menu = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        val options = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
        println("Card menu shows: " + options.joinToString(" | "))
        assertEquals(listOf("Play", "Open", "Mark as watched"), options)
        shadowOf(menu).clickOnItem(2)
        waitFor { played("movie", 2) }
        // the grid reloads: the card now offers the other way
        waitFor { cards(movies).first { it.title == "Copper Sky" }.played }
        val again = cardView(grid, "Copper Sky")
        again.performLongClick()
        val second = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Mark as unwatched", second.listView.adapter.getItem(2).toString())
        shadowOf(second).clickOnItem(2)
        waitFor { !played("movie", 2) && !cards(movies).first { it.title == "Copper Sky" }.played }
        // open, on another card
        val fox = cardView(grid, "A Fox in Winter")
        assertTrue(fox.performLongClick())
        val openMenu = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(openMenu).clickOnItem(1)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container) is ItemDetailFragment }
        assertEquals(3L, activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.requireArguments().getLong("item_id"))
        // play on a series card: the episode the series plays next (alice stopped in S1 E2)
        val shows = open(activity, Destinations.seriesFilter) as QuicksilverBrowseFragment
        waitFor { cards(shows).size == 2 }
        val showGrid = shows.requireView().findViewById<ViewGroup>(androidx.leanback.R.id.browse_grid)!!
        waitFor { (0 until showGrid.childCount).any { texts(showGrid.getChildAt(it)).contains("Tidewater Station") } }
        cardView(showGrid, "Tidewater Station").performLongClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val until = System.currentTimeMillis() + 10_000
        while (!playerOpenedWith(1112) && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) }
        assertTrue(playerOpenedWith(1112))
    }

    private fun alice() = servers.media.lib.users.first { it.name == "alice" }
}
