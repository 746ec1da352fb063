/*
 * Drives the VoiceSearchBar composable inside a bare ComponentActivity and plays the recogniser's
 * side through Robolectric's ShadowSpeechRecognizer. Each test sets the microphone permission and
 * whether a recognition service is installed, builds the bar and presses its button through the
 * Compose semantics tree. It then triggers partial results, final results or errors and checks the
 * recorded queries, the search count and the latest toast. The bar reports back through two
 * lambdas, one that fills queries and one that counts searches.
 */
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package app.speech

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.StandInStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import stubs.StubServers

/** The search bar's voice button: microphone permission, the recogniser (Robolectric's), and what it hears. */
@RunWith(ManifestRunner::class)
class VoiceSearchTest {
    companion object {
        private lateinit var servers: StubServers.Running

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The servers are started once for the class through StandInStart and closed after its
            // last test.
            servers = StandInStart.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Every query value the bar reports, in order; JUnit makes a new instance for each test, so
     * these start empty each time.
     */
    private val queries = mutableListOf<String>()
    private var searches = 0

    /** Runs the main looper's tasks; the listening halo animates forever, so a bounded number of them. */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(500) { if (looper.isIdle) return; looper.runOneTask() }
    }

    /**
     * Registers a service that answers RecognitionService.SERVICE_INTERFACE, so the platform finds
     * a recogniser; without it the button reports that voice search is unavailable, as the last
     * test checks.
     */
    private fun recogniserInstalled() {
        val service = ComponentName("org.example.recognizer", "org.example.recognizer.Service")
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.addServiceIfNotPresent(service)
        packageManager.addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    private fun voiceBar(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Builds a new activity on each call; the first lambda records each query, the second
        // counts searches and the third argument is null.
        activity.setContent {
            SpeechSearchKt.VoiceSearchBar({ query: String -> queries += query }, { searches++ }, null, currentComposer, 0)
        }
        idle()
        return activity
    }

    private fun clickVoice(activity: ComponentActivity) {
        // Finds the first Compose view root under the window's decor view, searching depth first.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Returns the first node with a click action, depth first in the unmerged tree; the test
        // takes that node to be the voice button.
        fun clickable(node: SemanticsNode): SemanticsNode? =
            if (node.config.contains(SemanticsActions.OnClick)) node else node.children.firstNotNullOfOrNull { clickable(it) }
        val button = clickable(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
        // Invokes the click action directly rather than sending a key or touch event, then lets
        // the bar's reaction run.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Builds a results bundle in the form SpeechRecognizer listeners receive, with the recognised
     * phrases under RESULTS_RECOGNITION.
     */
    private fun heard(vararg words: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*words))
    }

    @Test
    fun theVoiceButtonListensAndSearchesWhatWasHeard() {
        recogniserInstalled()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = voiceBar()
        for (words in listOf("star wars", "alien")) {
            clickVoice(activity)
            val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.lastRecognizerIntent.action)
            // The partial result is the phrase's first word; alien has no space, so
            // substringBefore returns the whole word and partial and final are both alien.
            recognizer.triggerOnPartialResults(heard(words.substringBefore(' ')))
            recognizer.triggerOnResults(heard(words))
            idle()
        }
        // each listening clears the query first, then the partial and the final words come in
        assertEquals(listOf("", "star", "star wars", "", "alien", "alien"), queries)
        // Only the two final results trigger a search; partial results only update the query.
        assertEquals(2, searches)
        // nothing heard only stops listening; a recogniser failure shows its message
        clickVoice(activity)
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idle()
        // No toast has been shown in this test yet, so null means ERROR_NO_MATCH produced none.
        assertNull(ShadowToast.getTextOfLatestToast())
        clickVoice(activity)
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NETWORK)
        idle()
        assertEquals("Voice search did not work. Try again.", ShadowToast.getTextOfLatestToast())
    }

    private fun answerPermission(activity: ComponentActivity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        // The request must name the microphone permission alone, and the result array answers it
        // with the single given code.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle()
    }

    @Test
    fun withoutThePermissionItIsAskedForAndARefusalShowsItsMessageAndDoesNotListen() {
        recogniserInstalled()
        val refused = voiceBar()
        clickVoice(refused)
        // The click only asks for permission, so no message shows before the answer.
        assertNull(ShadowToast.getTextOfLatestToast())
        answerPermission(refused, PackageManager.PERMISSION_DENIED)
        // After the refusal the recogniser never received a recognition intent.
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent)
        // the refusal is stored as an error, and its message shows
        assertEquals("Voice search did not work. Try again.", ShadowToast.getTextOfLatestToast())
        // granted when asked, it listens
        val granted = voiceBar()
        clickVoice(granted)
        // The permission is granted only after the click, so the click still asks, and before the
        // answer, so the platform's permission state agrees with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        answerPermission(granted, PackageManager.PERMISSION_GRANTED)
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent.action)
    }

    @Test
    fun withNoRecogniserTheButtonSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = voiceBar()
        clickVoice(activity)
        assertEquals("Voice search is not available on this device.", ShadowToast.getTextOfLatestToast())
        // The recogniser may never have been created here, hence the null-safe lookup; either way
        // no recognition intent was sent.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { shadowOf(it).lastRecognizerIntent })
    }
}
