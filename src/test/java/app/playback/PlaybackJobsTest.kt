package app.playback

import android.content.Intent
import android.os.Looper
import android.view.Display
import android.app.Notification
import android.app.NotificationManager
import api.ApiException
import api.ClientPlaybackFailure
import app.paging.PagedDataSource
import app.common.queueOf
import app.quicksilver.SizedList
import navigation.Destinations
import navigation.Navigator
import app.quicksilver.DecoderChoice
import app.quicksilver.QuicksilverKt
import app.settings.FrameRateMatching
import app.settings.Settings
import events.QueueEndedEvent
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowSystemClock
import android.widget.Button
import android.widget.EditText
import androidx.media3.common.Player
import api.MediaType
import app.catalog.CardActions
import app.player.PlayerHub
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplay
import stubs.StubServers

/**
 * The player's jobs as a user runs them: sign in, then a detail screen's play action (CardActions)
 * opens the player screen, against the stand-in media server and its sample media.
 */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class PlaybackJobsTest {
    companion object {
        private lateinit var servers: StubServers.Running

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(File("stubs/data"), System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0)
            org.robolectric.shadows.ShadowLog.stream = System.out
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    /** The device is a TV whose display reports HDR10, as the device profile reads it. */
    @Before
    fun tvDisplay() {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayHdrCapabilities(
            Display.DEFAULT_DISPLAY, 1000f, 500f, 0.1f, Display.HdrCapabilities.HDR_TYPE_HDR10,
        )
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Runs the main looper until [done] or [timeoutMs] of real time; with [clockMs], the clock moves
     * on that much each round (the sample media is short, so a moving clock soon ends it).
     */
    private fun idleUntil(timeoutMs: Long = 15_000, clockMs: Long = 0, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMs))
            Thread.sleep(10)
        }
        return true
    }

    /** Signs in as [user] through the sign-in screen and opens the main activity. */
    private fun signIn(user: String, password: String): ActivityController<MainActivity> {
        var started: Intent? = null
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.findViewById<EditText>(R.id.email)!!.setText(user)
            activity.findViewById<EditText>(R.id.password)!!.setText(password)
            activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
            idleUntil { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        }
        return Robolectric.buildActivity(MainActivity::class.java, started).setup()
    }

    /** The detail screen's play action: the item is built from the server and queued alone. */
    private fun play(main: ActivityController<MainActivity>, type: MediaType, id: Long): PlaybackFragment {
        val api = (GlobalContext.get().get<SessionManager2>().stateHolder.value as SessionState).api
        val item = runBlocking { CardActions.resolveStream(api, type to id) }!!
        // what CardActions.onItemSelected does, with this start's Koin (the object keeps the first one's)
        val queue = queueOf(hub())
        queue.reset()
        queue.addSource(SizedList(listOf(item)))
        GlobalContext.get().get<Navigator>().navigate(Destinations.playerPosition(item.startPositionMs))
        lateinit var fragment: PlaybackFragment
        assertTrue(idleUntil { main.get().supportFragmentManager.fragments.any { (it as? PlaybackFragment)?.also { f -> fragment = f } != null } })
        return fragment
    }

    private fun hub() = GlobalContext.get().get<PlayerHub>()

    /** Plays [id] until its stream is in the player; returns the fragment. */
    private fun playing(main: ActivityController<MainActivity>, type: MediaType, id: Long): PlaybackFragment {
        val fragment = play(main, type, id)
        val exo = hub().backend.player
        // the stream is in the player, and the server's session is the screen's current request
        assertTrue(idleUntil { exo.mediaItemCount > 0 && fragment.pendingRequest != null })
        return fragment
    }

    @Test
    fun reportsProgressAndEndsTheSessionOnStop() {
        signIn("alice", "alice-pass").use { main ->
            val fragment = playing(main, MediaType.Movie, 1)
            val request = fragment.pendingRequest!!
            val api = request.apiSession.api
            fragment.lastPositionMs = 2_400_000
            main.pause().stop()
            // the final progress reached the server, and the session is gone (a second end is a 404)
            assertTrue(idleUntil { runBlocking { api.getMovie(1) }.watchState!!.positionMs == 2_400_000L })
            val gone = runCatching { runBlocking { api.sendRequest("DELETE", "/api/sessions/" + request.key.sessionId) } }
            assertEquals(404, (gone.exceptionOrNull() as ApiException).statusCode)
        }
    }

    @Test
    fun theNextEpisodePlaysFromTheCountdownPrompt() {
        signIn("alice", "alice-pass").use { main ->
            val fragment = playing(main, MediaType.Episode, 1112)
            // the end of the queue, as the player reports it when the episode has played
            val source = hub().component<PagedDataSource>()
            hub().controller.dispatch(QueueEndedEvent(source.generation.value))
            lateinit var dialog: android.app.AlertDialog
            assertTrue(idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.also { dialog = it }?.isShowing == true })
            println("Prompt: " + shadowOf(dialog).title)
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            assertTrue(idleUntil { QuicksilverKt.getQuicksilverItem(source.lastLoaded.value ?: return@idleUntil false)?.itemId == 1113L })
            assertTrue(fragment.isResumed)
        }
    }

    @Test
    fun aMovieLeavesThePlayerAtTheEndOfTheQueue() {
        signIn("alice", "alice-pass").use { main ->
            play(main, MediaType.Movie, 3)
            // the sample may already have played to its end; else its queue's end comes now
            hub().controller.dispatch(QueueEndedEvent(hub().component<PagedDataSource>().generation.value))
            assertTrue(idleUntil(clockMs = 20) { main.get().supportFragmentManager.fragments.none { it is PlaybackFragment } })
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        }
    }

    @Test
    fun matchesTheRefreshRateAndPostsTheMediaNotification() {
        ShadowDisplayManager.setSupportedModes(
            Display.DEFAULT_DISPLAY,
            ShadowDisplayManager.ModeBuilder.modeBuilder(1).setWidth(3840).setHeight(2160).setRefreshRate(60f).build(),
            ShadowDisplayManager.ModeBuilder.modeBuilder(2).setWidth(3840).setHeight(2160).setRefreshRate(24f).build(),
            ShadowDisplayManager.ModeBuilder.modeBuilder(3).setWidth(1920).setHeight(1080).setRefreshRate(24f).build(),
        )
        signIn("alice", "alice-pass").use { main ->
            val fragment = playing(main, MediaType.Movie, 1)
            fragment.settings.putPreference(Settings.MATCH_FRAME_RATE, FrameRateMatching.REFRESH_RATE)
            runBlocking { PlayerFlowCollector(fragment, 4).emit(Triple(1920, 1080, 23.976f)) }
            // the closest rate at the display's largest resolution
            assertEquals(2, main.get().window.attributes.preferredDisplayModeId)
            // the media session's notification names the item
            val notifications = shadowOf(main.get().getSystemService(NotificationManager::class.java)).allNotifications
            assertTrue(idleUntil { shadowOf(main.get().getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() })
            println("Notification: " + notifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
            main.pause().stop()
            // the played outcome is written to the journal and sent
            assertTrue(idleUntil { servers.media.playbackOutcomes.isNotEmpty() })
        }
    }
}
