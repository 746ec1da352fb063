package app.guide

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import android.content.DialogInterface
import android.view.KeyEvent
import org.robolectric.shadows.ShadowAlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import app.home.CardBrowseFragment
import app.home.HomeFragment
import app.home.LiveChannelCard
import app.iptv.ChannelViewModel
import app.api.ApiService
import app.iptv.EpgCache
import app.iptv.IptvAccount
import app.quicksilver.SessionManager
import app.ui.helpers.UiUtils
import app.ui.helpers.showFavoriteDialog
import app.ui.tasks.ActionDispatcher
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import navigation.Destinations
import navigation.NavigationController
import navigation.Navigator
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.TvDevice
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers

/** The Live TV screen from the program's start: alice signs in, opens the guide and uses it. */
@RunWith(ManifestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class GuideJobsTest {
    companion object {
        private lateinit var servers: StubServers.Running

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(File("stubs/data"))
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /** Runs the main looper until [done]; [advance] moves its clock on as well, so that Compose gets its frames. */
    private fun idleUntil(seconds: Int = 15, advance: Boolean = true, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is ViewRootForTest) collect(view.semanticsOwner.rootSemanticsNode, into)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    private fun collect(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { into += it }
        node.children.forEach { collect(it, into) }
    }

    private fun find(node: SemanticsNode, text: String, description: Boolean = false): SemanticsNode? =
        if (description && node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) node
        else if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == text) node
        else node.children.firstNotNullOfOrNull { find(it, text, description) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** Clicks what shows [text] (or its nearest clickable parent), as the D-pad's center does. */
    private fun click(root: View, text: String, description: Boolean = false) {
        var node = find(composeRoot(root)!!.semanticsOwner.rootSemanticsNode, text, description)!!
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(1) { false }
    }

    private fun key(root: View, code: Int) {
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idleUntil(1) { false }
    }

    /** The cards of home's row of favourite channels, or null while it is not there. */
    private fun channelsRow(rows: CardBrowseFragment): List<LiveChannelCard>? {
        val adapter = rows.adapter as? ArrayObjectAdapter ?: return null
        val row = (0 until adapter.size()).map { adapter.get(it) as Row }.firstOrNull { it.headerItem.name == "Channels" } as? ListRow
        return row?.let { (0 until it.adapter.size()).map { i -> it.adapter.get(i) as LiveChannelCard } }
    }

    /**
     * alice signs in ([beforeMain] gets her scope before the main screen starts); from home the
     * navigation bar's Live TV button opens the guide, and [block] uses it.
     */
    private fun onTheGuide(beforeMain: (String) -> Unit = {}, block: (MainActivity, ChannelViewModel, View) -> Unit) {
        var started: Intent? = null
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.findViewById<EditText>(R.id.email)!!.setText("alice")
            activity.findViewById<EditText>(R.id.password)!!.setText("alice-pass")
            activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
            idleUntil(advance = false) { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        }
        val session = GlobalContext.get().get<SessionManager>().currentSession.value!!
        val scope = UiUtils.serverUserKey(session.serverId, session.userId)
        beforeMain(scope)
        Robolectric.buildActivity(MainActivity::class.java, started).setup().use { main ->
            // home syncs the Live TV login: the provider's account and catalog are installed
            idleUntil(60, advance = false) { GlobalContext.get().get<EpgCache>().db.loadScopeState(scope).catalog.channels.isNotEmpty() }
            val (viewModel, root) = openGuide(main.get())
            block(main.get(), viewModel, root)
        }
    }

    /** The navigation bar's Live TV button: the guide becomes the root; its view model and the window's view, once it shows its channels. */
    private fun openGuide(main: MainActivity): Pair<ChannelViewModel, View> {
        (GlobalContext.get().get<Navigator>() as NavigationController).navigateToRoot(Destinations.liveTvDestination)
        idleUntil { main.supportFragmentManager.fragments.any { it is GuideFragment } }
        val fragment = main.supportFragmentManager.fragments.single { it is GuideFragment }
        val viewModel = fragment.getViewModel<ChannelViewModel>()
        idleUntil(30) { viewModel.state.value.snapshot.catalog.channels.isNotEmpty() }
        val root = main.window.decorView
        idleUntil { "Harbor News 24" in texts(root) }
        return viewModel to root
    }

    /** Home's rows, once home shows them all (its last row, "Trending shows", is there). */
    private fun homeRows(main: MainActivity): CardBrowseFragment {
        var rows: CardBrowseFragment? = null
        idleUntil(30) {
            rows = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<CardBrowseFragment>()?.firstOrNull()
            (rows?.adapter as? ArrayObjectAdapter)?.let { adapter -> (0 until adapter.size()).any { (adapter.get(it) as Row).headerItem?.name == "Trending shows" } } == true
        }
        return rows!!
    }

    @Test
    fun theGuideShowsChannelsAndProgrammesAndFollowsCategoriesTimeAndFavouritesWhichHomeFollows() = onTheGuide { main, viewModel, root ->
            val shown = texts(root)
            assertTrue(shown.toString(), listOf("All channels (4)", "Return to Now").all { it in shown })
            assertEquals(listOf("Harbor News 24", "Wild Coast", "Classic Cinema", "Harbor News 24 HD"), viewModel.state.value.visibleChannels().map { it.name })

            // a provider category shows its channels only
            ActionDispatcher(viewModel, mutableStateOf("guide"), 9).invoke("provider:1") // what a category row's click runs
            idleUntil { viewModel.state.value.category == "provider:1" }
            assertEquals(listOf("Harbor News 24", "Harbor News 24 HD"), viewModel.state.value.visibleChannels().map { it.name })
            ActionDispatcher(viewModel, mutableStateOf("guide"), 9).invoke("all")

            assertTrue(shown.toString(), listOf("Harbor News 24", "Wild Coast", "Classic Cinema", "Harbor News 24 HD").all { it in shown })
            // the programmes come with the guide data of the visible channels
            idleUntil(30) { texts(root).any { it.contains("Morning Bulletin") } }
            assertTrue(texts(root).toString(), texts(root).any { it.contains("Morning Bulletin") })

            // the time range moved on (as the row's right key does), then "Return to Now"
            val now = System.currentTimeMillis()
            viewModel.setTimeRange(now + 3_600_000L, now + 5_400_000L)
            idleUntil { texts(root).none { it == GuideComponents.formatTime(now) } }
            println("Moved on: " + texts(root).joinToString(" | "))
            click(root, "Return to Now")
            assertTrue(viewModel.state.value.selectedTime - System.currentTimeMillis() < 5000)
            assertTrue(viewModel.state.value.windowStart - System.currentTimeMillis() < 5000)

            // a focused row selects its channel; the menu key's dialog marks it as a favourite
            val selected = viewModel.state.value.visibleChannels()[1]
            viewModel.selectChannel(selected.id)
            showFavoriteDialog(main, viewModel, selected, false)
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { selected.id in viewModel.state.value.snapshot.favorites }
            idleUntil { "Favourites (1)" in texts(root) }
            ActionDispatcher(viewModel, mutableStateOf("guide"), 9).invoke("favorites")
            idleUntil { viewModel.state.value.visibleChannels().size == 1 }
            assertEquals(listOf(selected.id), viewModel.state.value.visibleChannels().map { it.id })
            println("Favourites: " + texts(root).joinToString(" | "))

            // the home row of favourite channels follows: back on home, its "Channels" row holds the new favourite
            (GlobalContext.get().get<Navigator>() as NavigationController).navigateToRoot(Destinations.homeDestination)
            val rows = homeRows(main)
            idleUntil { channelsRow(rows) != null }
            assertEquals(listOf(selected.name), channelsRow(rows)!!.map { it.name })
            println("Home's channels row: " + channelsRow(rows)!!.joinToString { it.name })
    }

    @Test
    fun queriesTypedOneAfterAnotherIntoTheSearchFieldEachShowTheirChannels() = onTheGuide { _, _, root ->
        // the channels that come back after "zzz" take the focus to their first row, and the field
        // takes it again, with its text, for the last query
        val channels = listOf("Harbor News 24", "Wild Coast", "Classic Cinema", "Harbor News 24 HD", "No matching channels")
        val queries = listOf("harbor" to listOf("Harbor News 24", "Harbor News 24 HD"), "zzz" to listOf("No matching channels"),
            "   " to channels.dropLast(1), "coast" to listOf("Wild Coast"))
        for ((query, shown) in queries) {
            TvDevice.type(composeRoot(root)!!, query) { idleUntil(1) { false } }
            idleUntil { texts(root).filter { it in channels } == shown }
            assertEquals(query, shown, texts(root).filter { it in channels })
            assertEquals(query, TvDevice.textField(composeRoot(root)!!).config[SemanticsProperties.EditableText].text)
        }
    }

    @Test
    fun aChannelOfTheGuidePlaysUnderThePlayersOverlayWhoseKeysAndControlsWork() = onTheGuide { main, viewModel, root ->
        // the D-pad's focus is in the screen (the window's focus, which Robolectric gives no view)
        (composeRoot(root) as View).requestFocusFromTouch()
        // opening a row plays its channel: the player's overlay shows it, with its programme and controls
        click(root, "Harbor News 24")
        idleUntil(30) { "HARBOR NEWS 24" in texts(root) }
        idleUntil(30) { texts(root).any { it.startsWith("Next: ") } }
        val overlay = texts(root)
        assertTrue(overlay.toString(), listOf("HARBOR NEWS 24", "Go live", "Audio: Default", "Video: Automatic", "Add to favorites").all { it in overlay })
        // channel down steps to the next visible channel, which plays (its name heads the overlay), and the switcher shows its neighbours
        key(root, KeyEvent.KEYCODE_CHANNEL_DOWN)
        idleUntil(30) { "WILD COAST" in texts(root) }
        assertTrue(texts(root).toString(), listOf("Previous channel", "Next channel", "CLASSIC CINEMA").all { it in texts(root) })
        // the overlay's heart marks the playing channel as a favourite
        click(root, "Add to favorites", description = true)
        idleUntil { "502" in viewModel.state.value.snapshot.favorites }
        idleUntil { "Remove from favorites" in texts(root) }
        assertTrue(viewModel.state.value.snapshot.favorites.toString(), "502" in viewModel.state.value.snapshot.favorites)
        // Back leaves the player for the guide
        key(root, KeyEvent.KEYCODE_BACK)
        idleUntil { "Go live" !in texts(root) }
        assertTrue(texts(root).toString(), "Return to Now" in texts(root) && "Go live" !in texts(root))
    }

    @Test
    fun channelsPlayedFromTheGuideAreListedUnderRecentMostRecentFirst() = onTheGuide { _, viewModel, root ->
        (composeRoot(root) as View).requestFocusFromTouch()
        // each opened row plays its channel, and Back returns to the guide; Wild Coast is played twice and listed once
        for (name in listOf("Wild Coast", "Classic Cinema", "Wild Coast")) {
            click(root, name)
            idleUntil(30) { name.uppercase() in texts(root) }
            key(root, KeyEvent.KEYCODE_BACK)
            idleUntil { "Go live" !in texts(root) }
        }
        idleUntil { "Recent (2)" in texts(root) }
        click(root, "Recent (2)")
        assertEquals(listOf("Wild Coast", "Classic Cinema"), viewModel.state.value.visibleChannels().map { it.name })
        println("Recent: " + texts(root).joinToString(" | "))
    }

    @Test
    fun theProvidersRefusalOfALaterLoginShowsOnTheGuideOfTheStoredAccount() {
        // the server now hands alice a login that the provider refuses (its expired account)
        val data = File("target/refused-login").apply { File("stubs/data").copyRecursively(this, overwrite = true) }
        File(data, "users.json").apply { writeText(readText().replace("tvuser", "expired").replace("tvpass", "expired")) }
        val port = servers.mediaUrl.substringAfterLast(':').toInt()
        servers.close()
        servers = StubServers.start(data, port)
        try {
            // her account of before is still stored
            val stored: (String) -> Unit = { scope -> runBlocking { ApiService(2, GlobalContext.get().get<EpgCache>()).saveAccount(scope, IptvAccount(servers.iptvUrl, "tvuser", "tvpass")) } }
            onTheGuide(stored) { _, _, root ->
                idleUntil { "This IPTV account is inactive or expired." in texts(root) }
                assertTrue(texts(root).toString(), listOf("This IPTV account is inactive or expired.", "All channels (4)", "Harbor News 24").all { it in texts(root) })
            }
        } finally {
            servers.close()
            servers = StubServers.start(File("stubs/data"), port)
        }
    }

    /** The menu key on the guide's first row ([action] is its dialog's button), as a user marks or unmarks a favourite. */
    private fun favouriteTheFirstRow(viewModel: ChannelViewModel, root: View, action: String) {
        // the D-pad's focus is in the screen, on the first row of all channels
        root.findFocus()?.clearFocus()
        (composeRoot(root) as View).requestFocusFromTouch()
        click(root, "All channels (4)")
        idleUntil { viewModel.state.value.selectedChannel != null }
        key(root, KeyEvent.KEYCODE_MENU)
        val button = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(action, button.text)
        button.performClick()
    }

    @Test
    fun aFavouriteMadeInTheGuideShowsOnHomeAfterBackAndItsRemovalTakesTheRowAway() = onTheGuide { main, viewModel, root ->
        favouriteTheFirstRow(viewModel, root, "Add to favourites")
        idleUntil { "Favourites (1)" in texts(root) }
        key(root, KeyEvent.KEYCODE_BACK)
        val rows = homeRows(main)
        idleUntil { channelsRow(rows) != null }
        assertEquals(listOf("Harbor News 24"), channelsRow(rows)?.map { it.name })
        // Live TV again: the favourite removed, Back comes to home without the row
        val (again, guide) = openGuide(main)
        favouriteTheFirstRow(again, guide, "Remove from favourites")
        idleUntil { "Favourites (0)" in texts(guide) }
        key(guide, KeyEvent.KEYCODE_BACK)
        assertNull(channelsRow(homeRows(main)))
    }
}
