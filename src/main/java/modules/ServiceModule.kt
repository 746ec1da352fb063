package modules

import app.iptv.UserAgentInterceptor
import api.ClientQuirkCache
import api.CrashReportUploader
import api.DeviceReporter
import api.Details
import api.PlaybackOutcomeUploader
import app.data.PosterPrefetcher
import app.data.QuicksilverSharedState
import app.data.QuicksilverViewModel
import app.di.LogosModule
import auth.CredentialStore
import coil3.ImageLoader
import navigation.Destinations
import navigation.NavigationController
import navigation.Navigator
import org.koin.dsl.bind
import app.di.ClientConfig
import app.auth.LoginViewModel
import app.viewmodel.HostViewModel
import org.koin.core.module.dsl.viewModel
import app.prefs.DefaultPreferences
import app.preference.UserPreferences
import app.prefs.PlayerPrefs
import app.player.PlayerHub
import app.quicksilver.DiagnosticsSession
import app.quicksilver.PlaybackInfoResolver
import app.quicksilver.PlaybackMetricsCollector
import app.quicksilver.PlaybackReporter
import app.quicksilver.SessionManager
import app.quicksilver.SessionManager2
import app.speech.CaseDispatchFunction
import app.work.CrashReportBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import notification.Notifier
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timber.log.Timber

/** Logs a failure of a background upload or refresh. */
private val warn: (String, Throwable?) -> Unit = { message, error -> Timber.w(error, message) }

/**
 * The services: sessions and the current client, diagnostics and their uploads, device reports,
 * playback reporting and resolution, notices, the IPTV HTTP client, the image loader, and the
 * navigation of the main screen.
 */
object ServiceModule {
    @JvmField
    val module: Module = module {
        single { SessionManager2(get(), get(), get(), get(), get()) }
        single { QuicksilverSharedState(get()) }
        single { QuicksilverViewModel(get(), get()) }
        single { SessionManager(get(), get(), get(), get(), get(), get(), ClientConfig(this, 1)) }
        // Sign-in: the host screen's server lookup and the form's view model (activity store).
        single { HostViewModel(get()) }
        viewModel { LoginViewModel(get(), get()) }
        single { ClientQuirkCache(File(androidContext().cacheDir, "client-quirks"), warn) }
        single {
            @Suppress("UNCHECKED_CAST")
            DeviceReporter(Details(androidContext()), CaseDispatchFunction(androidContext(), 1) as (String) -> api.ClientDeviceReport, warn)
        }
        single { CrashReportUploader(get(), warn) }
        single { PlaybackOutcomeUploader(get(), warn) }
        single {
            DiagnosticsSession(androidContext(), get(), CrashReportBuilder("0.1.0-dev.152", 100152L), get(), get())
        }
        single { PlaybackMetricsCollector() }
        single { CredentialStore(get()) }
        single { PlaybackReporter(androidContext(), get(), get(), get(), get()) }
        single { PlaybackInfoResolver(androidContext(), get(), get()) }
        single { Notifier(androidContext(), get<DefaultPreferences>()) }
        // The user's display preferences (clock and the like), in the default preference store.
        single { UserPreferences(get<DefaultPreferences>()) }
        // IPTV providers are slow to answer the large catalogue and guide requests.
        single(named("iptv")) {
            get<OkHttpClient>().newBuilder()
                .addInterceptor(UserAgentInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        }
        // One image loader for the whole app; the IPTV logos module defines it.
        single<ImageLoader> { get(LogosModule.logosQualifier) }
        single { PosterPrefetcher(androidContext(), get()) }
        // The player screen's saved volume.
        single { PlayerPrefs(androidContext(), get<PlayerHub>()) }
        single { NavigationController(Destinations.homeDestination) } bind Navigator::class
    }
}
