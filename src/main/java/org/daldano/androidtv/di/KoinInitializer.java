package org.daldano.androidtv.di;

import android.content.Context;

import androidx.startup.Initializer;

import app.koin.KoinHolder;
import app.koin.KoinInstance;
import app.speech.CaseDispatchFunction;

import exceptions.base.ProcessingException;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.daldano.androidtv.LogInitializer;

/**
 * Starts the single global Koin application after logging is set up.
 */
public final class KoinInitializer implements Initializer {
    @Override
    public final List dependencies() {
        // Declaring LogInitializer makes it run first.
        return CollectionsKt.listOf(LogInitializer.class);
    }

    @Override
    public final Object create(Context context) throws ProcessingException {
        CaseDispatchFunction startKoin = new CaseDispatchFunction(context, 2);
        KoinInstance koinInstance;
        // The lock makes the null check and the assignment one step; a second start throws
        // ProcessingException instead of replacing the instance.
        synchronized (KoinHolder.lock) {
            koinInstance = new KoinInstance();
            if (KoinHolder.instance != null) {
                throw new ProcessingException("A Koin Application has already been started");
            }
            // The holder is set before modules load and start() runs.
            KoinHolder.instance = koinInstance.application;
            startKoin.invoke(koinInstance);
            koinInstance.application.start();
        }
        return koinInstance;
    }
}
