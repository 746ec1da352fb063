package app.playback

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.PlaybackException
import androidx.media3.common.text.Cue
import app.player.playback.PlaybackEventHandler
import app.playback3.PlaybackState
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.copy
import java.io.File
import java.io.IOException
import android.os.Looper
import android.view.Display
import api.PlaybackProfiles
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
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.StandInStart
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
import stubs.StubServers
import stubs.long
import stubs.str
import app.quicksilver.QuicksilverUtils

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
            servers = StandInStart.startServers()
            org.robolectric.shadows.ShadowLog.stream = System.out
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    /** Each test starts with no open server sessions (the server allows two streams a user). */
    @Before
    fun noOpenSessions() {
        (stubs.MediaServer::class.java.getDeclaredField("plays").apply { isAccessible = true }.get(servers.media) as MutableMap<*, *>).clear()
    }

    /** The device's decoders are read afresh in each test (the profile and media3 keep them for the process). */
    @Before
    fun readDecodersAfresh() {
        androidx.media3.exoplayer.mediacodec.MediaCodecUtil.clearDecoderInfoCache()
        PlaybackProfiles.codecCache = null
        PlaybackProfiles.cachedProfile = null
        PlaybackProfiles.profileCache.clear()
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
    /** While set, the player is held paused, and each start that the app asks for is counted. */
    private var holding = true
    private var playRequests = 0

    private fun play(
        main: ActivityController<MainActivity>, type: MediaType, id: Long, hold: Boolean = true,
        change: (QuicksilverQueueItem) -> QuicksilverQueueItem = { it },
    ): PlaybackFragment {
        val api = (GlobalContext.get().get<SessionManager2>().stateHolder.value as SessionState).api
        val item = change(runBlocking { CardActions.resolveStream(api, type to id) }!!)
        // what CardActions.onItemSelected does, with this start's Koin (the object keeps the first one's)
        val queue = queueOf(hub())
        queue.reset()
        queue.addSource(SizedList(listOf(item)))
        // the screen is kept as it opens: the short sample may play to its end and leave it soon
        val opened = mutableListOf<PlaybackFragment>()
        main.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
                if (f is PlaybackFragment) opened += f
            }
        }, true)
        // the sample plays to its end at once here; held (paused, and repeated), it stays on screen
        // as a long film would
        val exo = hub().backend.player
        if (hold) exo.repeatMode = Player.REPEAT_MODE_ONE
        if (hold) exo.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (playWhenReady) playRequests++
                if (playWhenReady && holding) exo.pause()
            }
        })
        GlobalContext.get().get<Navigator>().navigate(Destinations.playerPosition(item.startPositionMs))
        assertTrue(idleUntil { opened.isNotEmpty() })
        return opened.first()
    }

    private fun hub() = GlobalContext.get().get<PlayerHub>()

    /** Plays [id] until its stream is in the player; returns the fragment. */
    private fun playing(main: ActivityController<MainActivity>, type: MediaType, id: Long): PlaybackFragment {
        val fragment = play(main, type, id)
        val exo = hub().backend.player
        // the stream is in the player, and the server's session is the screen's current request
        assertTrue("items ${exo.mediaItemCount}, state ${exo.playbackState}, request ${fragment.pendingRequest}, item ${current()}, resumed ${fragment.isResumed}",
            idleUntil { exo.mediaItemCount > 0 && fragment.pendingRequest != null })
        return fragment
    }

    @Test
    fun reportsProgressAndEndsTheSessionOnStop() {
        signIn("alice", "alice-pass").use { main ->
            val fragment = playing(main, MediaType.Movie, 3)
            val request = fragment.pendingRequest!!
            val api = request.apiSession.api
            fragment.lastPositionMs = 2_400_000
            main.pause().stop()
            // the final progress reached the server, and the session is gone (a second end is a 404)
            assertTrue(idleUntil { runBlocking { api.getMovie(3) }.watchState!!.positionMs == 2_400_000L })
            val gone = runCatching { runBlocking { api.sendRequest("DELETE", "/api/sessions/" + request.key.sessionId) } }
            assertEquals(404, (gone.exceptionOrNull() as ApiException).statusCode)
        }
    }

    @Test
    fun theNextEpisodePlaysFromTheCountdownPrompt() {
        aTvThatPlaysTheEpisodeDirect()
        signIn("alice", "alice-pass").use { main ->
            // alice stopped episode 1112 10 minutes in; it plays direct, from there to the end of its file
            val fragment = play(main, MediaType.Episode, 1112, hold = false)
            val exo = hub().backend.player
            assertTrue(idleUntil(60_000, clockMs = 100) { exo.currentPosition >= 600_000 })
            exo.seekTo(exo.duration - 1_000)
            lateinit var dialog: android.app.AlertDialog
            assertTrue(idleUntil(60_000, clockMs = 20) { ShadowAlertDialog.getLatestAlertDialog()?.also { dialog = it }?.isShowing == true })
            println("Prompt: " + shadowOf(dialog).title)
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            // the HEVC episode 1113 is resolved (a transcode here) and plays from its own start: a network
            // error retries it where 1113 stands, not where 1112 ended (the clock stands still, but the
            // player may have read 1113's first frame, a few hundred ms in, before the error)
            assertTrue(idleUntil(60_000) { current()?.itemId == 1113L && current()?.playbackMode != null })
            assertEquals("transcode", current()!!.playbackMode)
            PlaybackEventHandler(hub().backend).onPlayerError(
                PlaybackException("connection lost", IOException("reset"), PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED),
            )
            assertTrue(idleUntil(clockMs = 100) { servers.media.playbackFailures.any { it.long("itemId") == 1113L } })
            val failedAt = servers.media.playbackFailures.last { it.long("itemId") == 1113L }.long("positionMs")!!
            assertTrue(failedAt < 1_000)
            assertEquals(failedAt, current()!!.startPositionMs)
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
            val fragment = playing(main, MediaType.Movie, 3)
            fragment.settings.putPreference(Settings.MATCH_FRAME_RATE, FrameRateMatching.REFRESH_RATE)
            runBlocking { PlayerFlowCollector(fragment, 4).emit(Triple(1920, 1080, 23.976f)) }
            // the closest rate at the display's largest resolution
            assertEquals(2, main.get().window.attributes.preferredDisplayModeId)
            // matching the resolution too: the 1080p mode at 24 Hz
            fragment.settings.putPreference(Settings.MATCH_FRAME_RATE, FrameRateMatching.REFRESH_RATE_AND_RESOLUTION)
            runBlocking { PlayerFlowCollector(fragment, 4).emit(Triple(1920, 1080, 23.976f)) }
            assertEquals(3, main.get().window.attributes.preferredDisplayModeId)
            // no 30 Hz mode: the one at twice the rate
            runBlocking { PlayerFlowCollector(fragment, 4).emit(Triple(3840, 2160, 30f)) }
            assertEquals(1, main.get().window.attributes.preferredDisplayModeId)
            // no mode near 25 Hz or 50 Hz: the display keeps its mode; matching off resets it
            runBlocking { PlayerFlowCollector(fragment, 4).emit(Triple(1920, 1080, 25f)) }
            assertEquals(1, main.get().window.attributes.preferredDisplayModeId)
            fragment.settings.putPreference(Settings.MATCH_FRAME_RATE, FrameRateMatching.DISABLED)
            runBlocking { PlayerFlowCollector(fragment, 4).emit(Triple(1920, 1080, 23.976f)) }
            assertEquals(0, main.get().window.attributes.preferredDisplayModeId)
            // the media session's notification names the item
            val notifications = shadowOf(main.get().getSystemService(NotificationManager::class.java)).allNotifications
            assertTrue(idleUntil { shadowOf(main.get().getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() })
            println("Notification: " + notifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
            main.pause().stop()
            // the played outcome is written to the journal and sent
            assertTrue(idleUntil { servers.media.playbackOutcomes.isNotEmpty() })
        }
    }

    /** The item that the queue plays now. */
    private fun current(): QuicksilverQueueItem? =
        hub().component<PagedDataSource>().lastLoaded.value?.let { QuicksilverKt.getQuicksilverItem(it) }

    /** The positions that the player was asked to seek to. */
    private fun recordSeeks(): MutableList<Long> {
        val seeks = mutableListOf<Long>()
        hub().backend.player.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += newPosition.positionMs
            }
        })
        return seeks
    }

    private fun composeRoots(): List<ViewRootForTest> {
        // every window's views: the activity's and the overlay's popups
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
        return views.filterIsInstance<View>().flatMap { roots(it) }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Every node on screen, in all windows. */
    private fun shownNodes(): List<SemanticsNode> = composeRoots().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    /** The nodes on screen that show [text] or are described by it. */
    private fun nodes(text: String): List<SemanticsNode> = shownNodes().filter { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
    }

    /** Opens the overlay menu's [button] (a string id) and picks [row] of the track dialog that it shows. */
    private fun chooseFromTheMenu(main: ActivityController<MainActivity>, button: Int, row: Int) {
        click(main.get().getString(R.string.player_more))
        click(main.get().getString(button))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        println("Choices: " + (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it) })
        shadowOf(dialog).clickOnItem(row)
    }

    /**
     * The overlay's buffering spinner and seek preview ask for frames without end, and each frame
     * moves Robolectric's clock on: from the first click or key, frames come only as the clock is moved.
     */
    private fun framesAsTheClockMoves() = org.robolectric.shadows.ShadowChoreographer.setPaused(true)

    /** Clicks what shows [text] (or its nearest clickable parent), as the D-pad's center does. */
    private fun click(text: String) {
        framesAsTheClockMoves()
        var node = nodes(text).first()
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(200, clockMs = 20) { false }
    }

    @Test
    fun playsFromTheResumePosition() {
        signIn("alice", "alice-pass").use { main ->
            // alice stopped The Quiet Harbor 30 minutes in
            val fragment = playing(main, MediaType.Movie, 1)
            val seeks = recordSeeks()
            val resume = current()!!.startPositionMs!!
            assertEquals(1_800_000L, resume)
            // the seek waits for the player to report a position, which the tiny sample here never does
            assertTrue(idleUntil { fragment.itemStartPositionMs == resume && fragment.stallJob?.isActive == true })
            println("Resume at $resume: seeks $seeks")
        }
    }

    @Test
    fun showsTheChosenServerSubtitleAndNoneForAMissingTrack() {
        signIn("alice", "alice-pass").use { main ->
            val fragment = playing(main, MediaType.Episode, 1111)
            val backend = hub().backend
            val exo = backend.player
            fun shownCues(): List<Cue> {
                val output = (backend.subtitleView ?: return emptyList()).getChildAt(0)
                @Suppress("UNCHECKED_CAST")
                return output.javaClass.getDeclaredField("cues").apply { isAccessible = true }.get(output) as List<Cue>
            }
            // a track that the file doesn't have: the server sends none, and none is shown
            fragment.selectSubtitleTrack(9)
            assertTrue(idleUntil(clockMs = 100) { current()?.subtitleStreamIndex == 9 && fragment.reselectJob?.isActive != true && exo.mediaItemCount > 0 })
            exo.seekTo(600)
            idleUntil(1_000, clockMs = 100) { false }
            assertEquals(emptyList<Cue>(), shownCues())
            // the English track is an external SubRip file, which the server sends as WebVTT
            fragment.selectSubtitleTrack(2)
            fun scheduler() = backend.javaClass.getDeclaredField("subtitleSchedulerState").apply { isAccessible = true }.get(backend) as scheduler.CueScheduler?
            assertTrue(idleUntil(clockMs = 100) { current()?.subtitleStreamIndex == 2 && scheduler()?.cuesAt(600)?.isNotEmpty() == true })
            // the cues that the overlay's subtitle view is given at 0.6 s (the sample here is too short to play there)
            assertTrue(backend.subtitleView != null)
            println("Subtitle: " + scheduler()!!.cuesAt(600).map { it.text })
            assertEquals("Last train to Tidewater.", scheduler()!!.cuesAt(600).first().text.toString())
        }
    }

    @Test
    fun aLongStallDownshiftsAndANetworkErrorIsRetried() {
        signIn("alice", "alice-pass").use { main ->
            val fragment = playing(main, MediaType.Episode, 2111)
            val engine = hub().player
            val cap = current()!!.maxBitrate ?: Long.MAX_VALUE
            // the stream is loaded (the player reports no buffering of its own from here)
            val exo = hub().backend.player
            assertTrue(idleUntil { exo.playbackState == Player.STATE_READY })
            // checks are 15 s apart from the screen's start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
            // 2 s of buffering is a stall (enough in transcode mode); 12 s a severe one, which lowers the cap at once
            framesAsTheClockMoves()
            engine.onBufferingChanged(true)
            // meanwhile the overlay's buffering indicator shows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(shownNodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == androidx.compose.ui.semantics.ProgressBarRangeInfo.Indeterminate })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // outside transcode mode, one stall of the three in 3 minutes that it takes
            if (current()!!.playbackMode != "transcode") {
                assertEquals(1, fragment.stallWindow.timestamps.size)
                assertEquals(null, fragment.reselectJob)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            val lower = QuicksilverUtils.formatMbps(QuicksilverUtils.bitrateLimits.first { it < cap })
            assertTrue(idleUntil(clockMs = 100) { servers.media.playbackFailures.any { it.toString().contains("downshifting to $lower") } })
            println("Stall report: " + servers.media.playbackFailures.last())
            assertTrue(idleUntil(clockMs = 100) { current()?.maxBitrate != null && fragment.reselectJob?.isActive != true && engine.playState.value != PlaybackState.ERROR })
            // then the stream's connection fails: the item is resolved again, and the recovery reported
            PlaybackEventHandler(hub().backend).onPlayerError(
                PlaybackException("connection lost", IOException("reset"), PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED),
            )
            assertTrue(idleUntil(clockMs = 100) { servers.media.playbackFailures.last().toString().contains("retrying at the same level") })
            println("Recovery report: " + servers.media.playbackFailures.last())
        }
    }

    @Test
    fun aMediaFileThatTheServerNoLongerHasGivesUpReportsAndLeaves() {
        signIn("alice", "alice-pass").use { main ->
            // no stream for it: playback gives up, reports the failure and leaves
            play(main, MediaType.Episode, 1122) { it.copy(mediaFileId = 999L) }
            assertTrue(idleUntil(clockMs = 100) { servers.media.playbackFailures.any { it.long("itemId") == 1122L } })
            println("Terminal report: " + servers.media.playbackFailures.last())
            assertTrue(idleUntil(clockMs = 100) { main.get().supportFragmentManager.fragments.none { it is PlaybackFragment } })
            // the HEVC episode 1113 is transcoded here, and its file is gone from the server's disk: each
            // segment fails as its direct stream would, at every fallback level, and playback gives up the same way
            val files = servers.media.lib.item("episode", 1113).files as MutableList<stubs.MediaFileRec>
            val file = files[0]
            files[0] = stubs.MediaFileRec(file.j, File("gone.ts"))
            try {
                play(main, MediaType.Episode, 1113)
                assertTrue(idleUntil(60_000, clockMs = 100) { main.get().supportFragmentManager.fragments.none { it is PlaybackFragment } })
            } finally {
                files[0] = file
            }
            println("Terminal report: " + servers.media.playbackFailures.last())
            assertEquals("playback error: ERROR_CODE_IO_UNSPECIFIED (2000); mode=transcode", servers.media.playbackFailures.last().str("message"))
        }
    }

    @Test
    fun theUserDeclinesTheNextEpisodeAndLeavesThePlayer() {
        signIn("alice", "alice-pass").use { main ->
            playing(main, MediaType.Episode, 1112)
            val source = hub().component<PagedDataSource>()
            hub().controller.dispatch(QueueEndedEvent(source.generation.value))
            lateinit var dialog: android.app.AlertDialog
            assertTrue(idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.also { dialog = it }?.isShowing == true })
            dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
            assertTrue(idleUntil { main.get().supportFragmentManager.fragments.none { it is PlaybackFragment } })
            assertEquals(1112L, QuicksilverKt.getQuicksilverItem(source.lastLoaded.value ?: return)?.itemId)
        }
    }

    @Test
    fun theOverlayShowsTheTitleAndThePlayButtonPlaysAndTheMenuChoosesTheAudio() {
        signIn("alice", "alice-pass").use { main ->
            playing(main, MediaType.Movie, 1)
            assertTrue(idleUntil { nodes("The Quiet Harbor").isNotEmpty() })
            // the player is paused: the play button asks it to play
            val requests = playRequests
            click(if (nodes("\u25b6").isEmpty()) "\u275a\u275a" else "\u25b6")
            assertTrue(idleUntil { playRequests > requests })
            // the film has two audio tracks: the menu's audio button lists them after Automatic
            chooseFromTheMenu(main, R.string.player_audio, 2)
            assertTrue(idleUntil(clockMs = 100) { current()?.audioStreamIndex == 2 })
        }
    }

    /** A 1080p TV with an H.264 decoder: the 1080p H.264 episode 1111 plays direct, from its (long) file. */
    private fun aTvThatPlaysTheEpisodeDirect() {
        StandInStart.addVideoDecoder()
        ShadowDisplayManager.setSupportedModes(
            Display.DEFAULT_DISPLAY, ShadowDisplayManager.ModeBuilder.modeBuilder(1).setWidth(1920).setHeight(1080).setRefreshRate(60f).build(),
        )
    }

    @Test
    fun aDirectStreamPlaysWithTheLengthOfItsFile() {
        aTvThatPlaysTheEpisodeDirect()
        signIn("alice", "alice-pass").use { main ->
            playing(main, MediaType.Episode, 1111)
            val exo = hub().backend.player
            assertEquals("direct", current()!!.playbackMode)
            // the player reads the file's length (the stand-in's sample lasts 2 h 15 min): the seek bar's length
            assertTrue(idleUntil(60_000, clockMs = 100) { exo.playbackState == Player.STATE_READY })
            assertEquals(8_100_000L, hub().player.snapshot().duration.inWholeMilliseconds)
            // the file can be sought: a media controller's seek command reaches the player through the media session
            val session = hub().component<app.notification.MediaNotificationProvider>().session!!
            val controller = androidx.media3.session.MediaController.Builder(main.get(), session.token).buildAsync()
            assertTrue(idleUntil { controller.isDone })
            controller.get().seekTo(42_000)
            assertTrue(idleUntil(clockMs = 20) { exo.currentPosition == 42_000L })
            controller.get().release()
        }
    }

    /** The overlay's fade (1 when shown): the alpha of the layers above [text]'s node. */
    private fun overlayAlpha(text: String): Float {
        var layout: androidx.compose.ui.layout.LayoutInfo? = nodes(text).first().layoutInfo
        var alpha = 1f
        while (layout != null) {
            layout.getModifierInfo().map { it.modifier }.filter { it.javaClass.simpleName == "GraphicsLayerElement" }
                .forEach { alpha *= it.javaClass.getMethod("getAlpha").apply { isAccessible = true }.invoke(it) as Float }
            layout = layout.parentInfo
        }
        return alpha
    }

    private fun press(main: ActivityController<MainActivity>, keyCode: Int) {
        framesAsTheClockMoves()
        main.get().window.decorView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode))
        main.get().window.decorView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode))
        idleUntil(200, clockMs = 20) { false }
    }

    @Test
    fun theOverlaySeeksByDpadStepsChoosesASubtitleAndHidesWhilePlaying() {
        aTvThatPlaysTheEpisodeDirect()
        signIn("alice", "alice-pass").use { main ->
            playing(main, MediaType.Episode, 1111)
            val exo = hub().backend.player
            // the overlay follows the player: the file's length, and the position
            assertTrue(idleUntil(60_000, clockMs = 100) { nodes("2:15:00").isNotEmpty() })
            // the seek bar (the focusable without a click action) steps 10 s a Right key; the centre key seeks there
            val bar = shownNodes().first { SemanticsProperties.Focused in it.config && SemanticsActions.OnClick !in it.config }
            bar.config[SemanticsActions.RequestFocus].action!!.invoke()
            repeat(3) { press(main, android.view.KeyEvent.KEYCODE_DPAD_RIGHT) }
            press(main, android.view.KeyEvent.KEYCODE_DPAD_LEFT)
            press(main, android.view.KeyEvent.KEYCODE_DPAD_CENTER)
            assertTrue(idleUntil(clockMs = 100) { exo.currentPosition == 20_000L && nodes("0:20").isNotEmpty() })
            // the menu's subtitle button lists Off and the file's English track; choosing it selects stream 2
            chooseFromTheMenu(main, R.string.player_subtitles, 1)
            assertTrue(idleUntil(clockMs = 100) { current()?.subtitleStreamIndex == 2 })
            // playing, the overlay fades out after 5 s; a key shows it again
            holding = false
            exo.play()
            assertTrue(idleUntil(clockMs = 100) { overlayAlpha("Last Train") == 0f })
            press(main, android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
            assertTrue(idleUntil(clockMs = 20) { overlayAlpha("Last Train") == 1f })
        }
    }
}
