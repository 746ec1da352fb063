/*
 * Starts PreferencesActivity directly, with a settings screen's class in "screen" and a Bundle in
 * "screen_args". The tests then work the screens by their preference keys and the list dialogs by
 * clicking their ListView rows, and check what lands in UserSettings and ThemeParameters taken
 * from Koin. After each step that changes fragments, the main looper is idled, so shown() reads
 * the navigator's child fragments only once the change has committed.
 */
package settings

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.preference.EditTextPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.leanback.preference.LeanbackEditTextPreferenceDialogFragmentCompat
import androidx.leanback.preference.LeanbackListPreferenceDialogFragmentCompat
import app.prefs.UserSettings
import app.theme.Catalog
import app.theme.ThemeSettings
import dialogs.ButtonRemapDialogFragment
import dialogs.ColorListDialogFragment
import dialogs.ListDialogFragment
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.StandInStart
import org.daldano.androidtv.ui.preference.PreferencesActivity
import org.daldano.androidtv.ui.preference.custom.ButtonRemapPreference
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import parameters.ThemeParameters
import screen.DurationScreen
import screen.StorageScreen
import stubs.StubServers

/** The settings as the app starts them: PreferencesActivity with a "screen" and its "screen_args". */
@RunWith(ManifestRunner::class)
class SettingsJobsTest {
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

    /**
     * setup() takes the activity through create, start and resume. The idle() after it lets the
     * navigator show the named screen before the caller looks. With no args, an empty Bundle is
     * sent.
     */
    private fun open(screen: Class<*>, args: Bundle = Bundle()): ActivityController<PreferencesActivity> {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), PreferencesActivity::class.java)
            .putExtra("screen", screen.name).putExtra("screen_args", args)
        return Robolectric.buildActivity(PreferencesActivity::class.java, intent).setup().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(controller: ActivityController<PreferencesActivity>): Fragment =
        (controller.get().supportFragmentManager.primaryNavigationFragment as PreferenceNavigator)
            .childFragmentManager.fragments.last()

    /**
     * Clicks the preference with key on the screen now shown. !! throws if that screen lacks the
     * key, and the cast throws while a dialog is shown.
     */
    private fun click(controller: ActivityController<PreferencesActivity>, key: String) {
        ((shown(controller) as PreferenceFragmentCompat).findPreference<Preference>(key)!!).performClick()
        idle()
    }

    /**
     * Clicks row position of the dialog on show, whose root view must be a ListView. getChildAt
     * counts only the rows laid out, so this reaches only rows on screen; position is passed as
     * both the position and the id.
     */
    private fun pick(controller: ActivityController<PreferencesActivity>, position: Int) {
        val list = shown(controller).requireView() as ListView
        list.performItemClick(list.getChildAt(position), position, position.toLong())
        idle()
    }

    @Test
    fun theCatalogLinksOpenTheirScreensAndBackReturns() {
        open(Catalog::class.java).use { controller ->
            assertTrue(shown(controller) is Catalog)
            click(controller, "0.1")
            assertTrue(shown(controller) is DurationScreen)
            // Back must come first: click() reads the key from the screen on show, which would
            // otherwise still be DurationScreen.
            controller.get().onBackPressedDispatcher.onBackPressed()
            idle()
            click(controller, "0.2")
            val storage = shown(controller) as StorageScreen
            val clear = storage.findPreference<Preference>("0.0")!!
            assertTrue(clear.summary.toString().startsWith("Image cache: "))
            clear.performClick()
            idle()
        }
    }

    @Test
    fun theScreenArgumentOpensThatScreenWithItsArguments() {
        open(ThemeSettings::class.java, Bundle().apply { putString("from", "test") }).use { controller ->
            val screen = shown(controller)
            assertTrue(screen is ThemeSettings)
            // The Bundle sent as screen_args arrives as the screen's fragment arguments.
            assertEquals("test", screen.requireArguments().getString("from"))
        }
    }

    @Test
    fun theDelayListStoresMillisecondsInUserSettings() {
        open(DurationScreen::class.java).use { controller ->
            val settings = GlobalContext.get().get<UserSettings>()
            assertEquals("30 seconds", (shown(controller) as PreferenceFragmentCompat).findPreference<Preference>("0.0")!!.summary)
            click(controller, "0.0")
            assertTrue(shown(controller) is ListDialogFragment)
            pick(controller, 2)
            // Stored in milliseconds: row 2 stores 150000 (150 s), and row 6 below stores 1800000
            // (30 minutes). After a pick, the dialog is gone and DurationScreen is shown again.
            assertEquals(150000, settings.get(UserSettings.primaryDurationMs))
            assertTrue(shown(controller) is DurationScreen)
            click(controller, "0.0")
            pick(controller, 6)
            assertEquals(1800000, settings.get(UserSettings.primaryDurationMs))
        }
    }

    @Test
    fun colourPicksAreStoredAndTheAccentKeepsItsAlpha() {
        open(ThemeSettings::class.java).use { controller ->
            val theme = GlobalContext.get().get<ThemeParameters>()
            // a half-transparent accent is stored; a new pick keeps that alpha
            theme.putPreference(ThemeParameters.ACCENT_COLOR, 0x80FF0000L)
            click(controller, "0.1")
            assertTrue(shown(controller) is ColorListDialogFragment)
            pick(controller, 2) // black
            // Both sides are compared as Int. 0x80000000L.toInt() is -2147483648: the stored
            // accent's alpha 0x80 on black's RGB 000000. toInt() on the stored Long keeps its low
            // 32 bits, alpha included.
            assertEquals(0x80000000L.toInt(), (theme.get(ThemeParameters.ACCENT_COLOR) as Long).toInt())
            // the transparent "none" entry stays transparent
            click(controller, "0.1")
            pick(controller, 0)
            // 0x00FFFFFF is alpha 0 with RGB FFFFFF.
            assertEquals(0x00FFFFFF, (theme.get(ThemeParameters.ACCENT_COLOR) as Long).toInt())
            // primary and surface are stored as picked
            click(controller, "0.0")
            pick(controller, 2)
            assertEquals(0xFF7F7F7F.toInt(), (theme.get(ThemeParameters.PRIMARY_COLOR) as Long).toInt())
            click(controller, "0.2")
            pick(controller, 1)
            // -1 is 0xFFFFFFFF, opaque white, which the surface summary then names as White.
            assertEquals(-1, (theme.get(ThemeParameters.SURFACE_COLOR) as Long).toInt())
            assertEquals("White", (shown(controller) as PreferenceFragmentCompat).findPreference<Preference>("0.2")!!.summary)
        }
    }

    @Test
    fun eachDialogTypeOpensForItsPreference() {
        open(ThemeSettings::class.java).use { controller ->
            val screen = shown(controller) as PreferenceFragmentCompat
            val navigator = controller.get().supportFragmentManager.primaryNavigationFragment as PreferenceNavigator
            val context = screen.requireContext()
            // Each preference type maps to the dialog fragment expected for it. The multi-select
            // one gets entries and values because its list dialog reads the length of
            // getEntryValues(), and null would throw.
            val expected = mapOf(
                ButtonRemapPreference(context) to ButtonRemapDialogFragment::class.java,
                MultiSelectListPreference(context).apply { entries = arrayOf("A", "B"); entryValues = arrayOf("a", "b") } to LeanbackListPreferenceDialogFragmentCompat::class.java,
                EditTextPreference(context) to LeanbackEditTextPreferenceDialogFragmentCompat::class.java,
            )
            // mapOf keeps insertion order, so i runs 0, 1, 2 down the list above.
            expected.entries.forEachIndexed { i, (preference, dialog) ->
                preference.key = "extra$i"
                screen.preferenceScreen.addPreference(preference)
                assertTrue(navigator.onPreferenceDisplayDialog(screen, preference))
                idle()
                assertEquals(dialog, shown(controller).javaClass)
                controller.get().onBackPressedDispatcher.onBackPressed()
                idle()
            }
            // a plain preference is no dialog, and a preference with no fragment opens nothing
            assertFalse(navigator.onPreferenceDisplayDialog(screen, Preference(context)))
            assertFalse(navigator.onPreferenceStartFragment(screen, Preference(context)))
        }
    }
}
