package app.iptv

import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.api.ApiService
import app.quicksilver.SessionManager
import app.media.misc.DispatchRunnable
import app.ui.helpers.UiUtils
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.StandInStart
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
import org.robolectric.shadows.ShadowAlertDialog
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
            servers = StandInStart.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
        MediaCodecUtil.clearDecoderInfoCache()
    }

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

    private val news = IptvChannel("501", "Harbor News 24", "1", "harbornews.stub", "")
    private val coast = IptvChannel("502", "Wild Coast", "2", "wildcoast.stub", "")
    private val cinema = IptvChannel("503", "Classic Cinema", "3", "classic.stub", "")

    @Test
    fun aChosenChannelPlaysItsStreamAndChannelsStepUpAndDown() {
        StandInStart.addVideoDecoder()
        val manager = GlobalContext.get().get<TimeShiftManager>()
        val account = IptvAccount(servers.iptvUrl, "tvuser", "tvpass", setOf("ts"))
        val channels = listOf(news, coast, cinema)
        // the screen's video surface: a live stream of unknown length goes on only while a track renders
        manager.player.setVideoSurface(Surface(SurfaceTexture(0)))
        // channel up twice from the first channel, then down again: each plays the provider's stream
        var index = 0
        for (step in listOf(0, 1, 1, -1)) {
            index = (channels.size + index + step) % channels.size
            val channel = channels[index]
            manager.play(account, channel)
            waitFor("${channel.name} to play", advance = true) {
                manager.player.currentMediaItem?.mediaId == channel.id && manager.stateHolder.value.playing
            }
            assertEquals(channel, manager.stateHolder.value.channel)
            assertEquals("/live/tvuser/tvpass/${channel.id}.ts", manager.player.currentMediaItem!!.localConfiguration!!.uri.path)
        }
        // an account that lists HLS but not TS plays the provider's HLS playlist
        manager.play(IptvAccount(servers.iptvUrl, "tvuser", "tvpass", setOf("m3u8")), coast)
        waitFor("the HLS stream to play", advance = true) {
            manager.player.currentMediaItem?.localConfiguration?.uri?.path == "/live/tvuser/tvpass/502.m3u8" && manager.stateHolder.value.playing
        }
        // a refused login is retried three times (1, 2 and 4 s apart), then the code's message stays
        manager.play(IptvAccount(servers.iptvUrl, "tvuser", "wrong", setOf("ts")), news)
        waitFor("the retries to give up", 30, advance = true) { manager.stateHolder.value.error != null }
        assertEquals(3, manager.retryCount)
        // the player sees the provider's refusal as the HTTP status it is
        assertEquals(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, manager.player.playerError?.errorCode)
        assertEquals("This channel could not be played. Retry or choose another channel.", manager.stateHolder.value.error)
        manager.release()
    }

    @Test
    fun timeShiftServesTheLiveHlsFromTheLoopback() {
        StandInStart.addVideoDecoder()
        val manager = GlobalContext.get().get<TimeShiftManager>()
        val player = manager.player
        // the screen's video surface
        player.setVideoSurface(Surface(SurfaceTexture(0)))
        manager.play(IptvAccount(servers.iptvUrl, "tvuser", "tvpass", setOf("m3u8", "ts")), coast)
        // the direct stream ends: with an HLS provider that interruption turns to buffered playback,
        // which stores the live HLS until a minute's reserve stands and then has the player prepare
        // the session's playlist on the loopback server
        waitFor("the loopback presentation", 30, advance = true) { player.currentMediaItem?.mediaId.orEmpty().startsWith("iptv-timeshift-") }
        val state = manager.stateHolder.value
        assertTrue(state.toString(), state.bufferProtection)
        assertTrue(state.timeShift!!.playableReserveMs >= 60_000)
        val presentation = player.currentMediaItem!!.mediaId
        val uri = player.currentMediaItem!!.localConfiguration!!.uri
        assertEquals("127.0.0.1", uri.host)
        val token = uri.pathSegments[0]
        assertEquals("/$token/${presentation.removePrefix("iptv-timeshift-")}/index.m3u8", uri.path)
        val playlist = java.net.URL(uri.toString()).readText()
        assertTrue(playlist, playlist.contains("#EXTINF:2.000,\n/$token/segment/"))

        // the player gets ready on it and the session plays; paused (the overlay's pause), the
        // position holds while the session stores on, so the reserve grows; played again, it goes
        // on from the buffer in the same presentation
        waitFor("buffered playback", 30, advance = true) { manager.stateHolder.value.timeShift?.state == app.timeshift.PlayerState.PLAYING && player.isPlaying && player.currentPosition > 1_000 }
        player.pause()
        // the player's thread takes the pause a moment later, so the paused position is the one that stays
        var paused = -1L
        var steady = 0
        waitFor("the pause", advance = true) { val now = player.currentPosition; steady = if (!player.isPlaying && now == paused) steady + 1 else 0; paused = now; steady >= 2 }
        val reserve = manager.stateHolder.value.timeShift!!.playableReserveMs
        waitFor("the reserve to grow", 30, advance = true) { manager.stateHolder.value.timeShift!!.playableReserveMs >= reserve + 4_000 }
        assertEquals(paused, player.currentPosition)
        player.play()
        waitFor("playback from the buffer", 15, advance = true) { player.currentPosition > paused + 1_000 }
        assertEquals(presentation, player.currentMediaItem!!.mediaId)
        assertNull(manager.stateHolder.value.error)

        // a request without the session's token is refused, and the session goes on
        val badToken = java.net.URL("http://127.0.0.1:${uri.port}/not-the-token/segment/1.ts").openConnection() as java.net.HttpURLConnection
        assertEquals(404, badToken.responseCode)
        assertEquals(presentation, player.currentMediaItem!!.mediaId)

        // the diagnostics panel shows the session's reserve
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        DispatchRunnable(activity, manager.stateHolder.value, 7).invoke()
        val panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Buffer info", panel.title)
        assertTrue(panel.message.toString(), panel.message.contains("Source: HEALTHY") && panel.message.contains(" / 60s"))

        // tuned again, a new session and presentation start from the live playlist
        manager.restartStream()
        waitFor("the new presentation", 30, advance = true) {
            player.currentMediaItem?.mediaId.let { it != null && it != presentation && it.startsWith("iptv-timeshift-") }
        }
        assertTrue(manager.stateHolder.value.timeShift!!.playableReserveMs >= 60_000)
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

        // a top-up cancelled with its list (the guide moved on to other channels; here the provider
        // never answers) holds the channel off for no time: shown again, it is fetched
        cache.db.writableDatabase.delete("programs", "channel=?", arrayOf("503"))
        java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { silent ->
            val job = launch(Dispatchers.IO) { ThrottledFetch(cache, scope, cinema, IptvAccount("http://127.0.0.1:${silent.localPort}", "tvuser", "tvpass")).run() }
            while (synchronized(cache.cache) { "$scope:503" !in cache.cache }) delay(10)
            job.cancelAndJoin()
        }
        ChannelsRefreshJob(cache, scope, channels, state.account!!).run(this)
        assertTrue(cache.runInBackground(scope, channels)["503"]!!.isNotEmpty())
    }
}
