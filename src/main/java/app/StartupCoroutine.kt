package app

import app.quicksilver.ApkUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.daldano.androidtv.JellyfinApplication
import org.koin.android.ext.android.get

/**
 * Start-up work that may run late: looks for a newer release of the app, which the updater
 * downloads, checks and offers in a notification.
 */
class StartupCoroutine(
    private val application: JellyfinApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        application.get<ApkUpdater>().checkForUpdate()
    }
}
