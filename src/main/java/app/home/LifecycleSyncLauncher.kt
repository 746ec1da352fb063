package app.home

import M1.f0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.iptv.ForceReloadJob
import app.iptv.LiveTvLoginManager
import app.quicksilver.SessionManager
import property.e_2
import kotlinx.coroutines.launch
import y5.H_2

internal suspend fun launchSyncOnResume(lifecycleOwner: f0_2, fragment: CardBrowseFragment) {
    lifecycleOwner.e()
    // The block restarts on every resume and is cancelled when the lifecycle drops below RESUMED,
    // so the reload and the collection below run once per resume.
    lifecycleOwner.n.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val loginManager = fragment.headerHolder.value as LiveTvLoginManager
        loginManager.storage.launch(block = ForceReloadJob(loginManager, null))
        val sessions = (fragment.selectionHolder.value as SessionManager).sessionStateView
        val sync = loginManager.loginStateFlow
        // Merge session and sync state, then hand every result to the fragment
        val combined = H_2.h(e_2(sessions, sync, HomeRowsLoader(3, null), 1))
        H_2.g(combined, FavoritesUpdater(fragment, null))
    }
}
