/*
 * Startup initializer that gets the Koin container and then launches a coroutine on the process
 * lifecycle scope. The coroutine runs on the IO dispatcher and does its work in the background.
 * Its own result is just Unit.
 */
package org.daldano.androidtv;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.Initializer;

import android.content.Context;

import app.KoinStartupCoroutine;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import org.daldano.androidtv.di.KoinInitializer;

public final class SessionInitializer implements Initializer {
    @Override
    public final List dependencies() {
        // Declaring this dependency makes KoinInitializer run before create.
        return CollectionsKt.listOf(KoinInitializer.class);
    }

    @Override
    public final Object create(Context context) {
        // initializeComponent returns the instance already built if KoinInitializer has run, so
        // Koin is never started twice here.
        Koin koinApplication = ((KoinApplication) AppInitializer.getInstance(context).initializeComponent((Class) KoinInitializer.class)).getKoin();
        // The process lifecycle scope lives as long as the app process.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
        KoinStartupCoroutine work = new KoinStartupCoroutine(koinApplication, null);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, work);
        // Nothing reads the result, so Unit is returned.
        return Unit.INSTANCE;
    }
}
