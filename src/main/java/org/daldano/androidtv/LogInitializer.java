package org.daldano.androidtv;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import timber.log.Timber;

/**
 * First App Startup initializer: plants Timber's debug tree so that every later step can log.
 */
public final class LogInitializer implements Initializer<Unit> {
    @Override
    public final Unit create(Context context) {
        Timber.plant(new Timber.DebugTree());
        return Unit.INSTANCE;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
