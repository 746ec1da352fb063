package app.settings;

import app.prefs.keys.ParameterDefinition;
import app.prefs.store.MemoryStore;

import kotlin.jvm.internal.Reflection;

/**
 * Debug switches of playback, for this run of the app only. debugForce makes the player fail on
 * purpose to walk through the playback fallback levels (PlaybackFragment.forceDebugFallback).
 */
public final class PlaybackSettings extends MemoryStore {
    public static final ParameterDefinition debugForce = new ParameterDefinition("debug_force_fallback", false, Reflection.getOrCreateKotlinClass(Boolean.class));

    public PlaybackSettings() {
    }
}
