package settings

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.support.viewTree
import app.theme.Catalog
import java.io.File
import java.time.Duration
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.preference.PreferencesActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The settings as a user reaches them: sign in, then the navigation bar's settings button. */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SettingsFromTheStartTest {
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

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.nanoTime() + 60_000_000_000L
        while (System.nanoTime() < deadline) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        fail("Timed out waiting for $what")
    }

    private fun signIn(): Intent = Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.email)!!.setText("alice")
        activity.findViewById<EditText>(R.id.password)!!.setText("alice-pass")
        activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
        var started: Intent? = null
        waitUntil("sign-in") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        started!!
    }

    private fun buttons(main: FragmentActivity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return main.window.decorView.viewTree().filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.toList()
    }

    private fun label(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
            ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun theSettingsButtonOpensTheSettingsOnTheirFirstScreen() {
        Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().use { controller ->
            val main = controller.get()
            waitUntil("the settings button") { buttons(main).any { label(it) == "Settings" } }
            repeat(2) {
                buttons(main).first { label(it) == "Settings" }.config[SemanticsActions.OnClick].action!!.invoke()
                shadowOf(Looper.getMainLooper()).idle()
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
}
