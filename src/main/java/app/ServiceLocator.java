/*
 * Resolves a service from the application's scope each time it is called. When kind is 0, invoke
 * looks up a DiagnosticsSession; for any other kind it looks up a Notifier, so one class serves as
 * the factory function for both.
 */
package app;

import app.quicksilver.DiagnosticsSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import notification.Notifier;

import org.daldano.androidtv.JellyfinApplication;

import app.media.detail.PreferenceDecoder;

public final class ServiceLocator implements Function0 {
    public final int kind;
    public final JellyfinApplication application;

    public ServiceLocator(JellyfinApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, not only 1, falls to the Notifier case, and the scope is queried
        // again on every call.
        switch (kind) {
            case 0:
                return PreferenceDecoder.getScope(application).get(Reflection.getOrCreateKotlinClass(DiagnosticsSession.class), null, null);
            default:
                return PreferenceDecoder.getScope(application).get(Reflection.getOrCreateKotlinClass(Notifier.class), null, null);
        }
    }
}
