/*
 * Coroutine body that reads preferences through a lazily resolved Notifier and posts update
 * notices. invoke builds a fresh instance through create and runs invokeSuspend once, and
 * invokeSuspend never suspends and always returns Unit. It first shows the new-version message
 * when the device is not an Android TV and the beta-check preference is off. It then shows a beta
 * message only if the built-in version string contains "beta" and differs from the skipped-update
 * preference.
 */
package app;

import android.content.Context;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.image.loader.DispatchTask;

import notification.Notifier;

import org.daldano.androidtv.R;

import preference.PrefKeys;

import app.media.detail.PreferenceDecoder;

import app.util2.AppHelpersKt;

public final class VersionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object stateHolder2;

    public VersionCheckCoroutine(Lazy stateHolder2, Continuation completion) {
        super(2, completion);
        this.stateHolder2 = stateHolder2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance receives the same Lazy object, so every run reads the Notifier through
        // one holder.
        return new VersionCheckCoroutine((Lazy) this.stateHolder2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        VersionCheckCoroutine continuation = (VersionCheckCoroutine) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed result passed in on resume is rethrown here, before any notice is shown.
        ResultKt.throwOnFailure(value);
        Notifier localNotifier = (Notifier) ((Lazy) this.stateHolder2).getValue();
        PreferenceDecoder preferences = localNotifier.preferences;
        boolean checkForBetaSetting = (Boolean) preferences.get(PrefKeys.checkForBeta);
        Context context = localNotifier.context;
        if (!AppHelpersKt.isAndroidTv(context) && !checkForBetaSetting) {
            String updateMessageString = context.getString(R.string.new_version_message);
            Notifier.show(localNotifier, updateMessageString, null, 4);
        }
        String skippedUpdate = (String) preferences.get(PrefKeys.skippedUpdate);
        // Worked case: lowercasing 0.1.0-dev.152 gives text with no "beta" in it, so the condition
        // below is false and the beta branch is skipped.
        String target = "0.1.0-dev.152".toLowerCase(Locale.ROOT);
        if (StringsKt.contains(target, "beta", false) && !"0.1.0-dev.152".equals(skippedUpdate)) {
            String betaMessage = context.getString(R.string.new_beta_version_message, "0.1.0-dev.152");
            // Unlike the first notice, this one passes a DispatchTask built around the same
            // notifier.
            Notifier.show(localNotifier, betaMessage, new DispatchTask(14, localNotifier), 2);
        }
        return Unit.INSTANCE;
    }
}
