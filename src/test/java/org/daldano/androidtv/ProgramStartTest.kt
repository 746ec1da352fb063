package org.daldano.androidtv

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.home.HomeFragment
import app.quicksilver.SessionManager
import app.quicksilver.DiagnosticsSession
import java.io.File
import notification.Notifier
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDisplay
import stubs.StubServers

/**
 * The program's start as Android runs it, under Robolectric: the Application and the initializers
 * from the manifest, then the launcher activity, against the stand-in servers. Prints what the
 * first screen shows and saves target/screenshots/start.png (the README's start command).
 */
@RunWith(ManifestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ProgramStartTest {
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

    /** The device is a TV whose display reports HDR10, as the device report reads it. */
    @Before
    fun tvDisplay() {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayHdrCapabilities(
            Display.DEFAULT_DISPLAY, 1000f, 500f, 0.1f, Display.HdrCapabilities.HDR_TYPE_HDR10,
        )
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun startsFromTheManifestAndShowsTheFirstScreen() {
        val koin = GlobalContext.get()
        assertNotNull(koin.get<DiagnosticsSession>())
        assertNotNull(koin.get<Notifier>())

        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val root = controller.get().window.decorView
            val texts = mutableListOf<String>()
            collectTexts(root, texts)
            println("First screen shows: " + texts.joinToString(" | "))
            assertTrue(texts.isNotEmpty())

            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + png.absolutePath)
        }
    }

    @Test
    fun signingInOpensTheMainActivityWithHome() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.findViewById<EditText>(R.id.email)!!.setText("alice")
            activity.findViewById<EditText>(R.id.password)!!.setText("alice-pass")
            activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
            // the sign-in runs on IO against the stand-in server; the main looper takes its result
            val deadline = System.currentTimeMillis() + 10_000
            while (shadowOf(activity).nextStartedActivity.also { started = it } == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertNotNull(GlobalContext.get().get<SessionManager>().currentSession.value)
            Robolectric.buildActivity(MainActivity::class.java, started).setup().use { main ->
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(main.get().supportFragmentManager.fragments.single() is HomeFragment)
            }
        }
    }

    private var started: Intent? = null

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
