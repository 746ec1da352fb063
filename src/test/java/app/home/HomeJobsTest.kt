/*
 * Runs MainActivity under Robolectric against StubServers, which serve the app from files in a
 * data directory, and checks home's rows, the navigation bar, fragment navigation and what opening
 * a card does, followed by the rules behind them. Those rules are how the home response maps to
 * rows, the five-minute home cache, tab roots and the back stack. A job signs a user in through
 * StandInStart.signIn and then opens MainActivity with the returned intent, usually through
 * withMain. Because server answers arrive on other threads, each check polls with waitUntil while
 * the main looper is idled. A test that changes the served data restarts the servers on the same
 * port and restores the usual data in finally, so later tests see the normal library.
 */
package app.home

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import api.HomeItem
import api.HomeResponse
import api.Movie2
import api.Series
import app.catalog.CardActions
import app.catalog.DiscoverFragment
import app.catalog.ItemDetailFragment
import app.catalog.MovieId
import app.catalog.Playback
import app.catalog.QuicksilverBrowseFragment
import app.catalog.QuicksilverCard
import app.catalog.QuicksilverSeasonFragment
import app.guide.GuardedAction
import app.iptv.EpgCache
import app.iptv.IptvChannel
import app.ui.helpers.UiUtils
import app.guide.GuideFragment
import app.navigation.NavDestination as Tab
import app.playback.PlaybackFragment
import app.quicksilver.SessionManager
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import app.quicksilver.TimedCache
import app.support.viewTree
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.boolean
import navigation.Destinations
import navigation.NavDestination
import navigation.NavigateBack
import navigation.NavigateFragment
import navigation.NavigationController
import navigation.Navigator
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.R
import org.daldano.androidtv.StandInStart
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers

/**
 * Home, the navigation bar, fragment navigation and opening a card, from the program's start:
 * the manifest's initializers, sign-in on StartupActivity against the stand-in media server, then
 * MainActivity; followed by the rules these jobs rest on.
 */
@RunWith(ManifestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class HomeJobsTest {
    /**
     * servers is shared by every test in the class and is replaced whenever a test restarts it.
     * port holds the media server's port so that restarts keep the address the app already uses.
     */
    companion object {
        private lateinit var servers: StubServers.Running
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The app reads the server address once per process: keep the one set before, if any.
            port = System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0
            // Whatever port is passed here, the port actually in use is read back from mediaUrl on
            // the next line, taking the text after the last colon.
            servers = StubServers.start(File("stubs/data"), port)
            port = servers.mediaUrl.substringAfterLast(':').toInt()
            // The app reads this property to find its server, so it must be set before any
            // activity starts.
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    /**
     * Clears the global Koin context after each test, so the next activity start does not meet the
     * previous test's objects.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Both are getters that look up the current global context on every access. A stored value
     * would point at a context that stopKoin has already cleared.
     */
    private val koin get() = GlobalContext.get()
    private val navigator get() = koin.get<Navigator>() as NavigationController

    // ---- the jobs ----

    @Test
    fun homeShowsTheRowsOfTheSignedInUserWithTheirCardsAndImages() {
        // signIn returns the intent that MainActivity is opened with, once the session is in
        // place.
        withMain(StandInStart.signIn("alice", "alice-pass")) { main ->
            val rows = homeRows(main, "Trending shows")
            // "On tonight" is printed without a count because its row is a NumberedChannel and not
            // a ListRow, so cards() could not read it.
            println("Home shows: " + titles(rows).joinToString(" | ") { title -> if (title == "On tonight") title else "$title (${cards(rows, title).size})" })
            assertEquals(
                listOf("On tonight", "Continue watching", "Recently added movies", "Recently added shows", "Trending movies", "Trending shows"),
                titles(rows),
            )
            // Alice is part way through a movie and an episode: one is tonight's pick, the other the
            // continue-watching card.
            val hero = ((rows.adapter as ArrayObjectAdapter).get(0) as NumberedChannel).content.hero
            val rest = cards(rows, "Continue watching").map { it.title }
            // Comparing sets checks that the two titles in progress are split between the hero and
            // the row, whichever one is the hero.
            assertEquals(setOf("The Quiet Harbor", "Tidewater Station"), setOf(hero.title) + rest)
            // The backdrop must come from this media server's item path.
            assertTrue(hero.backdropUrl!!.startsWith(servers.mediaUrl + "/api/items/"))
            val recent = cards(rows, "Recently added movies")
            assertEquals(listOf("Midnight Ledger", "Copper Sky", "The Quiet Harbor", "A Fox in Winter", "99 Lanterns"), recent.map { it.title })
            // Each card names its poster on the server, and the server serves it.
            for (card in recent) {
                // The card's imageUrl doubles as the failure message, so a wrong URL is printed.
                assertTrue(card.imageUrl, card.imageUrl!!.contains("/api/items/movie/${(card.item as MovieId).id}/images/poster"))
            }
            // Fetches the first poster over HTTP; a 200 status shows the server really serves the
            // named image.
            assertEquals(200, (URL(recent[0].imageUrl).openConnection() as HttpURLConnection).responseCode)
            assertTrue(cards(rows, "Recently added shows").all { "/api/items/series/" in it.imageUrl!! })
            // None of the empty-state, error or Retry texts is visible while rows are shown.
            assertFalse(overlayTexts(rows).any())
            // Alice has an IPTV account, so the navigation bar has a Live TV tab.
            waitUntil("the Live TV tab") { "LIVE TV" in tabs(main) }
            // Tab labels are matched in upper case, and their order is the bar's order.
            assertEquals(listOf("HOME", "MOVIES", "SERIES", "LIVE TV", "SEARCH"), tabs(main))
        }
    }

    @Test
    fun aFavouriteLiveChannelHasItsRowOnHome() {
        val intent = StandInStart.signIn("alice", "alice-pass")
        // Builds the activity directly rather than through withMain, because the controller is
        // needed below for pause() and resume().
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val main = controller.get()
            val rows = homeRows(main, "Trending shows")
            // Alice's IPTV account comes from the server; once its channels are stored, she marks
            // the first one a favourite (as the guide does) and comes back to home.
            val session = koin.get<SessionManager>().currentSession.value!!
            // The same scope key that the IPTV cache stores alice's account and catalog under.
            val scope = UiUtils.serverUserKey(session.serverId, session.userId)
            val cache = koin.get<EpgCache>()
            // Waits until home's sync has stored the provider's catalog for this scope, so that a
            // first channel exists.
            waitUntil("the IPTV channels") { cache.db.loadScopeState(scope).catalog?.channels?.isNotEmpty() == true }
            val channel = cache.db.loadScopeState(scope).catalog.channels.first() as IptvChannel
            // Writes the favourite set straight into the database with just the first channel's
            // id, as marking it in the guide would.
            cache.db.updateScopeChannels(scope, setOf(channel.id))
            // The pause and resume cycle stands for leaving home and coming back to it; the wait
            // below shows that home then adds the Channels row.
            controller.pause().resume()
            waitUntil("the channels row") { "Channels" in titles(rows) }
            val adapter = rows.adapter as ArrayObjectAdapter
            // Exactly one row may be titled "Channels", and its items are LiveChannelCard objects.
            val row = (0 until adapter.size()).map { adapter.get(it) as Row }.single { it.headerItem.name == "Channels" } as ListRow
            assertEquals(listOf(channel.name), (0 until row.adapter.size()).map { (row.adapter.get(it) as LiveChannelCard).name })
            println("Home shows: " + titles(rows).joinToString(" | "))
        }
    }

    @Test
    fun anEmptyHomeShowsItsEmptyState() {
        // The same server address with a library that holds nothing.
        val emptyData = File("target/empty-library").apply { File("stubs/data").copyRecursively(this, overwrite = true) }
        // Same data as usual, except the library has no movies and no series.
        File(emptyData, "library.json").writeText("""{"movies": [], "series": []}""")
        // Restarting on the same port keeps the app's server address valid.
        servers.close()
        servers = StubServers.start(emptyData, port)
        try {
            withMain(StandInStart.signIn("bob", "bob-pass")) { main ->
                val rows = homeFragmentRows(main)
                waitUntil("the empty state") { overlayTexts(rows).contains("Nothing to show yet. Add some titles to your library.") }
                // Not even the "On tonight" row is added: the adapter holds no rows at all.
                assertEquals(0, (rows.adapter as ArrayObjectAdapter).size())
                assertTrue(overlayTexts(rows).contains("Retry"))
            }
        } finally {
            // Restores the usual data whatever the test's outcome.
            servers.close()
            servers = StubServers.start(File("stubs/data"), port)
        }
    }

    @Test
    fun aFailedHomeLoadShowsTheErrorAndRetryLoadsHomeAgain() {
        // Signs in before the device is deleted, so the intent is built while the token is still
        // accepted.
        val intent = StandInStart.signIn("bob", "bob-pass")
        // The TV is removed from bob's account (as from another device): the server now refuses
        // its token, and home fails.
        val state = koin.get<SessionManager2>().stateHolder.value as SessionState
        // Lists bob's devices with his token and takes the id of the one the server flags as
        // current, which is this client.
        val devices = Json.parseToJsonElement(http("GET", "/api/me/devices", state.token)).jsonArray.map { it.jsonObject }
        val current = devices.single { it["current"]!!.jsonPrimitive.boolean }["id"]!!.jsonPrimitive.long
        // After this call the server refuses the token this client holds, so home's load fails.
        http("DELETE", "/api/me/devices/$current", state.token)
        withMain(intent) { main ->
            val rows = homeFragmentRows(main)
            waitUntil("the load error") { overlayTexts(rows).contains("Could not load the titles.") }
            assertEquals(0, (rows.adapter as ArrayObjectAdapter).size())
            // Bob signs the same client in again; retry then loads home.
            runBlocking { state.api.authenticate("bob", "bob-pass", "TV") }
            // Retry is a plain Button in the fragment's view tree; exactly one must exist.
            rows.view!!.viewTree().filterIsInstance<Button>().single { it.text == "Retry" }.performClick()
            // Waiting for the last row, "Trending shows", proves that home loaded again.
            homeRows(main, "Trending shows")
            assertFalse(overlayTexts(rows).any())
        }
    }

    @Test
    fun homeWithTheServerGoneShowsTheErrorAndRetryLoadsHomeOnceItIsBack() {
        val intent = StandInStart.signIn("bob", "bob-pass")
        // The servers go down after sign-in, so the session exists but home's first load fails.
        servers.close()
        try {
            withMain(intent) { main ->
                val rows = homeFragmentRows(main)
                waitUntil("the load error") { overlayTexts(rows).contains("Could not load the titles.") }
                // The server is back, without the sessions it held: the same client signs in again.
                servers = StubServers.start(File("stubs/data"), port)
                runBlocking { (koin.get<SessionManager2>().stateHolder.value as SessionState).api.authenticate("bob", "bob-pass", "TV") }
                rows.view!!.viewTree().filterIsInstance<Button>().single { it.text == "Retry" }.performClick()
                homeRows(main, "Trending shows")
            }
        } finally {
            // Whether or not the block restarted them, the finally closes whatever servers holds
            // and starts the usual data on port again.
            servers.close()
            servers = StubServers.start(File("stubs/data"), port)
        }
    }

    @Test
    fun theNavigationBarOpensEachTabAtTheRootAndTheUserButtonSignsOut() {
        withMain(StandInStart.signIn("bob", "bob-pass")) { main ->
            homeRows(main, "Trending shows")
            // Bob has no IPTV account, so there is no Live TV tab.
            waitUntil("the navigation bar") { "MOVIES" in tabs(main) }
            // bob has no IPTV account, so his bar has four tabs and no LIVE TV.
            assertEquals(listOf("HOME", "MOVIES", "SERIES", "SEARCH"), tabs(main))

            click(main, "MOVIES")
            assertScreen(main, QuicksilverBrowseFragment::class, "kind" to "movies")
            // A tab replaces the back stack with its root rather than pushing onto it, so exactly
            // one entry remains.
            assertEquals(1, navigator.backStack.size)
            click(main, "SERIES")
            assertScreen(main, QuicksilverBrowseFragment::class, "kind" to "series")
            click(main, "HOME")
            assertScreen(main, HomeFragment::class)
            // Choosing the tab that is already shown changes nothing.
            val home = screen(main)
            // Choosing the tab already shown keeps the same fragment instance, which assertSame
            // checks by identity.
            click(main, "HOME")
            assertSame(home, screen(main))

            // The user button ends the session and opens the start screen.
            click(main, "Profile")
            // Signing out clears the session, starts StartupActivity and finishes MainActivity.
            assertNull(koin.get<SessionManager>().currentSession.value)
            assertEquals(StartupActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertTrue(main.isFinishing)
        }
    }

    @Test
    fun signingInAgainAfterSigningOutFromMoviesOpensHome() {
        // Signs out from Movies; the second sign-in below must open at Home, not at the last tab
        // shown.
        withMain(StandInStart.signIn("bob", "bob-pass")) { main ->
            click(main, "MOVIES")
            assertScreen(main, QuicksilverBrowseFragment::class, "kind" to "movies")
            click(main, "Profile")
            assertEquals(StartupActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        withMain(StandInStart.signIn("alice", "alice-pass")) { main -> assertScreen(main, HomeFragment::class) }
    }

    @Test
    fun everyDestinationOpensItsFragmentWithItsArgumentsAndBackReturns() {
        withMain(StandInStart.signIn("alice", "alice-pass")) { main ->
            homeRows(main, "Trending shows")
            // One destination of each kind, with arguments where the kind takes them; home comes
            // last.
            val destinations = listOf(
                Destinations.moviesFilter, Destinations.seriesFilter, Destinations.movieDetail(2, null),
                Destinations.seriesDetail(100, null), Destinations.searchQuery("fox"), Destinations.liveTvDestination,
                Destinations.playerPosition(5_000L), Destinations.homeDestination,
            )
            for (destination in destinations) {
                // navigate pushes onto home's root, so back returns to home in each round.
                navigator.navigate(destination)
                waitUntil("${destination.fragment}") { destination.fragment.isInstance(screen(main)) }
                // Every argument that the destination carries must reach the fragment's arguments
                // with an equal value, compared key by key.
                val arguments = screen(main)!!.requireArguments()
                for (key in destination.arguments.keySet()) assertEquals(key, destination.arguments.get(key), arguments.get(key))
                main.onBackPressedDispatcher.onBackPressed()
                waitUntil("back from ${destination.fragment}") { screen(main) is HomeFragment }
            }
            // At the root, back leaves.
            main.onBackPressedDispatcher.onBackPressed()
            assertTrue(main.isFinishing)
        }
    }

    @Test
    fun choosingAHomeCardOpensItsDetailOrPlays() {
        // withMain returns what the block returns: the continuing card outlives the activity and
        // is used after it closes.
        val continuing = withMain(StandInStart.signIn("alice", "alice-pass")) { main ->
            val rows = homeRows(main, "Trending shows")
            for (card in cards(rows, "Recently added movies").take(2)) {
                // choose hands the card to the rows' click listener, as leanback would.
                choose(rows, card)
                assertScreen(main, ItemDetailFragment::class, "item_type" to "movie", "item_id" to (card.item as MovieId).id, "seed_title" to card.title)
                main.onBackPressedDispatcher.onBackPressed()
                waitUntil("home again") { screen(main) is HomeFragment }
            }
            // Something that is not a card opens nothing.
            choose(rows, "not a card")
            assertTrue(screen(main) is HomeFragment)
            assertEquals(1, navigator.backStack.size)

            // Tonight's play button (what its click hands the row's presenter) plays the pick from
            // where it was left.
            val shown = homeRows(main, "Trending shows")
            val tonight = ((shown.adapter as ArrayObjectAdapter).get(0) as NumberedChannel).content
            val continuing = cards(shown, "Continue watching").single()
            // the player plays the sample media to its end and leaves: what it opened with is kept
            var played: android.os.Bundle? = null
            // Registered recursively, so a PlaybackFragment created anywhere below the activity is
            // caught; its arguments are kept because the player leaves on its own.
            main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: androidx.fragment.app.FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
                    if (f is PlaybackFragment) played = f.arguments
                }
            }, true)
            // The call that the play button's click hands the row's presenter.
            FeaturedRowPresenter(0).onAction(tonight, PlayKey.INSTANCE)
            waitUntil("the player") { played != null }
            // The player opens at the position where the pick was left.
            assertEquals(tonight.hero.playItem.startPositionMs, played!!.get("position_ms"))
            waitUntil("the player to leave") { screen(main) !is PlaybackFragment }
            continuing
        }
        // The other card in progress: an episode opens its season at the episode (the season
        // screen is the catalog's), a movie its detail.
        runBlocking { CardActions.dispatchCardEvent(continuing) }
        val opened = navigator.backStack.peek() as NavDestination
        // Which branch runs depends on whether the served data's continuing item is an episode. An
        // episode must open its season with series 100, season 110 and episode 1112; a movie must
        // open its detail with item 1.
        if ((continuing.item as Playback).queueItem.itemType == api.ItemKind.Episode) {
            assertEquals(QuicksilverSeasonFragment::class, opened.fragment)
            assertEquals(listOf(100L, 110L, 1112L), listOf("series_id", "season_id", "episode_id").map { opened.arguments.getLong(it) })
        } else {
            assertEquals(ItemDetailFragment::class, opened.fragment)
            assertEquals(1L, opened.arguments.getLong("item_id"))
        }
    }

    // ---- the rules ----

    @Test
    fun eachRowShowsItsListOfTheHomeResponse() {
        withMain(StandInStart.signIn("alice", "alice-pass")) { main ->
            val rows = homeRows(main, "Trending shows")
            val state = koin.get<SessionManager2>().stateHolder.value as SessionState
            // Fetches the same home response through the session's api, so each row can be
            // compared with its list.
            val home: HomeResponse = runBlocking { state.api.getHome() }
            @Suppress("UNCHECKED_CAST") val continuing = home.continueWatching as List<HomeItem>
            // A movie item is named by its title, and an episode by its series' title.
            fun named(item: HomeItem) = item.movie?.title ?: item.episode!!.seriesTitle
            fun movies(list: List<*>) = list.map { (it as Movie2).title }
            fun shows(list: List<*>) = list.map { (it as Series).title }
            // Tonight's pick is the first item in progress, and the continue row drops it.
            val hero = ((rows.adapter as ArrayObjectAdapter).get(0) as NumberedChannel).content.hero
            // With continueWatching [A, B], A is the hero and the row shows only [B].
            assertEquals(named(continuing[0]), hero.title)
            assertEquals(continuing.drop(1).map { named(it) }, cards(rows, "Continue watching").map { it.title })
            assertEquals(movies(home.recentMovies), cards(rows, "Recently added movies").map { it.title })
            assertEquals(shows(home.recentShows), cards(rows, "Recently added shows").map { it.title })
            assertEquals(movies(home.trendingMovies), cards(rows, "Trending movies").map { it.title })
            assertEquals(shows(home.trendingShows), cards(rows, "Trending shows").map { it.title })
            // Nothing is up next while the next episode is in progress: that row is left out.
            assertTrue(home.nextUp.isEmpty())
        }
    }

    @Test
    fun homeIsServedFromTheCacheForFiveMinutesThenLoadedAfresh() {
        // Only the session is needed here, not the activity; signIn's intent is unused.
        StandInStart.signIn("bob", "bob-pass")
        val session = koin.get<SessionManager2>()
        val state = session.stateHolder.value as SessionState
        // The cache's clock, moved by hand.
        var now = 1_000_000L
        val clock: () -> Long = { now }
        // Replaces the cache's public clock field with a lambda that reads now, so the test moves
        // time by hand.
        TimedCache::class.java.getField("clock").apply { isAccessible = true }.set(session.cache, clock)
        val shown = mutableListOf<HomeResponse>()
        // The selector loads through getHome, appends each shown response to shown, and rethrows
        // any error so that a failure ends the test.
        val selector = HomeSelector(session, { api -> api.getHome() }, { _, home -> shown += home }, { throw it })

        // The cache is empty at first, so only the fresh response is shown.
        runBlocking { selector.load(state) }
        assertEquals(1, shown.size)
        // Exactly five minutes later the cached response is shown first, then the fresh one.
        now += 300_000
        runBlocking { selector.load(state) }
        // At exactly 300,000 ms the cached response is still fresh: it is shown, then the fresh
        // one, taking shown from 1 to 3. shown[1] is the same instance as shown[0].
        assertEquals(3, shown.size)
        assertSame(shown[0], shown[1])
        // A millisecond past five minutes the cache is stale: only the fresh response is shown.
        now += 300_001
        // The previous load refreshed the cache at 1,300,000. Now, at 1,600,001, the entry is
        // 300,001 ms old and stale, so only one response is added.
        runBlocking { selector.load(state) }
        assertEquals(4, shown.size)
        // A cached response belongs to its session: another generation finds nothing.
        assertNull(session.cache.read(state.generation + 1, "home"))
    }

    @Test
    fun eachTabOpensItsDestinationAtTheRoot() {
        // Each tab maps to the fragment it opens and its "kind" argument; null means no kind is
        // given.
        val expected = mapOf(
            Tab.Home to (HomeFragment::class to null), Tab.Movies to (QuicksilverBrowseFragment::class to "movies"),
            Tab.Series to (QuicksilverBrowseFragment::class to "series"), Tab.LiveTv to (GuideFragment::class to null),
            Tab.Search to (DiscoverFragment::class to null),
        )
        val nav = navigator
        for ((tab, destination) in expected) {
            // Pushes a detail first, so the check below shows that the tab clears the stack rather
            // than just meeting an empty one.
            nav.navigate(Destinations.movieDetail(1, null))
            // With the condition false the action runs and opens the tab's destination.
            GuardedAction(2, nav, tab, false).invoke()
            // After the action exactly one destination remains: the tab's root.
            val root = nav.backStack.single() as NavDestination
            assertEquals(tab.name, destination.first, root.fragment)
            assertEquals(tab.name, destination.second, root.arguments.getString("kind"))
        }
        // The tab already shown (the condition) navigates nowhere.
        GuardedAction(2, nav, Tab.Movies, true).invoke()
        assertEquals(DiscoverFragment::class, (nav.backStack.single() as NavDestination).fragment)
    }

    @Test
    fun theBackStackReturnsToTheScreenBeforeAndFromAnotherRootToHome() {
        // A NavigationController on its own, with no activity, rooted at home.
        val nav = NavigationController(Destinations.homeDestination)
        val events = mutableListOf<Any>()
        // The Unconfined collector appends each event as it is emitted, so events is complete when
        // each navigation call returns.
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { nav.eventFlow.collect { events += it!! } } }
        try {
            // At the home root back can't go anywhere, so the activity leaves.
            assertFalse(nav.navigateBack())
            val detail = Destinations.movieDetail(3, null)
            val player = Destinations.playerPosition(null)
            nav.navigate(detail)
            nav.navigate(player)
            assertTrue(nav.navigateBack())
            assertEquals(detail, nav.backStack.peek())
            // Each push emits a NavigateFragment with false, and the pop emits NavigateBack.
            assertEquals(listOf(NavigateFragment(detail, false), NavigateFragment(player, false), NavigateBack.INSTANCE), events)
            assertTrue(nav.navigateBack())
            assertFalse(nav.canGoBack())

            // Another tab's root goes back to the home root, then no further.
            events.clear()
            // The second navigateToRoot to the root already shown emits nothing: only one event
            // for movies follows.
            nav.navigateToRoot(Destinations.moviesFilter)
            nav.navigateToRoot(Destinations.moviesFilter)
            assertTrue(nav.navigateBack())
            // Back from another tab's root emits home's root as a new root (true), not a
            // NavigateBack.
            assertEquals(listOf(NavigateFragment(Destinations.moviesFilter, true), NavigateFragment(Destinations.homeDestination, true)), events)
            // Once back at home's root, navigateBack returns false again.
            assertFalse(nav.navigateBack())
        } finally {
            // Stops the collector even when an assertion fails, so it does not outlive the test.
            collector.cancel()
        }
    }

    // ---- helpers ----

    private fun <T> withMain(intent: Intent, block: (FragmentActivity) -> T): T =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { block(it.get()) }

    /**
     * Polls for up to 60 s of real time. Each round advances the looper's clock by 16 ms to run
     * queued work and frames, then sleeps 10 ms so server threads can answer.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // The stand-in server answers on other threads; the main looper takes their results.
        val deadline = System.nanoTime() + 60_000_000_000L
        while (System.nanoTime() < deadline) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // The failure names what was awaited.
        fail("Timed out waiting for $what")
    }

    /**
     * The fragment currently shown in the main container, or null before one is added.
     */
    private fun screen(main: FragmentActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.main_container)

    private fun assertScreen(main: FragmentActivity, type: KClass<out Fragment>, vararg arguments: Pair<String, Any?>) {
        // Waits for the type first; each expected argument is then compared, and a missing
        // arguments bundle compares every value with null.
        waitUntil("$type") { type.isInstance(screen(main)) }
        val shown = screen(main)!!.arguments
        for ((key, value) in arguments) assertEquals(key, value, shown?.get(key))
    }

    private fun homeFragmentRows(main: FragmentActivity): CardBrowseFragment {
        var rows: CardBrowseFragment? = null
        waitUntil("the home rows fragment") {
            // The rows fragment is a child of HomeFragment; it counts as found only once its view
            // exists, since callers read views from it.
            rows = (screen(main) as? HomeFragment)?.childFragmentManager?.fragments?.filterIsInstance<CardBrowseFragment>()?.firstOrNull()
            rows?.view != null
        }
        return rows!!
    }

    private fun homeRows(main: FragmentActivity, last: String): CardBrowseFragment {
        val rows = homeFragmentRows(main)
        // Home adds its rows one after another, so waiting for the last one means all the rows
        // before it are present.
        waitUntil("the row $last") { titles(rows).contains(last) }
        return rows
    }

    /**
     * Casts each adapter item to Row and reads its header name, in adapter order.
     */
    private fun titles(rows: CardBrowseFragment): List<String> =
        (rows.adapter as ArrayObjectAdapter).let { adapter -> (0 until adapter.size()).map { (adapter.get(it) as Row).headerItem.name } }

    private fun cards(rows: CardBrowseFragment, title: String): List<QuicksilverCard> {
        val adapter = rows.adapter as ArrayObjectAdapter
        // Fails unless exactly one row has the title; the row must be a ListRow of QuicksilverCard
        // items.
        val row = (0 until adapter.size()).map { adapter.get(it) as Row }.single { it.headerItem.name == title } as ListRow
        return (0 until row.adapter.size()).map { row.adapter.get(it) as QuicksilverCard }
    }

    /** What the card rows do when an item is clicked (leanback hands the click to this listener). */
    private fun choose(rows: CardBrowseFragment, item: Any) {
        // The listener is given only the item; the views and row are null.
        rows.onItemViewClickedListener.onItemClicked(null, item, null, null)
        // Runs the navigation that the click queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only visible TextViews whose text is one of the three status texts count.
     */
    private fun overlayTexts(rows: CardBrowseFragment): List<String> =
        rows.view!!.viewTree().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
            .filter { it in setOf("Nothing to show yet. Add some titles to your library.", "Could not load the titles.", "Retry") }.toList()

    private fun semantics(main: FragmentActivity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Collects the nodes of every Compose root in the window, each root flattened depth-first.
        return main.window.decorView.viewTree().filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }.toList()
    }

    /**
     * A node's text parts joined, or else its content descriptions joined, or null if it has
     * neither.
     */
    private fun label(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    /** The labels of the navigation bar's tabs, in order. */
    private fun tabs(main: FragmentActivity): List<String> =
        semantics(main).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.mapNotNull { label(it) }
            .filter { it == it.uppercase() }

    /** Clicks the navigation bar's button labelled [text], as the D-pad's centre key does. */
    private fun click(main: FragmentActivity, text: String) {
        // Waits until a clickable node with this exact label exists, then runs the OnClick action
        // of the first such node and idles the looper.
        waitUntil("the button $text") { semantics(main).any { label(it) == text && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        semantics(main).first { label(it) == text && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun http(method: String, path: String, token: String): String {
        val connection = URL(servers.mediaUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        // Any status outside 200 to 299 fails the test, with the method and path as the message.
        assertTrue("$method $path", connection.responseCode in 200..299)
        return connection.inputStream.bufferedReader().readText()
    }
}
