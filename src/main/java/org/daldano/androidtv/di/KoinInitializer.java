/*
 * Startup initializer that builds a KoinApplication and registers it as the global instance. It
 * then runs the configuration callback built from the context and creates the eager instances. It
 * needs LogInitializer to have run first.
 */
package org.daldano.androidtv.di;

import android.content.Context;

import androidx.startup.Initializer;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import app.speech.CaseDispatchFunction;

import exceptions.base.ProcessingException;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.daldano.androidtv.LogInitializer;

public final class KoinInitializer implements Initializer {
    @Override
    public final List dependencies() {
        // Makes the androidx startup library run LogInitializer before this one.
        return CollectionsKt.listOf(LogInitializer.class);
    }

    @Override
    public final Object create(Context context) {
        CaseDispatchFunction startKoin = new CaseDispatchFunction(context, 2);
        KoinApplication koinInstance;
        // Locking GlobalContext makes the null check and the start one step, so two callers can't
        // both start Koin.
        synchronized (GlobalContext.INSTANCE) {
            koinInstance = KoinApplication.Companion.init();
            if (GlobalContext.INSTANCE.getOrNull() != null) {
                throw new ProcessingException("A Koin Application has already been started");
            }
            GlobalContext.INSTANCE.startKoin(koinInstance);
            // The callback runs after the global registration and before the eager instances are
            // created.
            startKoin.invoke(koinInstance);
            koinInstance.createEagerInstances();
        }
        return koinInstance;
    }
}
