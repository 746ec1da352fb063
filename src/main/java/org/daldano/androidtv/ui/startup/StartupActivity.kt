package org.daldano.androidtv.ui.startup

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.login.HostFragment
import app.quicksilver.SessionManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.NavigationController
import navigation.Navigator
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.browsing.MainActivity
import org.koin.android.ext.android.get

/**
 * The launcher's entry: sign-in while no session is active, then on to [MainActivity] with home
 * as soon as a session is (restored at start or signed in here), handing on the item that its
 * intent names (a launcher programme's extras, a search suggestion's data).
 */
class StartupActivity : FragmentActivity(R.layout.activity_startup) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessions = get<SessionManager>()
        if (savedInstanceState == null && sessions.currentSession.value == null) {
            supportFragmentManager.beginTransaction().replace(R.id.startup_container, HostFragment()).commit()
        }
        lifecycleScope.launch {
            sessions.currentSession.filterNotNull().first()
            (get<Navigator>() as NavigationController).reset(null)
            startActivity(Intent(this@StartupActivity, MainActivity::class.java).setData(intent.data).putExtras(intent))
            finish()
        }
    }
}
