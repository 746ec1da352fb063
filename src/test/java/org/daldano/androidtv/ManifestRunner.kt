package org.daldano.androidtv

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubs.AndroidKeyStoreStandIn

/**
 * Robolectric as the device, starting the app as Android does: the manifest's content providers
 * (androidx.startup's InitializationProvider among them) are installed before Application.onCreate,
 * and the device's key store is there (the in-memory stand-in of stubs/device).
 */
class ManifestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        AndroidKeyStoreStandIn.install()
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // each test is a fresh process start: androidx.startup forgets the initializers it ran
        sandbox.robolectricClassLoader.loadClass("androidx.startup.AppInitializer").getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // and WorkManager (which its initializer starts) is made afresh
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            sandbox.robolectricClassLoader.loadClass("androidx.work.impl.WorkManagerImpl").getDeclaredField(field)
                .apply { isAccessible = true }.set(null, null)
        }
        // and media3 forgets the media sessions of the last start (their ids are unique per process)
        (sandbox.robolectricClassLoader.loadClass("androidx.media3.session.MediaSession").getDeclaredField("SESSION_ID_TO_SESSION_MAP")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // and Compose's dispatchers start again on the main thread: the messages they had posted went
        // with the last start's looper
        val uiDispatcher = sandbox.robolectricClassLoader.loadClass("androidx.compose.ui.platform.AndroidUiDispatcher")
        (uiDispatcher.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        val main = uiDispatcher.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        val lazy = sandbox.robolectricClassLoader.loadClass("kotlin.Lazy")
        if (lazy.getMethod("isInitialized").invoke(main) == true) {
            val context = lazy.getMethod("getValue").invoke(main)
            val dispatcher = listOf("left", "element").map { context.javaClass.getDeclaredField(it).apply { isAccessible = true }.get(context) }
                .single { uiDispatcher.isInstance(it) }
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                uiDispatcher.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
