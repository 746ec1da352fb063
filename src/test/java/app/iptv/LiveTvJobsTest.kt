package app.iptv

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.api.ApiService
import app.quicksilver.SessionManager
import app.ui.helpers.UiUtils
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Live TV's data jobs from the program's start (Koin as the app starts it) against the stand-in
 * media server and IPTV provider: the account sync after sign-in, live playback and the guide (the
 * encrypted store: IptvStoreTest).
 */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LiveTvJobsTest {
    companion object {
        private lateinit var servers: StubServers.Running

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(File("stubs/data"), System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0)
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    private val epgCache get() = GlobalContext.get().get<EpgCache>()

    /** Runs the main looper until [check] holds; [advance] moves the device clock on with real time. */
    private fun waitFor(what: String, seconds: Int = 15, advance: Boolean = false, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!check()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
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
        // the Live TV screen's view model: it takes the login state of the one login manager
        GlobalContext.get().get<ChannelViewModel>()
        val session = GlobalContext.get().get<SessionManager>().currentSession.value!!
        return UiUtils.serverUserKey(session.serverId, session.userId)
    }

    @Test
    fun signingInInstallsTheProvidersAccountAndCatalog() {
        val scope = signIn("alice", "alice-pass")
        waitFor("the IPTV account") { epgCache.db.loadScopeState(scope).catalog.channels.size == 4 }
        val state = epgCache.db.loadScopeState(scope)
        assertEquals("tvuser", state.account!!.username)
        assertEquals(listOf("m3u8", "ts"), state.account!!.formats)
        assertEquals(listOf("News", "Nature", "Films"), state.catalog.categories.map { (it as IptvCategory).name })
        assertEquals("Wild Coast", state.catalog.channels.map { it as IptvChannel }.single { it.id == "502" }.name)

        // an expired provider account is refused with the code's message, and the saved one stays
        val service = ApiService(2, epgCache)
        try {
            runBlocking { service.saveAccount(scope, IptvAccount(servers.iptvUrl, "expired", "expired")) }
            fail("an expired account was accepted")
        } catch (e: IptvException) {
            assertEquals("This IPTV account is inactive or expired.", e.message)
        }
        assertEquals("tvuser", epgCache.db.loadScopeState(scope).account!!.username)
    }

    @Test
    fun aUserWithoutLiveTvGetsNoAccount() {
        val scope = signIn("bob", "bob-pass")
        val manager = GlobalContext.get().get<LiveTvLoginManager>()
        waitFor("the login state of bob") { manager.loginStateFlow.value.scope == scope }
        assertFalse(manager.loginStateFlow.value.hasAccount)
        assertNull(epgCache.db.loadScopeState(scope).account)
    }

    @Test
    fun aChannelPlaysFromItsLoopbackReserveAndChannelsChange() {
        val manager = GlobalContext.get().get<TimeShiftManager>()
        val account = IptvAccount(servers.iptvUrl, "tvuser", "tvpass", setOf("m3u8", "ts"))
        val news = IptvChannel("501", "Harbor News 24", "1", "harbornews.stub", "")
        val coast = IptvChannel("502", "Wild Coast", "2", "wildcoast.stub", "")
        val player = manager.player
        for (channel in listOf(news, coast)) {
            manager.play(account, channel)
            assertEquals(channel, manager.stateHolder.value.channel)
            // the provider's live HLS is stored until a minute's reserve stands, then the player
            // is prepared with the session's playlist on the loopback server
            waitFor("the reserve of ${channel.name}", advance = true) {
                player.currentMediaItem?.localConfiguration?.uri?.host == "127.0.0.1"
            }
            val state = manager.stateHolder.value
            assertTrue(state.timeShift!!.playableReserveMs >= 60_000)
            assertTrue(state.status!!, state.status!!.contains("seconds available"))
            assertNull(state.error)
        }
        // an account whose provider gives no HLS gets the code's message
        manager.play(IptvAccount(servers.iptvUrl, "tvuser", "tvpass", setOf("ts")), news)
        waitFor("the HLS message", advance = true) { manager.stateHolder.value.error != null }
        assertEquals("HLS_REQUIRED: This provider does not offer HLS.", manager.stateHolder.value.error)
        manager.release()
    }

    @Test
    fun theGuideImportsXmltvAndTopsUpStaleChannels() = runBlocking {
        val cache = epgCache
        val scope = "server:viewer"
        ApiService(2, cache).saveAccount(scope, IptvAccount(servers.iptvUrl, "tvuser", "tvpass"))
        val state = cache.db.loadScopeState(scope)
        val channels = state.catalog.channels.map { it as IptvChannel }

        assertNull(cache.runInBackground(scope, true))
        val guide = cache.runInBackground(scope, channels)
        // two channels share the news programme guide; every channel has its programmes
        assertEquals(channels.map { it.id }.toSet(), guide.keys)
        assertEquals(guide["501"]!!.map { it.title }, guide["504"]!!.map { it.title })
        assertTrue(guide["503"]!!.any { it.title == "Feature Presentation" || it.title == "Shorts Hour" })

        // a channel without saved programmes is fetched again, once per five minutes
        cache.db.writableDatabase.delete("programs", "channel=?", arrayOf("502"))
        ChannelsRefreshJob(cache, scope, channels, state.account!!).run(this)
        assertTrue(cache.runInBackground(scope, channels)["502"]!!.isNotEmpty())
        assertTrue(cache.db.getRevision(scope, "epg-channel:502") > 0)
        assertEquals(setOf("$scope:502"), cache.cache.keys)
        cache.db.writableDatabase.delete("programs", "channel=?", arrayOf("502"))
        ChannelsRefreshJob(cache, scope, channels, state.account!!).run(this)
        assertTrue(cache.runInBackground(scope, channels)["502"].isNullOrEmpty())
    }
}
