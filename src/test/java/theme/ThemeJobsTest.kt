/*
 * Checks that the colours stored in ThemeParameters are the ones Compose draws. The first test
 * picks a primary colour through the settings opened from MainActivity, sends the Koin Navigator
 * to the search screen, and reads the text colour from the search field's layout. The second
 * composes AppTheme in a bare ComponentActivity and compares the ColorScheme read from a
 * composition local inside AppTheme with the one read outside it.
 */
package theme

import android.os.Looper
import android.widget.ListView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.support.viewTree
import app.ui.compose.ColorScheme
import app.ui.compose.ShapeDefaults
import java.time.Duration
import navigation.Destinations
import navigation.Navigator
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.StandInStart
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.preference.PreferencesActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parameters.ThemeParameters
import settings.PreferenceNavigator
import stubs.StubServers

/** The theme: the colours picked in the appearance settings are the ones the search screen draws with. */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ThemeJobsTest {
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls condition for up to 60 s of real time, advancing the main looper by one 16 ms frame
     * and sleeping 10 ms between polls; on timeout the test fails, naming what it waited for.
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
     * Depth-first over every Compose root in the view tree. The unmerged tree, the default, gives
     * each node only its own properties. merged = true gives the tree where nodes that merge their
     * descendants, such as clickable ones, carry the descendants' semantics.
     */
    private fun nodes(activity: FragmentActivity, merged: Boolean = false): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return activity.window.decorView.viewTree().filterIsInstance<RootForTest>()
            .flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
    }

    /**
     * The first merged node that is clickable and whose content descriptions include exactly
     * "Settings"; null while none is there yet.
     */
    private fun settingsButton(main: MainActivity) = nodes(main, merged = true).firstOrNull {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Settings") == true
    }

    /** Settings, then Appearance, then the primary colour's list and its entry at [position]. */
    private fun pickPrimary(main: MainActivity, position: Int) {
        waitUntil("the settings button") { settingsButton(main) != null }
        settingsButton(main)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Built from the intent the settings click started. use closes the settings activity at
        // the end, so every call starts again from MainActivity.
        Robolectric.buildActivity(PreferencesActivity::class.java, shadowOf(main).nextStartedActivity).setup().use { settings ->
            idle()
            fun shown() = (settings.get().supportFragmentManager.primaryNavigationFragment as PreferenceNavigator).childFragmentManager.fragments.last()
            (shown() as PreferenceFragmentCompat).findPreference<Preference>("0.0")!!.performClick() // Appearance
            idle()
            (shown() as PreferenceFragmentCompat).findPreference<Preference>("0.0")!!.performClick() // primary colour
            idle()
            val list = shown().requireView() as ListView
            // Clicks the row at position; getChildAt counts only the rows laid out, and the id
            // passed is the position.
            list.performItemClick(list.getChildAt(position), position, position.toLong())
            idle()
        }
    }

    /** The colour of the search field's text, and whether the field has the focus. */
    private fun searchFieldText(main: MainActivity): Pair<Int, Boolean> {
        GlobalContext.get().get<Navigator>().navigate(Destinations.searchQuery(null))
        // The field is the first unmerged node with a SetText action; the wait covers the search
        // screen's composition.
        waitUntil("the search field") { nodes(main).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = nodes(main).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        val layout = mutableListOf<TextLayoutResult>()
        // The action fills the list with the field's text layout; single() fails if it adds none
        // or more than one.
        field.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        // Returns the layout style's colour as a 0xAARRGGBB Int, paired with whether Focused is
        // true; a missing property counts as unfocused.
        return layout.single().layoutInput.style.color.toArgb() to (field.config.getOrNull(SemanticsProperties.Focused) == true)
    }

    @Test
    fun thePrimaryColourPickedInTheSettingsIsTheSearchFieldsText() {
        Robolectric.buildActivity(MainActivity::class.java, StandInStart.signIn()).setup().use { controller ->
            val main = controller.get()
            val theme = GlobalContext.get().get<ThemeParameters>()
            // Each pair is a list row and the primary it must store: row 3 gives 0xFFC80000 and
            // row 2 gives 0xFF7F7F7F. toInt() makes these signed Ints (0xFFC80000 is -3670016) to
            // match the stored Long's low 32 bits.
            for ((position, primary) in listOf(3 to 0xFFC80000.toInt(), 2 to 0xFF7F7F7F.toInt())) {
                pickPrimary(main, position)
                assertEquals(primary, (theme.get(ThemeParameters.PRIMARY_COLOR) as Long).toInt())
                val (color, focused) = searchFieldText(main)
                // at rest the field's text is the primary colour; focused, it turns to the surface's
                val surface = (theme.get(ThemeParameters.SURFACE_COLOR) as Long).toInt()
                assertEquals(if (focused) surface else primary, color)
                controller.get().onBackPressedDispatcher.onBackPressed()
                idle()
            }
        }
    }

    @Test
    fun theThemeTakesTheStoredColoursAndTheAccentKeepsItsAlpha() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val theme = GlobalContext.get().get<ThemeParameters>()
        theme.putPreference(ThemeParameters.ACCENT_COLOR, 0x80FF0000L)
        theme.putPreference(ThemeParameters.SURFACE_COLOR, 0xFF0000C8L)
        var inTheme: ColorScheme? = null
        var outside: ColorScheme? = null
        // The composition local read here carries a ColorScheme; the unchecked cast lets current
        // be read as Any? and then cast.
        @Suppress("UNCHECKED_CAST")
        val local = ShapeDefaults.shapes as ProvidableCompositionLocal<Any?>
        // outside is read in the same composition before AppTheme, and inTheme inside it; idle()
        // lets that first composition run before the values are read.
        activity.setContent {
            outside = local.current as ColorScheme
            AppTheme { inTheme = local.current as ColorScheme }
        }
        idle()
        val scheme = inTheme!!
        // Color(value.toULong()) rebuilds a Color from the scheme's packed value, and toArgb()
        // gives 0xAARRGGBB. recording equals the stored accent with its alpha 0x80, background and
        // input equal the stored surface, and onInput is -1, opaque white.
        assertEquals(0x80FF0000.toInt(), Color(scheme.recording.toULong()).toArgb())
        assertEquals(0xFF0000C8.toInt(), Color(scheme.background.toULong()).toArgb())
        assertEquals(0xFF0000C8.toInt(), Color(scheme.input.toULong()).toArgb())
        assertEquals(-1, Color(scheme.onInput.toULong()).toArgb())
        // outside the theme the scheme is the defaults' (an accent without alpha, a black surface)
        assertEquals(0xFF009FDA.toInt(), Color(outside!!.recording.toULong()).toArgb())
        assertEquals(0xFF000000.toInt(), Color(outside!!.background.toULong()).toArgb())
    }
}
