package app.config;

import app.di.DependencyFactory;
import app.prefs.store.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Set-up steps of a store, selected by kind. 5: the migrations of the default preferences, in
 * order: 1 turns on the new audio pipeline, 2 turns the old subtitle background and stroke switches
 * into colors (DependencyFactory 28 and 29).
 */
public final class ConfigInitializer implements Function1<PreferenceStore, Unit> {
    public final int kind;

    public ConfigInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(PreferenceStore store) {
        switch (kind) {
            case 5:
                store.migration(1, new DependencyFactory(28));
                store.migration(2, new DependencyFactory(29));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ConfigInitializer " + kind + " has no steps");
        }
    }
}
