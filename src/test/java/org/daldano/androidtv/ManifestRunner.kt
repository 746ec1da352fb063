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
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
