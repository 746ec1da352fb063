/*
 * Drives the app under Robolectric as a user reaches the settings: MainActivity is built from a
 * sign-in intent, its Compose semantics are polled for a clickable node labelled "Settings", and
 * clicking that node must start PreferencesActivity. That activity is then built from the recorded
 * intent and inspected through its PreferenceNavigator's child fragments. The second test signs
 * two users in and walks Users, one user's own screen, a removal and Back.
 */
package settings

import account.UserScreen
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import app.quicksilver.SessionManager
import app.support.viewTree
import app.theme.Catalog
import java.time.Duration
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.StandInStart
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.preference.PreferencesActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screen.ServerUsersScreen
import stubs.StubServers

/**
 * The settings as a user reaches them: sign in, then the navigation bar's settings button; and the
 * users stored on this device: two sign-ins, then Settings, then Users.
 */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SettingsFromTheStartTest {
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

    /**
     * Stopped after each test so that no Koin objects carry over into the next one.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Polls condition for up to 60 s of real time. Between polls it advances the main looper by
     * one 16 ms frame, running the tasks due by then, and sleeps 10 ms so other threads can
     * progress; on timeout the test fails, naming what it waited for.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.nanoTime() + 60_000_000_000L
        while (System.nanoTime() < deadline) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        fail("Timed out waiting for $what")
    }

    /**
     * Walks the activity's view tree and keeps the Compose roots. It flattens each root's merged
     * semantics tree depth-first, root first, and keeps the nodes that carry an OnClick action.
     */
    private fun buttons(main: FragmentActivity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return main.window.decorView.viewTree().filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.toList()
    }

    /**
     * Content descriptions joined with ", " if present, else the text entries joined the same way,
     * else null; a button described as "Settings" gives "Settings".
     */
    private fun label(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
            ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun theSettingsButtonOpensTheSettingsOnTheirFirstScreen() {
        Robolectric.buildActivity(MainActivity::class.java, StandInStart.signIn()).setup().use { controller ->
            val main = controller.get()
            waitUntil("the settings button") { buttons(main).any { label(it) == "Settings" } }
            // Runs twice, so a click after the first settings activity has been closed must again
            // start PreferencesActivity on Catalog.
            repeat(2) {
                buttons(main).first { label(it) == "Settings" }.config[SemanticsActions.OnClick].action!!.invoke()
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity takes the intent off the shadow's queue, so each round reads
                // only the intent its own click started.
                val started = shadowOf(main).nextStartedActivity
                assertEquals(PreferencesActivity::class.java.name, started.component!!.className)
                assertEquals(Catalog::class.java.name, started.getStringExtra("screen"))
                Robolectric.buildActivity(PreferencesActivity::class.java, started).setup().use { settings ->
                    shadowOf(Looper.getMainLooper()).idle()
                    val navigator = settings.get().supportFragmentManager.primaryNavigationFragment as PreferenceNavigator
                    assertTrue(navigator.childFragmentManager.fragments.last() is Catalog)
                }
            }
        }
    }

    /**
     * The last fragment in the PreferenceNavigator's child manager; the cast throws if the primary
     * navigation fragment is anything else.
     */
    private fun shown(settings: FragmentActivity): Fragment =
        (settings.supportFragmentManager.primaryNavigationFragment as PreferenceNavigator).childFragmentManager.fragments.last()

    /**
     * Every top-level preference must be a PreferenceCategory, or the cast throws. The categories'
     * children are returned in order, and deeper levels are not visited.
     */
    private fun entries(screen: Fragment): List<Preference> {
        val root = (screen as PreferenceFragmentCompat).preferenceScreen
        return (0 until root.preferenceCount).flatMap { g -> (root.getPreference(g) as PreferenceCategory).let { c -> (0 until c.preferenceCount).map { c.getPreference(it) } } }
    }

    @Test
    fun theUsersScreenListsEachSignedInUserAndOpensOne() {
        // The first user signs in and that session is then ended, so the sign-in below adds a
        // second user; this call's intent is not used.
        StandInStart.signIn("alice", "alice-pass")
        GlobalContext.get().get<SessionManager>().destroySession()
        Robolectric.buildActivity(MainActivity::class.java, StandInStart.signIn("bob", "bob-pass")).setup().use { controller ->
            val main = controller.get()
            waitUntil("the settings button") { buttons(main).any { label(it) == "Settings" } }
            buttons(main).first { label(it) == "Settings" }.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            Robolectric.buildActivity(PreferencesActivity::class.java, shadowOf(main).nextStartedActivity).setup().use { settings ->
                val idle = { shadowOf(Looper.getMainLooper()).idle() }
                idle()
                // Each click is followed by idle(), so the fragment change has run before shown()
                // reads the last fragment.
                entries(shown(settings.get())).first { it.title == "Users" }.performClick()
                idle()
                assertTrue(shown(settings.get()) is ServerUsersScreen)
                // Sorted, so the order in which the screen lists the users does not matter.
                assertEquals(listOf("alice", "bob"), entries(shown(settings.get())).map { it.title.toString() }.sorted())
                // bob is signed in now: his screen opens, but offers no removal
                entries(shown(settings.get())).first { it.title == "bob" }.performClick()
                idle()
                assertTrue(shown(settings.get()) is UserScreen)
                // single() also fails if the user screen has any entry besides this one.
                assertFalse(entries(shown(settings.get())).single().isVisible)
                settings.get().onBackPressedDispatcher.onBackPressed()
                idle()
                // alice may be removed; Back then shows the list without her
                entries(shown(settings.get())).first { it.title == "alice" }.performClick()
                idle()
                val user = shown(settings.get()) as UserScreen
                assertTrue(user.preferenceScreen.title.toString().startsWith("Remove alice from "))
                entries(user).single().performClick()
                idle()
                assertTrue(shown(settings.get()) is ServerUsersScreen)
                assertEquals(listOf("bob"), entries(shown(settings.get())).map { it.title.toString() })
            }
        }
    }
}
