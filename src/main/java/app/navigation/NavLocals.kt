@file:JvmName("NavLocals")

package app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.koin.core.context.GlobalContext
import androidx.compose.ui.platform.LocalContext

/** The activity that hosts the composition: the context's wrapper chain walked up to it. */
@Composable
fun currentActivity(): Activity {
    var context: Context = LocalContext.current
    while (context !is Activity) {
        context = (context as? ContextWrapper)?.baseContext ?: error("The navigation bar needs an Activity's context")
    }
    return context
}

/**
 * Koin's koinInject for Java callers: the definition of [type] from the started Koin's root scope,
 * looked up once and remembered.
 */
@Composable
fun inject(type: Class<*>): Any {
    val koin = remember { GlobalContext.get() }
    return remember(koin) { koin.get<Any>(type.kotlin, null, null) }
}
