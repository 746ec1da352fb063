/*
 * Builds a permission state inside a composition and keeps each object it creates in the
 * composer's remembered slots. In inspection mode it uses a preview state that reports the
 * permission as granted. Otherwise it remembers an ActivityPermissionState for the Activity found
 * by unwrapping the context and a result handler for it. It then registers a launcher with the
 * activity-result registry under a key from Saveables.rememberSaveable, and ties that launcher to
 * the permission state through a disposable effect. The slots are matched by call order, so the
 * sequence of rememberedValue and changed calls must stay the same from one composition to the
 * next.
 */
package app.speech;

// Left out of the build: the body of Accompanist's rememberPermissionState (with activity-compose's
// rememberLauncherForActivityResult) as it stood inlined in SpeechSearchKt.VoiceSearchBar, a repeat
// of library code; VoiceSearchBar calls the library's rememberPermissionState instead.

import activity.ActivityResultLocals;
import activity.LauncherHolder;
import activity.ManagedLauncher;
import android.app.Activity;
import android.content.ContextWrapper;
import android.support.v4.media.session.PermissionLifecycle;
import contract.RequestContract;
import inspection.InspectionLocals;
import keys.KeySupplier;
import permissioneffects.PermissionEffectLambda;
import permissions.ActivityPermissionState;
import permissions.PermissionGranted;
import preview.PreviewPermissionState;
import registry.RegistryOwner;
import result.ActivityRegistry;
import runtime.DisposableEffectHandle;
import saveable.Saveables;
import app.dispatch2.Composer;
import functions.Action;
import functions.Supplier;
import permissions.PermissionState;
import jvm.Intrinsics;
import app.dispatch2.MutableComposeState;
import app.dispatch2.EmptyMarker;
import android.content.Context;
import app.dispatch2.ComposerUtils;
import effects.EffectSetup;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

final class SpeechSearchLibraryCases {
    /**
     * contextLocal is the composition local that supplies the permission context. emptyMarker is
     * what rememberedValue returns for a slot not yet filled, so each `== emptyMarker` test marks
     * the first composition of that slot.
     */
    static void rememberPermissionState(Composer composer, Context contextLocal, Action onPermissionResult, EmptyMarker emptyMarker) {
            composer.startReplaceGroup(923020361);
            composer.startReplaceGroup(-1732095526);
            PermissionState permissionState;
            // The inspection path opens and closes only the two outer groups, so none of the
            // remembered slots below are created there.
            if ((Boolean) composer.consume(InspectionLocals.localInspectionMode)) {
                permissionState = new PreviewPermissionState(PermissionGranted.INSTANCE);
            } else {
                composer.startReplaceGroup(1424240517);
                Context permissionContext = (Context) composer.consume(contextLocal);
                composer.startReplaceGroup(1134374053);
                Object rememberedPermission = composer.rememberedValue();
                // Runs only while the slot is empty, so the Activity lookup and the state creation
                // happen once and later compositions reuse the stored state.
                if (rememberedPermission == emptyMarker) {
                    Intrinsics.checkNotNullParameter(permissionContext, "<this>");
                    // Walk the wrapper chain up to the hosting Activity.
                    Context current = permissionContext;
                    while (true) {
                        // The ContextWrapper test comes first, so a chain that reaches a
                        // non-wrapper, or a null base context, throws before any Activity is
                        // found. For example, a wrapper around the Activity fails the Activity
                        // test on the first pass and yields the Activity on the second.
                        if (!(current instanceof ContextWrapper)) {
                            throw new IllegalStateException("Permissions should be called in the context of an Activity");
                        }
                        if (current instanceof Activity) {
                            Activity activity = (Activity) current;
                            rememberedPermission = new ActivityPermissionState(permissionContext, activity);
                            composer.updateRememberedValue(rememberedPermission);
                            break;
                        }
                        current = ((ContextWrapper) current).getBaseContext();
                    }
                }
                ActivityPermissionState activityPermissionState = (ActivityPermissionState) rememberedPermission;
                permissionState = activityPermissionState;
                composer.endGroup(false);
                PermissionLifecycle.observe(activityPermissionState, null, composer, 0);
                RequestContract contract = new RequestContract(2);
                composer.startReplaceGroup(1134386901);
                // The non-short-circuit `|` makes both changed calls run, so each records its
                // value in its slot even when the first already reports a change.
                boolean permissionHandlerChanged = composer.changed(permissionState) | composer.changed(onPermissionResult);
                Object rememberedPermissionHandler = composer.rememberedValue();
                if (permissionHandlerChanged || rememberedPermissionHandler == emptyMarker) {
                    // The handler is rebuilt whenever the state or the callback changes, so it
                    // never holds an earlier callback.
                    rememberedPermissionHandler = new PermissionEffectLambda(permissionState, onPermissionResult, 12);
                    composer.updateRememberedValue(rememberedPermissionHandler);
                }
                Action permissionHandler = (Action) rememberedPermissionHandler;
                composer.endGroup(false);
                ComposerUtils.rememberUpdatedState(contract, composer);
                // The registration below reads the handler through this state object rather than
                // holding the handler directly.
                MutableComposeState currentHandler = ComposerUtils.rememberUpdatedState(permissionHandler, composer);
                Object[] inputs = new Object[0];
                Object rememberedKeySupplier = composer.rememberedValue();
                if (rememberedKeySupplier == emptyMarker) {
                    rememberedKeySupplier = new KeySupplier(5);
                    composer.updateRememberedValue(rememberedKeySupplier);
                }
                Supplier keySupplier = (Supplier) rememberedKeySupplier;
                // Stays null when no RegistryOwner is found in the context chain, which leads to
                // the exception at the owner check.
                Context ownerContext = null;
                String key = (String) Saveables.rememberSaveable(inputs, null, keySupplier, composer, 3072, 6);
                // An owner from the composition local takes precedence, and the context chain is
                // searched only when none is provided. Each branch opens its own group so the two
                // cases keep separate slots, and both are closed by the endGroup that follows.
                RegistryOwner owner = (RegistryOwner) composer.consume(ActivityResultLocals.localRegistryOwner);
                if (owner == null) {
                    composer.startReplaceGroup(1213380307);
                    for (Context candidate = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext); candidate instanceof ContextWrapper; candidate = ((ContextWrapper) candidate)
                            .getBaseContext()) {
                        if (candidate instanceof RegistryOwner) {
                            ownerContext = candidate;
                            break;
                        }
                    }
                    owner = (RegistryOwner) ownerContext;
                } else {
                    composer.startReplaceGroup(1213379439);
                }
                composer.endGroup(false);
                if (owner == null) {
                    throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                }
                ActivityRegistry registry = owner.getRegistry();
                Object rememberedHolder = composer.rememberedValue();
                if (rememberedHolder == emptyMarker) {
                    // The holder and the launcher are created once. The launcher wraps the holder,
                    // so the launcher object stays the same while the registration behind the
                    // holder can be replaced.
                    rememberedHolder = new LauncherHolder();
                    composer.updateRememberedValue(rememberedHolder);
                }
                LauncherHolder launcherHolder = (LauncherHolder) rememberedHolder;
                Object rememberedLauncher = composer.rememberedValue();
                if (rememberedLauncher == emptyMarker) {
                    rememberedLauncher = new ManagedLauncher(launcherHolder);
                    composer.updateRememberedValue(rememberedLauncher);
                }
                ManagedLauncher launcher = (ManagedLauncher) rememberedLauncher;
                // All five inputs are compared on every composition, and the registration action
                // is rebuilt when any one of them differs.
                boolean registrationChanged = composer.changedInstance(launcherHolder) | composer.changedInstance(registry) | composer.changed(key) | composer.changedInstance(contract) | composer.changed(currentHandler);
                Object rememberedRegistration = composer.rememberedValue();
                if (registrationChanged || rememberedRegistration == emptyMarker) {
                    rememberedRegistration = new EffectSetup(launcherHolder, registry, key, contract, currentHandler, 4);
                    composer.updateRememberedValue(rememberedRegistration);
                }
                Action registration = (Action) rememberedRegistration;
                boolean registryChanged = composer.changed(registry);
                // The effect is keyed only on key, registry and contract. A new registration
                // caused by a holder or handler change alone leaves the earlier effect handle in
                // place. Registry is compared before key and contract, and that call order must
                // stay fixed because it sets the order of the slots.
                boolean effectKeysChanged = composer.changed(key) | registryChanged | composer.changed(contract);
                Object rememberedEffect = composer.rememberedValue();
                if (effectKeysChanged || rememberedEffect == emptyMarker) {
                    rememberedEffect = new DisposableEffectHandle(registration);
                    composer.updateRememberedValue(rememberedEffect);
                }
                DisposableEffectHandle registrationEffect = (DisposableEffectHandle) rememberedEffect;
                composer.startReplaceGroup(1134391322);
                // The launcher effect is rebuilt when the permission state or the launcher
                // changes, and those two values are also the keys passed to
                // disposableEffectWithKeys.
                boolean launcherChanged = composer.changed(permissionState) | composer.changedInstance(launcher);
                Object rememberedLauncherEffect = composer.rememberedValue();
                if (launcherChanged || rememberedLauncherEffect == emptyMarker) {
                    rememberedLauncherEffect = new PermissionEffectLambda(permissionState, launcher, 13);
                    composer.updateRememberedValue(rememberedLauncherEffect);
                }
                Action launcherEffect = (Action) rememberedLauncherEffect;
                composer.endGroup(false);
                ComposerUtils.disposableEffectWithKeys(permissionState, launcher, launcherEffect, composer);
                // Closes the group opened before the permission context was read. The next two
                // lines close the outer groups on both paths.
                composer.endGroup(false);
            }
            composer.endGroup(false);
            composer.endGroup(false);
    }
}
