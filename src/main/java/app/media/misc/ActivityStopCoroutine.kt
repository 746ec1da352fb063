package app.media.misc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.daldano.androidtv.ui.browsing.MainActivity
import session.SessionStopBlock

/**
 * Logs that [MainActivity] stopped and runs the session store's stop block on a dispatcher.
 */
class ActivityStopCoroutine(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        U7.b_2.a.e("MainActivity stopped")
        val sessionStore = activity.sessionStore
        // withContext suspends until the stop block finishes on the v5.o0_2.l dispatcher.
        withContext(v5.o0_2.l, SessionStopBlock(sessionStore, true, null))
    }
}
