package org.daldano.androidtv

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Picture
import android.os.Bundle
import android.os.Looper
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.WeakHashMap
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowViewRootImpl
import stubs.AndroidKeyStoreStandIn

/**
 * Robolectric as the device, starting the app as Android does: the manifest's content providers
 * (androidx.startup's InitializationProvider among them) are installed before Application.onCreate,
 * and the device's key store is there (the in-memory stand-in of stubs/device). The device is a TV
 * (see [TvDevice]).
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
        // and WorkManager (which its initializer starts) is made afresh
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            sandbox.robolectricClassLoader.loadClass("androidx.work.impl.WorkManagerImpl").getDeclaredField(field)
                .apply { isAccessible = true }.set(null, null)
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.robolectricClassLoader.loadClass(TvDevice::class.java.name).getMethod("setUp").invoke(null)
    }
}

/** What a TV's start has before the launcher activity, set up in the test's Robolectric environment. */
object TvDevice {
    @JvmStatic
    fun setUp() {
        // native graphics' buffer access is first used on the test's own thread: first used on a
        // background thread (the image loader's), it aborted the JVM ("JniConstants: Class not found:
        // java/nio/FloatBuffer")
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        // its display reports HDR10, as the device profile and the device report read it
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayHdrCapabilities(
            Display.DEFAULT_DISPLAY, 1000f, 500f, 0.1f, Display.HdrCapabilities.HDR_TYPE_HDR10,
        )
        // it is never in touch mode, and an activity's window has focus once it is shown
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
                val decor = activity.window.decorView
                decor.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                    override fun onWindowAttached() = Shadow.extract<ShadowViewRootImpl>(decor.viewRootImpl).callWindowFocusChanged(true)
                    override fun onWindowDetached() = Unit
                })
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        // each of its windows that shows Compose draws a frame at each traversal: Robolectric's
        // windows draw none, and Compose measures and places its content, the views it hosts among
        // them, as a frame draws it; a view that has not drawn since its last invalidate() asks for
        // no further frame. The frame is recorded, and nothing shows it.
        val framed = WeakHashMap<View, Boolean>()
        ViewRootForTest.onViewCreatedCallback = { root ->
            root.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    val window = view.rootView
                    if (framed.put(window, true) == null) view.viewTreeObserver.addOnPreDrawListener {
                        Picture().run { window.draw(beginRecording(window.width, window.height)); endRecording() }
                        true
                    }
                }
                override fun onViewDetachedFromWindow(view: View) = Unit
            })
        }
    }

    /**
     * Presses [keyCode] on the remote: the key goes through the window's input stages as on the
     * device, so that a key no view takes moves the focus among the views.
     */
    @JvmStatic
    fun press(activity: Activity, keyCode: Int) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            activity.window.decorView.viewRootImpl.dispatchInputEvent(KeyEvent(action, keyCode))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text field of [root] (a window's Compose content): the first node that takes text. */
    @JvmStatic
    fun textField(root: ViewRootForTest): SemanticsNode {
        fun field(node: SemanticsNode): SemanticsNode? = if (SemanticsActions.SetText in node.config) node else node.children.firstNotNullOfOrNull { field(it) }
        return field(root.semanticsOwner.rootSemanticsNode)!!
    }

    /**
     * Types [text] into [root]'s text field: the centre key on the field gives it the focus and its
     * keyboard, which hands the text over; [settle] lets each step take effect.
     */
    @JvmStatic
    fun type(root: ViewRootForTest, text: String, settle: () -> Unit) {
        textField(root).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        textField(root).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }
}
