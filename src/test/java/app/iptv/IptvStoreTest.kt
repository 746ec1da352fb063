package app.iptv

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.api.ApiService
import app.dispatch.ActionHandler
import app.home.FavoriteItemsLoader
import app.quicksilver.SessionManager
import app.ui.helpers.UiUtils
import kotlinx.coroutines.runBlocking
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.StandInStart
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The encrypted Live TV store (CacheDatabase) from the program's start against the stand-in
 * servers: favourites, recents and the home row of favourite channels over the installed catalog;
 * then its rules: the wipe of a scope when its account changes, sealed rows, the favourite index.
 */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class IptvStoreTest {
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

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    private val epgCache get() = GlobalContext.get().get<EpgCache>()

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000L
        while (!check()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Signs in as [user] on the sign-in screen and opens the main activity; returns the scope key. */
    private fun signIn(user: String, password: String): String {
        var started: Intent? = null
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.findViewById<EditText>(R.id.email)!!.setText(user)
            activity.findViewById<EditText>(R.id.password)!!.setText(password)
            activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
            waitFor("sign-in") { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        }
        Robolectric.buildActivity(MainActivity::class.java, started).setup()
        GlobalContext.get().get<ChannelViewModel>()
        val session = GlobalContext.get().get<SessionManager>().currentSession.value!!
        return UiUtils.serverUserKey(session.serverId, session.userId)
    }

    private fun channels(count: Int) = (1..count).map { IptvChannel("c$it", "Channel $it", "1", "", "") }

    private fun install(db: CacheDatabase, scope: String, username: String, channels: List<IptvChannel>) =
        db.runInTransaction(ActionHandler(db, scope, IptvAccount(servers.iptvUrl, username, "tvpass"), IptvCatalog(listOf(IptvCategory("1", "All")), channels), 6))

    private fun reopened() = CacheDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun favouritesAndRecentsOfTheSignedInUserFeedTheHomeRow() {
        val scope = signIn("alice", "alice-pass")
        val cache = epgCache
        waitFor("alice's IPTV catalog") { cache.db.loadScopeState(scope).catalog.channels.size == 4 }
        runBlocking {
            ChannelRemover(cache, scope, "504").run()
            ChannelRemover(cache, scope, "502").run()
            RecentChannelsSaver(cache, scope, "503").save()
        }
        val home = FavoriteItemsLoader(cache)
        // the home row numbers each favourite by its place in the provider's catalog
        assertEquals(listOf(2 to "502", 4 to "504"), runBlocking { home.fetchPrograms(scope) }.map { it.number to it.channel.id })
        assertEquals(listOf("503"), cache.db.loadScopeState(scope).recent)
        runBlocking { ChannelRemover(cache, scope, "504").run() }
        assertEquals(listOf("502"), runBlocking { home.fetchPrograms(scope) }.map { it.channel.id })

        // after a restart the store reads the same rows back through its favourite index
        val db = reopened()
        assertEquals(listOf(2 to "502"), db.getChannels(scope).map { (it as IptvFavoriteChannel).let { f -> f.number to f.channel.id } })
        assertTrue(db.getRevision(scope, "favorite-index") > 0)
        assertEquals(listOf("503"), db.loadScopeState(scope).recent)

        // a provider address that carries the login is refused before any request
        try {
            runBlocking { ApiService(2, cache).saveAccount(scope, IptvAccount("http://tvuser:tvpass@127.0.0.1:1", "tvuser", "tvpass")) }
            fail("an address with credentials was accepted")
        } catch (e: IptvException) {
            assertEquals("Enter the server address only, with username and password in their own fields.", e.message)
        }
        assertEquals(listOf("502"), db.getChannels(scope).map { (it as IptvFavoriteChannel).channel.id })
    }

    @Test
    fun liveTvTurnedOffOnTheServerRemovesTheStoredAccount() {
        val scope = signIn("bob", "bob-pass")
        val manager = GlobalContext.get().get<LiveTvLoginManager>()
        waitFor("bob's login state") { manager.loginStateFlow.value.scope == scope }
        // an account saved earlier for bob, whose Live TV the server now has off
        install(epgCache.db, scope, "tvuser", channels(2))
        install(epgCache.db, "other-user", "tvuser", channels(2))
        runBlocking { manager.syncLogin(true) }
        assertNull(epgCache.db.loadScopeState(scope).account)
        assertTrue(epgCache.db.loadScopeState(scope).catalog.channels.isEmpty())
        assertFalse(manager.loginStateFlow.value.hasAccount)
        assertEquals("tvuser", epgCache.db.loadScopeState("other-user").account!!.username)
    }

    @Test
    fun anotherAccountWipesItsScopeOnlyAndEveryRowIsSealed() {
        val db = epgCache.db
        val now = System.currentTimeMillis()
        install(db, "s1", "tvuser", channels(3))
        install(db, "s2", "tvuser", channels(3))
        db.updateScopeChannels("s1", setOf("c1"))
        db.savePrograms("s1", listOf(IptvProgram("c1", now, now + 60_000, "News", "")))

        // the same account again keeps the scope's favourites and guide
        install(db, "s1", "tvuser", channels(3))
        assertEquals(setOf("c1"), db.loadScopeState("s1").favorites)
        assertEquals(1, runBlocking { epgCache.loadPrograms("s1", channels(3)) }["c1"]!!.size)

        // another account wipes that scope only
        install(db, "s1", "other", channels(2))
        assertEquals("other", db.loadScopeState("s1").account!!.username)
        assertTrue(db.loadScopeState("s1").favorites.isEmpty())
        assertTrue(runBlocking { epgCache.loadPrograms("s1", channels(3)) }.isEmpty())
        assertEquals(2, reopened().loadScopeState("s1").catalog.channels.size)
        assertEquals("tvuser", db.loadScopeState("s2").account!!.username)
        assertEquals(3, reopened().loadScopeState("s2").catalog.channels.size)

        // no row holds its text in the clear, and a changed byte makes the row unreadable
        db.readableDatabase.rawQuery("SELECT payload FROM objects", null).use {
            while (it.moveToNext()) {
                val payload = it.getBlob(0)
                assertArrayEquals(IptvFileHeader.MAGIC, payload.copyOf(IptvFileHeader.MAGIC.size))
                assertFalse(String(payload, Charsets.ISO_8859_1).let { text -> "tvpass" in text || "Channel" in text })
            }
        }
        val sealed = db.readableDatabase.rawQuery("SELECT payload FROM objects WHERE scope='s2' AND name='account'", null).use { it.moveToFirst(); it.getBlob(0) }
        sealed[sealed.size - 1] = (sealed[sealed.size - 1] + 1).toByte()
        db.writableDatabase.execSQL("UPDATE objects SET payload=? WHERE scope='s2' AND name='account'", arrayOf<Any>(sealed))
        try {
            db.readObject("s2", "account")
            fail("a changed row was read")
        } catch (e: javax.crypto.AEADBadTagException) {
        }
    }

    @Test
    fun theFavouriteIndexNumbersAcrossChunksAndFollowsItsSetAndCatalog() {
        // 1,100 channels make eleven chunk rows, which must come back in catalog order
        val catalog = channels(1100)
        install(epgCache.db, "s", "tvuser", catalog)
        val db = reopened()
        assertEquals(catalog, db.loadScopeState("s").catalog.channels)

        val store = reopened()
        store.updateScopeChannels("s", setOf("c1050", "c150"))
        assertEquals(listOf(150, 1050), store.getChannels("s").map { (it as IptvFavoriteChannel).number })
        val indexed = store.getRevision("s", "favorite-index")
        assertTrue(indexed > 0)
        // another favourite set rebuilds the index
        store.updateScopeChannels("s", setOf("c7"))
        assertEquals(listOf(7), store.getChannels("s").map { (it as IptvFavoriteChannel).number })
        // a new catalog renumbers the favourites
        Thread.sleep(2)
        install(epgCache.db, "s", "tvuser", catalog.reversed())
        assertEquals(listOf(1094), reopened().getChannels("s").map { (it as IptvFavoriteChannel).number })
        assertNull(reopened().getChannels("none").firstOrNull())
    }
}
