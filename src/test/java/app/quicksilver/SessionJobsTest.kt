package app.quicksilver

import account.UserScreen
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.preference.Preference
import androidx.startup.AppInitializer
import app.guide.NavigationClickHandler
import app.navigation.NavDestination
import app.auth.Account
import app.auth.AuthenticationStore
import app.auth.Logger
import app.auth.LoginViewModel
import app.server.ServerUser
import app.session.Session
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import model.Active
import model.InvalidCredentials
import org.daldano.androidtv.ManifestRunner
import org.daldano.androidtv.R
import org.daldano.androidtv.SessionInitializer
import org.daldano.androidtv.ui.preference.PreferencesActivity
import org.daldano.androidtv.ui.browsing.MainActivity
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import settings.PreferenceNavigator
import stubs.StubServers

/**
 * Sign-in, servers and stored sessions from the program's start (the manifest's initializers,
 * StartupActivity, Koin as the app starts it) against the stand-in media server, then the rules
 * that they rest on.
 */
@RunWith(ManifestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SessionJobsTest {
    companion object {
        private lateinit var servers: StubServers.Running

        @BeforeClass
        @JvmStatic
        fun startServers() = startMediaServer()

        /**
         * The built-in address (app.ServerUrls) is read once per test process, so a stand-in goes
         * where an earlier class pointed it.
         */
        fun startMediaServer() {
            val port = System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0
            servers = StubServers.start(File("stubs/data"), port)
            System.setProperty("quicksilver.serverUrl", servers.mediaUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    private val koin get() = GlobalContext.get()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /** Job 1: each failed sign-in shows its message on the sign-in screen. */
    @Test
    fun signInErrorsShowTheirMessages() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            fun signIn(email: String, password: String): String {
                activity.findViewById<EditText>(R.id.email)!!.setText(email)
                activity.findViewById<EditText>(R.id.password)!!.setText(password)
                activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
                val message = activity.findViewById<TextView>(R.id.login_message)!!
                val signingIn = activity.getString(R.string.login_signing_in)
                waitFor { message.text.isNotEmpty() && message.text != signingIn }
                println("Sign-in as '$email' shows: ${message.text}")
                return message.text.toString()
            }
            assertEquals(activity.getString(R.string.login_invalid_credentials), signIn("alice", "wrong-pass"))
            assertEquals(activity.getString(R.string.login_account_disabled), signIn("carol", "carol-pass"))
            // the harmless mistake: a blank email never reaches the server
            assertEquals(activity.getString(R.string.login_email_required), signIn("  ", "alice-pass"))
            repeat(3) { assertEquals(activity.getString(R.string.login_invalid_credentials), signIn("mallory", "guess$it")) }
            assertEquals(activity.getString(R.string.login_rate_limited), signIn("mallory", "guess3"))
            servers.close()
            try {
                assertEquals(activity.getString(R.string.login_server_unreachable), signIn("bob", "bob-pass"))
            } finally {
                startMediaServer()
            }
            assertNull(koin.get<SessionManager>().currentSession.value)
        }
    }

    /**
     * Job 2: the sign-in screen probes the built-in server (/api/server-info) into the server list,
     * an address typed with trailing slashes probes the same server, and sign-in goes to it.
     */
    @Test
    fun theServerListHoldsTheProbedServerAndSignInGoesThere() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            val repository = koin.get<QuicksilverRepository>()
            waitFor { repository.serverListView.value.isNotEmpty() }
            val server = repository.serverListView.value.single()
            assertEquals(servers.mediaUrl, server.address)
            assertEquals(repository.serverId, server.id)
            assertEquals(server.name, runBlocking { repository.probe(servers.mediaUrl + "//") }.name)
            signIn(controller.get(), "alice", "alice-pass")
            assertEquals(servers.mediaUrl, koin.get<SessionManager2>().currentServer)
        }
    }

    /**
     * Job 3: the next start restores the stored session and opens home without signing in; a second
     * user signs in and switching back restores the first; once the server revokes the device, the
     * next start gets 401, clears the token and returns to sign-in.
     */
    @Test
    fun storedSessionsAreRestoredSwitchedAndRejected() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { signIn(it.get(), "alice", "alice-pass") }
        val alice = koin.get<SessionManager>().currentSession.value!!

        startAgain()
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            assertEquals(MainActivity::class.java.name, waitForStart(controller.get()).component!!.className)
        }
        val sessions = koin.get<SessionManager>()
        assertEquals(alice, sessions.currentSession.value)

        signInWithModel("bob", "bob-pass")
        assertEquals("bob", koin.get<app.session.AccessTokenStore>().stateFlow.value!!.userName)
        assertTrue(runBlocking { sessions.switchUserLocked(alice.serverId, alice.userId) })
        assertEquals(alice, sessions.currentSession.value)

        revokeDevice(alice.accessToken)
        startAgain()
        val app = RuntimeEnvironment.getApplication()
        val relaunch = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(StartupActivity::class.java.name, relaunch.component!!.className)
        assertNull(koin.get<AuthenticationStore>().getUser(alice.serverId, alice.userId)!!.accessToken)
        assertNull(koin.get<SessionManager>().currentSession.value)

        startAgain()
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(controller.get().findViewById<Button>(R.id.login_submit_button))
            assertNull(shadowOf(controller.get()).nextStartedActivity)
        }
    }

    /** Job 4: the users stored on a server, as the server's user list shows them. */
    @Test
    fun storedUsersAreListedForTheirServer() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { signIn(it.get(), "bob", "bob-pass") }
        signInWithModel("alice", "alice-pass")
        val repository = koin.get<QuicksilverRepository>()
        val server = repository.serverListView.value.single()
        val users = koin.get<ServerCodecRepository>().getUsersForServer(server).map { (it as ServerUser).name }
        assertEquals(listOf("alice", "bob"), users)
    }

    /** A failed sign-in stores nothing; a later right one in the same model becomes the session. */
    @Test
    fun aFailedSignInStoresNothing() {
        val model = koin.get<LoginViewModel>()
        runBlocking { Account(model, "alice", "not-her-pass", null).invoke(CoroutineScope(coroutineContext)) }
        assertEquals(InvalidCredentials, model.state.value)
        val repository = koin.get<QuicksilverRepository>()
        assertTrue(koin.get<ServerCodecRepository>().getUsersForServer(repository.serverListView.value.single()).isEmpty())
        assertEquals("", koin.get<Logger>().getPreferenceValue(Logger.User))
        runBlocking { Account(model, "alice", "alice-pass", null).invoke(CoroutineScope(coroutineContext)) }
        assertEquals(Active, model.state.value)
        assertNotNull(koin.get<SessionManager>().currentSession.value)
    }

    /** A stored session is restored only with a token and a stored server; otherwise nothing is current. */
    @Test
    fun restoringNeedsATokenAndAStoredServer() {
        val sessions = koin.get<SessionManager>()
        val unknown = Session(java.util.UUID.randomUUID(), java.util.UUID.randomUUID(), "token")
        assertFalse(runBlocking { sessions.restoreSession(unknown) })
        assertNull(sessions.currentSession.value)
        assertNull(koin.get<SessionManager2>().stateHolder.value)

        signInWithModel("bob", "bob-pass")
        val bob = sessions.currentSession.value!!
        val store = koin.get<AuthenticationStore>()
        store.putUser(bob.serverId, bob.userId, store.getUser(bob.serverId, bob.userId)!!.copy(accessToken = null))
        assertNull(sessions.findSession(bob.serverId, bob.userId))
        assertTrue(runBlocking { sessions.restoreSession(null) })
        assertNull(sessions.currentSession.value)
    }

    /**
     * 401 clears the stored token and ends the session; a server that doesn't answer keeps it for
     * offline use.
     */
    @Test
    fun a401EndsTheSessionAndAnUnreachableServerKeepsIt() {
        val sessions = koin.get<SessionManager>()
        signInWithModel("bob", "bob-pass")
        val bob = sessions.currentSession.value!!
        val server = koin.get<QuicksilverRepository>().currentServer.value!!
        val offline = server.copy(address = "http://127.0.0.1:1")
        runBlocking { sessions.checkSession(bob, offline, false) }
        assertEquals(bob, sessions.currentSession.value)

        revokeDevice(bob.accessToken)
        runBlocking { sessions.checkSession(bob, server, true) }
        assertNull(sessions.currentSession.value)
        assertNull(koin.get<AuthenticationStore>().getUser(bob.serverId, bob.userId)!!.accessToken)
        assertNull(koin.get<SessionManager2>().stateHolder.value)
    }

    /**
     * Server info is refreshed at most every ten minutes, and the session's address is looked up
     * again at most every thirty seconds.
     */
    @Test
    fun probesAreThrottled() {
        val repository = koin.get<QuicksilverRepository>()
        val server = runBlocking { repository.resolveServer(repository.serverId) }!!
        assertNull(runBlocking { repository.refreshServerInfo(server.id, server) })
        val store = koin.get<AuthenticationStore>()
        store.update { servers ->
            @Suppress("UNCHECKED_CAST")
            (servers as Map<java.util.UUID, app.server.ServerRecord>).mapValues { it.value.copy(lastChecked = it.value.lastChecked - 600_000L) }
        }
        assertNotNull(runBlocking { repository.refreshServerInfo(server.id, server) })

        signInWithModel("alice", "alice-pass")
        val sessions = koin.get<SessionManager>()
        assertTrue(runBlocking { sessions.validateSession() })
        assertFalse(runBlocking { sessions.validateSession() })
    }

    /**
     * Job 4: a stored user's screen (as the users screen links it, with server_uuid and user_uuid)
     * asks to remove that user and removes it from this device; the user signed in now can't be.
     */
    @Test
    fun aStoredUserIsRemovedFromItsScreen() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { signIn(it.get(), "bob", "bob-pass") }
        signInWithModel("alice", "alice-pass")
        val server = koin.get<QuicksilverRepository>().serverListView.value.single()
        val users = koin.get<ServerCodecRepository>()
        fun open(name: String): ActivityController<PreferencesActivity> {
            val user = users.getUsersForServer(server).map { it as ServerUser }.single { it.name == name }
            val args = Bundle().apply { putSerializable("server_uuid", server.id); putSerializable("user_uuid", user.userId) }
            val intent = Intent(RuntimeEnvironment.getApplication(), PreferencesActivity::class.java)
                .putExtra("screen", UserScreen::class.java.name).putExtra("screen_args", args)
            return Robolectric.buildActivity(PreferencesActivity::class.java, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
        }
        fun screen(controller: ActivityController<PreferencesActivity>) =
            (controller.get().supportFragmentManager.primaryNavigationFragment as PreferenceNavigator).childFragmentManager.fragments.last() as UserScreen
        // the signed-in user's screen has no remove action
        open("alice").use { assertFalse(screen(it).findPreference<Preference>("0.0")!!.isVisible) }
        open("bob").use { controller ->
            val screen = screen(controller)
            assertEquals("Remove bob from ${server.name}?", screen.preferenceScreen.title)
            val remove = screen.findPreference<Preference>("0.0")!!
            assertEquals("Remove user", remove.title)
            assertTrue(remove.isVisible)
            remove.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(controller.get().isFinishing)
        }
        assertEquals(listOf("alice"), users.getUsersForServer(server).map { (it as ServerUser).name })
        assertNotNull(koin.get<SessionManager>().currentSession.value)
    }

    /**
     * Signing out with the navigation bar's user button: the server forgets this device, the stored
     * token goes, the session ends, the start screen opens, and the next start asks to sign in.
     */
    @Test
    fun signingOutRevokesTheDevice() {
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            signIn(controller.get(), "alice", "alice-pass")
            val alice = koin.get<SessionManager>().currentSession.value!!
            assertEquals(200, status("/api/me", alice.accessToken))
            NavigationClickHandler(NavDestination.User, koin.get(), koin.get(), controller.get(), 3).invoke()
            assertTrue(controller.get().isFinishing)
            waitFor { status("/api/me/devices", alice.accessToken) == 401 }
            assertNull(koin.get<SessionManager>().currentSession.value)
            assertNull(koin.get<AuthenticationStore>().getUser(alice.serverId, alice.userId)!!.accessToken)
            val relaunch = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(StartupActivity::class.java.name, relaunch.component!!.className)
        }
        startAgain()
        Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(controller.get().findViewById<Button>(R.id.login_submit_button))
            assertNull(shadowOf(controller.get()).nextStartedActivity)
        }
    }

    private fun status(path: String, token: String): Int =
        (URL(servers.mediaUrl + path).openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            responseCode.also { disconnect() }
        }

    private fun signIn(activity: StartupActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.email)!!.setText(email)
        activity.findViewById<EditText>(R.id.password)!!.setText(password)
        activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
        assertEquals(MainActivity::class.java.name, waitForStart(activity).component!!.className)
    }

    /** A sign-in through the sign-in screen's model, as its button starts it. */
    private fun signInWithModel(email: String, password: String) {
        val model = koin.get<LoginViewModel>()
        runBlocking { Account(model, email, password, null).invoke(CoroutineScope(coroutineContext)) }
        assertEquals(Active, model.state.value)
    }

    /** The next start of the process: Koin and the session initializer again, the files kept. */
    private fun startAgain() {
        GlobalContext.stopKoin()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer.getInstance(RuntimeEnvironment.getApplication())
            .initializeComponent(SessionInitializer::class.java)
    }

    /** The server forgets the device that [token] was given to, as another screen's sign-out does. */
    private fun revokeDevice(token: String) {
        fun call(method: String, path: String) = (URL(servers.mediaUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token")
            val body = inputStream.bufferedReader().readText()
            disconnect()
            body
        }
        val current = Json.parseToJsonElement(call("GET", "/api/me/devices")).jsonArray
            .map { it.jsonObject }.single { it["current"]!!.jsonPrimitive.boolean }
        call("DELETE", "/api/me/devices/" + current["id"]!!.jsonPrimitive.long)
    }

    private fun waitForStart(activity: StartupActivity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val result = value()
            if (result != null && result != false) return result
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(50)
        }
    }
}
