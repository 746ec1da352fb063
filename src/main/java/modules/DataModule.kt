package modules

import api.AttemptStore
import api.CrashReportStore
import app.auth.AuthenticationStore
import app.auth.Logger
import app.quicksilver.QuicksilverRepository
import app.quicksilver.TimedCache
import app.network.QuicksilverApi
import app.session.AccessTokenStore
import app.session.SessionStore
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The stores: signed-in account, stored sessions and servers, the server catalogue, the response
 * cache, and the queued crash reports and playback outcomes.
 */
object DataModule {
    @JvmField
    val module: Module = module {
        single { AuthenticationStore(androidContext()) }
        single { Logger(androidContext()) }
        single { QuicksilverRepository(get(), get()) }
        single { SessionStore() } bind AccessTokenStore::class
        single { QuicksilverApi() }
        single { TimedCache() }
        single { CrashReportStore(File(androidContext().cacheDir, "crash-reports")) }
        single { AttemptStore(File(androidContext().filesDir, "playback-outcomes")) }
    }
}
