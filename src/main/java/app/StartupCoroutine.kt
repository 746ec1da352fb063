package app

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.quicksilver.ApkUpdater
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.daldano.androidtv.JellyfinApplication
import org.daldano.androidtv.integration.LeanbackChannelWorker
import org.koin.android.ext.android.get

/**
 * Start-up work that may run late: schedules the launcher channels' refresh (the worker waits for
 * a session and retries) and looks for a newer release of the app, which the updater downloads,
 * checks and offers in a notification.
 */
class StartupCoroutine(
    private val application: JellyfinApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WorkManager.getInstance(application).enqueueUniquePeriodicWork(
            "LeanbackChannelWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequestBuilder<LeanbackChannelWorker>(1, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build(),
        )
        application.get<ApkUpdater>().checkForUpdate()
    }
}
