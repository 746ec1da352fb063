/*
 * Subclass of Application that sets up process-wide services when the app starts. onCreate first
 * gets the diagnostics session, installs crash capture and activity tracking, and records this
 * process in the diagnostics store. It then registers the HDMI listener and receiver. Last, it
 * launches a version check and a startup task on appScope.
 */
package org.daldano.androidtv;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import api.PlaybackProfiles;

import app.ServiceLocator;
import app.StartupCoroutine;
import app.VersionCheckCoroutine;
import app.hdmi.ReceiverCallback;
import app.quicksilver.ActivityTracker;
import app.quicksilver.CrashHandler;
import app.quicksilver.DiagnosticsSession;
import app.quicksilver.ExitReasonCollector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class JellyfinApplication extends Application {
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the other children of
     * this scope. The children run on the Default dispatcher.
     */
    public final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    public Job component;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The lazy is resolved at once, so the diagnostics session exists before the crash handler
        // needs it.
        DiagnosticsSession diagnostics = (DiagnosticsSession) LazyKt.lazy(lazyMode, new ServiceLocator(this, 0)).getValue();
        // Chain the crash handler in front of the previously installed one
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is read before it is replaced. Reading it afterwards would
        // hand CrashHandler a reference to itself.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(diagnostics, defaultHandler));
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // This process's id is stored together with the build's version name and version code.
        diagnostics.store.addBinding(Process.myPid(), null, (String) diagnostics.versionInfo.versionName, (Long) diagnostics.versionInfo.versionCode);
        if (Build.VERSION.SDK_INT >= 30) {
            // Launched on the diagnostics session's own scope, and only on API 30 and above.
            BuildersKt.launch(diagnostics.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExitReasonCollector(diagnostics, null));
        }
        PlaybackProfiles playbackProfiles = PlaybackProfiles.INSTANCE;
        ReceiverCallback hdmiListener = new ReceiverCallback(5);
        PlaybackProfiles.listeners.add(hdmiListener);
        // The listener is added before the receiver is registered, so the listener also gets the
        // first broadcast.
        PlaybackProfiles.registerHdmiReceiver(this);
        // This lazy is passed on unresolved, so it is only resolved when the version check reads
        // it.
        Lazy koinLazy = LazyKt.lazy(lazyMode, new ServiceLocator(this, 1));
        CoroutineScope scope = this.appScope;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VersionCheckCoroutine(koinLazy, null));
        // Both coroutines are launched on appScope, and neither one waits for the other.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(this, null));
    }
}
