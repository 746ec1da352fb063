package settings

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import app.screens.DetailScreen
import app.theme.AppBarStyleSettings
import app.theme.Catalog
import app.theme.TopAppBarSettings
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.StandInStart
import org.daldano.androidtv.ui.preference.PreferencesActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import screen.DetailsScreen
import stubs.StubServers

/** The app-bar screen, its about links and the libraries' licences, as PreferencesActivity opens them. */
@RunWith(ManifestRunner::class)
class AboutJobsTest {
    /**
     * Started once for the class, since the app points at them during each start.
     */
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
     * Each test starts the app again, so the previous Koin context must be stopped first.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The screen is passed by class name under "screen" and its arguments under "screen_args";
     * idling lets the first screen appear.
     */
    private fun open(screen: Class<*>, args: Bundle = Bundle()): ActivityController<PreferencesActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreferencesActivity::class.java)
            .putExtra("screen", screen.name).putExtra("screen_args", args)
        return Robolectric.buildActivity(PreferencesActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * The cast fails if the primary navigation fragment is not a PreferenceNavigator or if the
     * last child is not a preference screen; the last child is the most recently opened screen.
     */
    private fun shown(controller: ActivityController<PreferencesActivity>): PreferenceFragmentCompat =
        (controller.get().supportFragmentManager.primaryNavigationFragment as PreferenceNavigator)
            .childFragmentManager.fragments.last() as PreferenceFragmentCompat

    /** Each group's title, then its entries as "title: summary". */
    private fun groups(screen: Fragment): List<Pair<String?, List<String>>> {
        // Every top-level preference must be a PreferenceCategory; a missing summary is printed as
        // "null".
        val root = (screen as PreferenceFragmentCompat).preferenceScreen
        return (0 until root.preferenceCount).map { g ->
            val group = root.getPreference(g) as PreferenceCategory
            group.title?.toString() to (0 until group.preferenceCount).map { group.getPreference(it).let { p -> "${p.title}: ${p.summary}" } }
        }
    }

    /**
     * Searches the entries of every category; first() throws if no entry has that title.
     */
    private fun click(controller: ActivityController<PreferencesActivity>, title: String) {
        val root = shown(controller).preferenceScreen
        (0 until root.preferenceCount).flatMap { g -> (root.getPreference(g) as PreferenceCategory).let { c -> (0 until c.preferenceCount).map { c.getPreference(it) } } }
            .first { it.title == title }.performClick()
        idle()
    }

    @Test
    fun theSettingsLeadToTheAppBarScreenItsLicencesAndALibrarysDetails() {
        open(Catalog::class.java).use { settings ->
            click(settings, "App bar style")
            val appBar = shown(settings)
            assertTrue(appBar is AppBarStyleSettings)
            assertEquals("App bar", appBar.preferenceScreen.title)
            // The first category has no title, so it is paired with null.
            assertEquals(
                listOf(
                    null to listOf(
                        "Top app bar: Show the navigation bar at the top", "Bottom app bar: Show the navigation bar at the bottom",
                        "Appearance: Colors and style of the app bars", "Navigation pill: Show the floating navigation pill",
                    ),
                    "Visibility" to listOf(
                        "Quicksilver TV version: quicksilver-tv 0.1.0-dev.152 release",
                        "Device: ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}",
                        "Open source licenses: Libraries this app uses",
                    ),
                ),
                groups(appBar),
            )
            // The version entry names no screen: clicking it opens nothing
            click(settings, "Quicksilver TV version")
            // The same fragment instance is still on show, so no screen was opened.
            assertTrue(shown(settings) === appBar)
            click(settings, "Top app bar")
            assertTrue(shown(settings) is TopAppBarSettings)
            // Back closes TopAppBarSettings and returns to the app bar screen, where the licences
            // entry is.
            settings.get().onBackPressedDispatcher.onBackPressed()
            idle()
            click(settings, "Open source licenses")
            // The licences screen has a single category with one entry per library, and every
            // entry names the same licence.
            val licences = groups(shown(settings)).single()
            assertEquals("Open source licenses", licences.first)
            assertEquals(8, licences.second.size)
            assertTrue(licences.second.all { it.endsWith(": Apache License 2.0") })
            // Clicking a library by its name opens its details screen.
            click(settings, "OkHttp")
            assertEquals(
                listOf("OkHttp: Name", "4.12.0: Version", "com.squareup.okhttp3:okhttp:4.12.0: Artifact", "https://square.github.io/okhttp/: Website", "Square, Inc.: Organization", "Apache License 2.0: License"),
                groups(shown(settings)).single().second,
            )
        }
    }

    @Test
    fun theScreenArgumentOpensTheAppBarTheLicencesAndOneLibrarysDetails() {
        // The screen argument alone opens each screen directly, without clicks.
        open(AppBarStyleSettings::class.java).use { assertTrue(shown(it) is AppBarStyleSettings) }
        open(DetailScreen::class.java).use { assertTrue(shown(it) is DetailScreen) }
        // The "library" argument gives group and artifact without a version; the details screen
        // adds 3.0.4.
        open(DetailsScreen::class.java, bundleOf("library" to "io.coil-kt.coil3:coil-android")).use {
            val details = shown(it)
            assertEquals("Coil", details.preferenceScreen.title)
            // No organization: its row is left out; the developer's row is there
            assertEquals(
                listOf("Coil: Name", "3.0.4: Version", "io.coil-kt.coil3:coil-android:3.0.4: Artifact", "https://github.com/coil-kt/coil: Website", "Colin White: Developer", "Apache License 2.0: License"),
                groups(details).single().second,
            )
        }
    }
}
