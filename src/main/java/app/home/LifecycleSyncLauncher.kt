/*
 * Each time the owner reaches RESUMED, a forced reload is started and the session and login-state
 * flows are combined through HomeRowsLoader into values passed to updateFavorites. Leaving RESUMED
 * cancels the collection, and resuming again restarts it.
 */
package app.home

import androidx.lifecycle.LifecycleOwner as f0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.iptv.ForceReloadJob
import app.iptv.LiveTvLoginManager
import app.quicksilver.SessionManager
import app.session.Session
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import app.iptv.IptvSyncState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest

internal suspend fun launchSyncOnResume(lifecycleOwner: f0_2, fragment: CardBrowseFragment) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val loginManager = fragment.headerHolder.value as LiveTvLoginManager
        // Launched in the manager's own scope, so this reload is not cancelled when the lifecycle
        // drops below RESUMED.
        loginManager.scope.launch { ForceReloadJob(loginManager).run() }
        val sessions = (fragment.selectionHolder.value as SessionManager).currentSession
        val sync = loginManager.loginStateFlow
        // Merge session and sync state, then hand every result to the fragment
        val combined = combine(sessions, sync, HomeRowsLoader(3, null) as suspend (Session?, IptvSyncState) -> LiveNowSource?).distinctUntilChanged()
        // A newer value cancels any updateFavorites call still in progress.
        combined.collectLatest { fragment.updateFavorites(it) }
    }
}
