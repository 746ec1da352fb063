/*
 * Exercises the TV integration from a cold start: the channel worker that fills the TV provider
 * with channels, preview programmes and Watch Next rows, the search suggestions provider, and the
 * intents that the launcher and the system search fire back at the start activity. Each test marks
 * the device as a TV with TvProviderStandIn registered, signs in, then runs the worker as a
 * one-time WorkManager request and reads the provider's tables back as ContentValues. Results are
 * compared with the server's home data fetched through the live session. The fromTheStart helper
 * fires an intent at the start activity, opens the main activity it hands on to, and reports each
 * fragment created.
 */
package app.channel

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.media.tv.TvContract
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.catalog.ItemDetailFragment
import app.home.HomeFragment
import app.paging.PagedDataSource
import app.playback.PlaybackFragment
import app.player.PlayerHub
import app.quicksilver.QuicksilverKt
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import app.uri.UriUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.R
import org.daldano.androidtv.integration.LeanbackChannelWorker
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import stubs.StubServers
import stubs.TvProviderStandIn

/**
 * The TV integration from the program's start, against the stand-in media server: the launcher
 * channels that WorkManager publishes into the TV provider and the system search's suggestions.
 */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class TvIntegrationJobsTest {
    companion object {
        private lateinit var servers: StubServers.Running

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // the app reads the server's address once per process: later classes reuse its port
            val port = System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0
            servers = StubServers.start(File("stubs/data"), port)
            // Later classes take their port from this value.
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val resolver get() = app.contentResolver

    /** A TV: it has leanback and the TV provider. */
    @Before
    fun tv() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // Registers TvProviderStandIn under the TV provider's authority, so the worker's inserts
        // and the tests' queries reach the same instance.
        Robolectric.setupContentProvider(TvProviderStandIn::class.java, TvContract.AUTHORITY)
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = TvContract.AUTHORITY
            packageName = "com.android.providers.tv"
            name = TvProviderStandIn::class.java.name
        })
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Same polling as elsewhere but with 50 ms sleeps and a 15 second limit.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun signIn() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.findViewById<EditText>(R.id.email)!!.setText("alice")
            activity.findViewById<EditText>(R.id.password)!!.setText("alice-pass")
            activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
            // The session is set from the login's result, so the wait ends once the sign-in has
            // finished.
            waitFor("the session") { GlobalContext.get().get<SessionManager2>().stateHolder.value != null }
        }
    }

    /** What the periodic work that the start scheduled does on its next run. */
    private fun runChannelWorker(): WorkInfo.State {
        val request = OneTimeWorkRequestBuilder<LeanbackChannelWorker>().build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        var state: WorkInfo.State? = null
        // The state is recorded on each poll, so the final finished state is returned rather than
        // read again.
        waitFor("the channel worker") { work.getWorkInfoById(request.id).get()?.state?.also { state = it }?.isFinished == true }
        return state!!
    }

    /**
     * Queries every column of the table with no selection and copies each row into ContentValues.
     */
    private fun rows(uri: Uri): List<ContentValues> = resolver.query(uri, null, null, null, null)!!.use { c ->
        generateSequence { if (c.moveToNext()) ContentValues().also { android.database.DatabaseUtils.cursorRowToContentValues(c, it) } else null }.toList()
    }

    @Test
    fun theWorkerPublishesTheHomeRowsAsChannelsAndWatchNextWithDeepLinks() {
        // before sign-in there is no session: the worker tries again later
        val early = OneTimeWorkRequestBuilder<LeanbackChannelWorker>().build()
        WorkManager.getInstance(app).enqueue(early)
        waitFor("a retry") {
            // A run count above zero while the work is back in ENQUEUED means the first run asked
            // for a retry.
            WorkManager.getInstance(app).getWorkInfoById(early.id).get()!!.let { it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED }
        }
        // Cancelled so that its retry cannot run in the middle of the test.
        WorkManager.getInstance(app).cancelWorkById(early.id)
        signIn()
        assertEquals(WorkInfo.State.SUCCEEDED, runChannelWorker())

        // The same home data the worker read, fetched through the live session's API.
        val home = runBlocking { (GlobalContext.get().get<SessionManager2>().stateHolder.value as SessionState).api.getHome() }
        val channels = rows(TvContract.Channels.CONTENT_URI)
        // One channel per home row, in this order, each id prefixed with
        // "quicksilver:channel:quicksilver_".
        assertEquals(
            listOf("continue_watching", "next_up", "recent_movies", "recent_shows").map { "quicksilver:channel:quicksilver_$it" },
            channels.map { it.getAsString("internal_provider_id") },
        )
        val programs = rows(TvContract.PreviewPrograms.CONTENT_URI)
        // Every item of the four home rows becomes one preview programme: no duplicates are
        // dropped and none are skipped.
        assertEquals(home.continueWatching.size + home.nextUp.size + home.recentMovies.size + home.recentShows.size, programs.size)
        val watchNext = rows(TvContract.WatchNextPrograms.CONTENT_URI)
        // Watch Next holds only the continue watching and next up items.
        assertEquals(home.continueWatching.size + home.nextUp.size, watchNext.size)
        assertTrue(watchNext.all { it.getAsString("internal_provider_id").startsWith("quicksilver:") })

        // a movie's deep link opens the start activity with the item's extras
        val movie = programs.first { it.getAsString("title") == home.recentMovies.first().title }
        val intent = Intent.parseUri(movie.getAsString("intent_uri"), Intent.URI_INTENT_SCHEME)
        assertEquals(StartupActivity::class.java.name, intent.component!!.className)
        assertEquals("movie", intent.getStringExtra("QuicksilverItemType"))
        assertEquals(home.recentMovies.first().id, intent.getLongExtra("QuicksilverItemId", -1))
        // Launching the start activity with the deep link must complete the whole lifecycle
        // without an exception.
        Robolectric.buildActivity(StartupActivity::class.java, intent).setup().close()
        // its poster is the image provider's signed URI
        val poster = Uri.parse(movie.getAsString("poster_art_uri"))
        assertEquals("dev.quicksilver.androidtv.integration.provider.ImageProvider", poster.authority)
        // Signing the poster's payload again yields the same URI, so the signature depends only on
        // the payload.
        assertEquals(UriUtils.resolve(app, Uri.parse(UriUtils.getPayload(poster))), poster)
    }

    @Test
    fun laterRunsUpdateTheirOwnChannelsAndRowsAndLeaveOthersAlone() {
        signIn()
        assertEquals(WorkInfo.State.SUCCEEDED, runChannelWorker())
        // Channel ids by internal provider id, to compare with the second run.
        val first = rows(TvContract.Channels.CONTENT_URI).associate { it.getAsString("internal_provider_id") to it.getAsLong("_id") }
        val programs = rows(TvContract.PreviewPrograms.CONTENT_URI).size
        // another app's Watch Next row, and a stray copy of a channel under the same name
        resolver.insert(TvContract.WatchNextPrograms.CONTENT_URI, ContentValues().apply {
            put("internal_provider_id", "other:1"); put("title", "Someone else's")
        })
        resolver.insert(TvContract.Channels.CONTENT_URI, ContentValues().apply {
            // Its internal id is "old", which the worker does not use.
            put("display_name", app.getString(R.string.auth_password_next)); put("internal_provider_id", "old")
        })

        assertEquals(WorkInfo.State.SUCCEEDED, runChannelWorker())

        val second = rows(TvContract.Channels.CONTENT_URI).associate { it.getAsString("internal_provider_id") to it.getAsLong("_id") }
        // The maps match, so every channel kept its row id and the inserted "old" row is gone.
        assertEquals(first, second)
        assertEquals(programs, rows(TvContract.PreviewPrograms.CONTENT_URI).size)
        val watchNext = rows(TvContract.WatchNextPrograms.CONTENT_URI).map { it.getAsString("internal_provider_id") }
        assertTrue("other:1" in watchNext)
        // Exactly one Watch Next row is not the app's, so the foreign row survived and the app's
        // rows were not duplicated.
        assertEquals(watchNext.size - 1, watchNext.count { it.startsWith("quicksilver:") })
    }

    /**
     * The query comes either as the last path segment or as the first selection argument; the
     * first column is read from suggest_text_1.
     */
    private fun suggestions(path: String, vararg args: String): List<String> =
        resolver.query(Uri.parse("content://dev.quicksilver.androidtv.content/suggestions/$path"), null, null, arrayOf(*args), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("suggest_text_1")) else null }.toList()
        }

    @Test
    fun searchSuggestionsComeFromTheServerWithTheirLimit() {
        signIn()
        assertEquals(listOf("Copper Sky"), suggestions("search_suggest_query/copper"))
        // Here the query "tide" is passed as a selection argument, with the limit of 5 in the
        // URI's query.
        assertEquals(listOf("Tidewater Station"), suggestions("search_suggest_query?limit=5", "tide"))
        // an empty query lists the library, movies first, up to the limit; a bad limit means 10
        assertEquals(3, suggestions("search_suggest_query?limit=3", "").size)
        // The limit "abc" is not a number, so the default of 10 applies; the stub library has only
        // seven entries, so seven come back.
        assertEquals(7, suggestions("search_suggest_query?limit=abc", "").size)
        assertNotEquals(0, suggestions("search_suggest_query/a").size)
        try {
            suggestions("other")
            // Only reached if the provider accepts the unknown path.
            throw AssertionError("an unknown path is refused")
        } catch (expected: IllegalArgumentException) {
        }
    }

    /**
     * Fires [intent] at the start activity as the host does and opens the main activity that the
     * start hands it to; [onScreen] sees each screen that it creates.
     */
    private fun fromTheStart(intent: Intent, onScreen: (Fragment) -> Unit): ActivityController<MainActivity> {
        // The start activity's only job here is the intent it fires next; it is closed as soon as
        // that intent is taken.
        val started = Robolectric.buildActivity(StartupActivity::class.java, intent).setup().use { shadowOf(it.get()).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, started).create()
        // Registered non-recursively, so only fragments of the activity's own manager are
        // reported, not their child fragments.
        main.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) = onScreen(f)
        }, false)
        // The remaining lifecycle steps run after the callback is in place.
        return main.start().postCreate(null).resume().visible()
    }

    @Test
    fun aProgrammeFromTheLauncherPlaysItsItemFromItsPosition() {
        signIn()
        assertEquals(WorkInfo.State.SUCCEEDED, runChannelWorker())
        val screens = mutableListOf<Fragment>()
        // a channel's app link is a bare launch intent: home alone
        val link = Intent.parseUri(rows(TvContract.Channels.CONTENT_URI).first().getAsString("app_link_intent_uri"), Intent.URI_INTENT_SCHEME)
        fromTheStart(link) { screens += it }.use { waitFor("home") { screens.isNotEmpty() } }
        // Exactly one screen, home.
        assertEquals(listOf(HomeFragment::class), screens.map { it::class })
        // the launcher fires a Watch Next programme's stored intent: the episode in progress plays
        // from where it was left, over home
        screens.clear()
        // An episode's programme, picked by the type extra in its stored intent.
        val programme = rows(TvContract.WatchNextPrograms.CONTENT_URI).first { it.getAsString("intent_uri").contains("S.QuicksilverItemType=episode;") }
        val intent = Intent.parseUri(programme.getAsString("intent_uri"), Intent.URI_INTENT_SCHEME)
        var played: QuicksilverQueueItem? = null
        fromTheStart(intent) { screen ->
            screens += screen
            // Read when the playback screen is created, from the item that the paged data source
            // last loaded.
            if (screen is PlaybackFragment) played = GlobalContext.get().get<PlayerHub>().component<PagedDataSource>().lastLoaded.value?.let { QuicksilverKt.getQuicksilverItem(it) }
        }.use {
            waitFor("the player") { played != null }
            // Home is created first, so playback sits above it in the back stack.
            assertTrue(screens.first() is HomeFragment)
            // The start position from the intent reaches the playback screen's arguments
            // unchanged.
            assertEquals(intent.getLongExtra("QuicksilverPositionMs", -1), screens.last().requireArguments().get("position_ms"))
            // Item 1112 resumes at 600000 ms, that is ten minutes in.
            assertEquals(listOf(1112L, 600_000L, "Platform Two"), listOf(played!!.itemId, played!!.startPositionMs, played!!.title))
        }
    }

    @Test
    fun aChosenSuggestionOpensItsDetailFromTheStart() {
        signIn()
        // the system's search: the start activity's searchable configuration, its suggestions, the chosen one's intent
        val start = ComponentName(app, StartupActivity::class.java)
        val xml = app.packageManager.getActivityInfo(start, PackageManager.GET_META_DATA).loadXmlMetaData(app.packageManager, "android.app.searchable")
        // SearchableInfo's getActivityMetaData is not public, so it is called by reflection to
        // parse the start activity's searchable XML as the system does.
        val searchable = SearchableInfo::class.java.getDeclaredMethod("getActivityMetaData", Context::class.java, XmlPullParser::class.java, ComponentName::class.java)
            .apply { isAccessible = true }.invoke(null, app, xml, start) as SearchableInfo
        // Asks the system search for up to 10 suggestions for "tide" and builds the first one's
        // intent from its action and data columns.
        val chosen = app.getSystemService(SearchManager::class.java)!!.getSuggestions(searchable, "tide", 10)!!.use { c ->
            c.moveToFirst()
            Intent(c.getString(c.getColumnIndexOrThrow("suggest_intent_action"))).setData(Uri.parse(c.getString(c.getColumnIndexOrThrow("suggest_intent_data"))))
        }.setComponent(searchable.searchActivity)
        var detail: Fragment? = null
        // True when the view or any descendant is a TextView whose text is exactly text.
        fun shows(view: View, text: String): Boolean = view is TextView && view.text == text || view is ViewGroup && view.children.any { shows(it, text) }
        fromTheStart(chosen) { if (it is ItemDetailFragment) detail = it }.use {
            // Waits until the detail view is showing the title, not merely until the fragment
            // exists.
            waitFor("the series' detail") { detail?.view?.let { shows(it, "Tidewater Station") } == true }
            // The suggestion's data resolves to series 100.
            assertEquals(listOf("series", 100L), listOf(detail!!.requireArguments().getString("item_type"), detail!!.requireArguments().getLong("item_id")))
        }
    }
}
