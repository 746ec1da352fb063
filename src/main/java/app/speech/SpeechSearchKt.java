package app.speech;

import activity.ActivityResultLocals;
import activity.LauncherHolder;
import activity.ManagedLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.speech.SpeechRecognizer;
import android.support.v4.media.session.PermissionLifecycle;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import animation.AnimationState;
import animation.Animations;
import animation.Easings;
import animation.InfiniteRepeatableSpec;
import animation.InfiniteTransition;
import animation.RepeatMode;
import animation.TweenSpec;

import backhandler.BackHandlers;

import app.dispatch.ActionHandler;
import box.BoxLayouts;

import buttons.IconButtons;

import callbacks.PermissionCallback;
import callbacks.SearchBarRestart;

import clicks.ClickAction;

import contract.RequestContract;

import core.Pair;

import effects.EffectSetup;
import effects.VoiceSearchBarRestart;

import functions.Action;
import functions.Supplier;

import graphics.Color;

import helpers.ListUtils;

import ui.compose.NavItemColors;
import ui.compose.NavItemColorsDefaults;
import ui.compose.NavItemIconDefaults;

import inspection.InspectionLocals;

import interaction.ExpandedState;

import jvm.Intrinsics;

import keys.KeySupplier;

import lambda.ComposableLambda;
import lambda.ComposableLambda2;

import measure.MeasurePolicy;

import node.ComposeUiNode;
import node.NodeConstructor;
import node.NodeSetter;
import node.NodeSetters;

import permissioneffects.PermissionEffectLambda;

import permissions.ActivityPermissionState;
import permissions.PermissionGranted;
import permissions.PermissionState;

import app.playback.PlayerIconButtonContent;

import preview.PreviewPermissionState;

import recognition.SpeechAvailability;

import registry.RegistryOwner;

import result.ActivityRegistry;

import app.dispatch2.Composer;
import app.dispatch2.ComposerEmpty;
import app.dispatch2.ComposerUtils;
import app.dispatch2.CompositionLocalKey2;
import runtime.DisposableEffectHandle;
import app.dispatch2.EmptyMarker;
import runtime.LocalMap;
import app.dispatch2.MutableComposeState;
import app.dispatch2.ScopeUpdate;
import runtime.StateLambda;

import saveable.Saveables;

import searchfield.QueryResultHandler;
import searchfield.SearchFieldContent;

import shape.CornerShape;

import app.fonts.DataStringUtils;

import text.TextStyleValue;

import theme.ColorScheme;
import app.ui.compose.ShapeDefaults;
import app.ui.compose.TextComposables;

import transform.Transformations;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;

import app.catalog.QuicksilverUtils;

import voice.IdleState;
import voice.ListeningActive;
import voice.ListeningState;
import voice.PermissionResult;
import voice.RecognizerAction;
import voice.StartListeningAction;
import voice.UnavailableState;

import voicestate.VoiceSearchState;

/**
 * Composable entry points for the text search field and the voice search button. Each method opens
 * a restart group, runs or skips its body, and registers a restart block so it can be re-run with
 * the same arguments.
 */
public abstract class SpeechSearchKt {
    /**
     * Icon content for the voice button. It is built once and shared by every call.
     */
    public static final ComposableLambda defaultSpec = new ComposableLambda(273354784, new PlayerIconButtonContent(7), false);

    /**
     * Text search field whose container and content colours follow focus. query, onQueryChange and
     * onQuerySubmit must not be null.
     */
    public static final void SearchBar(String query, Action onQueryChange, Supplier onQuerySubmit, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        composer.startRestartGroup(-819270986);
        // Each argument takes a three-bit slot. 4 in a slot means the value differs from the last
        // composition and 2 means it matches. For example, if only query changed, the result is
        // changed | 4 | 16 | 128 | 1024.
        int dirty = changed | (composer.changed(query) ? 4 : 2) | (composer.changedInstance(onQueryChange) ? 32 : 16) | (composer.changedInstance(onQuerySubmit) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024);
        // The body is skipped only when bit 0 is clear and every slot reports "unchanged" (0x492).
        // Any changed argument or a forced recomposition runs it.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The interaction state is created once and kept across recompositions, so focus
            // tracking survives redraws.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerEmpty.EMPTY) {
                remembered = new ExpandedState();
                composer.updateRememberedValue(remembered);
            }
            ExpandedState expandedState = (ExpandedState) remembered;
            Pair pair;
            // Field colours depend on whether the field is focused.
            if ((Boolean) ListUtils.collectIsFocused(expandedState, composer, 6).getValue()) {
                // The two branches use distinct group keys. When focus flips, the colour group is
                // replaced instead of reusing the other branch's slots.
                composer.startReplaceGroup(-1340392664);
                CompositionLocalKey2 schemeLocal = ShapeDefaults.localScheme;
                long container = ((ColorScheme) composer.consume(schemeLocal)).fieldFocusedContainer;
                Color containerColor = new Color(container);
                long content = ((ColorScheme) composer.consume(schemeLocal)).fieldFocusedContent;
                Color contentColor = new Color(content);
                pair = new Pair(containerColor, contentColor);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1340389702);
                CompositionLocalKey2 schemeLocal = ShapeDefaults.localScheme;
                long container = ((ColorScheme) composer.consume(schemeLocal)).fieldContainer;
                Color containerColor = new Color(container);
                long content = ((ColorScheme) composer.consume(schemeLocal)).fieldContent;
                Color contentColor = new Color(content);
                pair = new Pair(containerColor, contentColor);
                composer.endGroup(false);
            }
            // Text in the field uses the current text style, recoloured with the focus-dependent
            // content colour, at 16 sp.
            TextComposables.provideTextStyle(TextStyleValue.copyWith((TextStyleValue) composer.consume(TextComposables.localTextStyle), ((Color) pair.second).value, QuicksilverUtils.sp(16)),
                    ComposableLambda2.remember(365434277, new SearchFieldContent(onQuerySubmit, pair, query, onQueryChange, modifier, expandedState, 1), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        // A null update means nothing read here can invalidate this scope, so no restart block is
        // attached.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart passes the caller's original changed bits, not the computed dirty value.
            scopeUpdate.block = new SearchBarRestart(query, onQueryChange, onQuerySubmit, modifier, changed);
        }
    }

    /**
     * Voice search button. It ties a SpeechRecognizer to a status state, a runtime permission
     * request and back handling, and shows a pulsing halo while listening. Both callbacks must not
     * be null.
     */
    public static final void VoiceSearchBar(Action onQueryChange, Supplier onQuerySubmit, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        composer.startRestartGroup(1752526563);
        // The third slot is fixed at 0x180, so the modifier never counts as changed. Only the two
        // callbacks and bit 0 decide whether the body runs.
        int dirty = changed | (composer.changedInstance(onQueryChange) ? 4 : 2) | (composer.changedInstance(onQuerySubmit) ? 32 : 16) | 0x180;
        Modifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            CompositionLocalKey2 contextLocal = AndroidCompositionLocals_androidKt.LocalContext;
            Context context = (Context) composer.consume(contextLocal);
            int queryChangeBits = dirty & 0xe;
            // Bits 0x70 equal to 32 mean onQuerySubmit changed, and queryChangeBits equal to 4
            // mean onQueryChange changed. Either change rebuilds the final-result handler.
            int handlersChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (queryChangeBits == 4 ? 1 : 0);
            // Remembered values are matched by call order. The rememberedValue calls below must
            // keep their order and must not become conditional outside their own groups.
            Object remembered = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            if (handlersChanged != 0 || remembered == emptyMarker) {
                remembered = new ActionHandler(onQueryChange, onQuerySubmit, 24);
                composer.updateRememberedValue(remembered);
            }
            Action onResult = (Action) remembered;
            // The partial-result handler captures only onQueryChange, so only that callback's slot
            // rebuilds it.
            int queryChanged = queryChangeBits == 4 ? 1 : 0;
            Object rememberedPartial = composer.rememberedValue();
            if (queryChanged != 0 || rememberedPartial == emptyMarker) {
                rememberedPartial = new QueryResultHandler(onQueryChange, 5);
                composer.updateRememberedValue(rememberedPartial);
            }
            Action onPartialResult = (Action) rememberedPartial;
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedStatus = composer.rememberedValue();
            // Status toasts need the current Context, so a new context rebuilds this handler.
            if (contextChanged || rememberedStatus == emptyMarker) {
                rememberedStatus = new CaseDispatchFunction(context, 0);
                composer.updateRememberedValue(rememberedStatus);
            }
            Action onStatus = (Action) rememberedStatus;
            Intrinsics.checkNotNullParameter(onResult, "onResult");
            Context recognizerContext = (Context) composer.consume(contextLocal);
            boolean available = SpeechAvailability.rememberIsAvailable(recognizerContext, composer, 0);
            Object rememberedState = composer.rememberedValue();
            // Status starts as Idle and is kept across recompositions. After that, the recognizer
            // callbacks and actions below change it.
            if (rememberedState == emptyMarker) {
                rememberedState = ComposerUtils.mutableStateOf(IdleState.INSTANCE);
                composer.updateRememberedValue(rememberedState);
            }
            MutableComposeState status = (MutableComposeState) rememberedState;
            // This runs on every composition while recognition is unavailable. It overwrites
            // whatever status the callbacks have set.
            if (!available) {
                status.setValue(UnavailableState.INSTANCE);
            }
            boolean recognizerContextChanged = composer.changed(recognizerContext);
            Object rememberedRecognizer = composer.rememberedValue();
            // A new recognizer is created whenever the context changes. The disposable effect
            // keyed on the recognizer then attaches the listener to the new instance.
            if (recognizerContextChanged || rememberedRecognizer == emptyMarker) {
                rememberedRecognizer = SpeechRecognizer.createSpeechRecognizer(recognizerContext);
                composer.updateRememberedValue(rememberedRecognizer);
            }
            SpeechRecognizer recognizer = (SpeechRecognizer) rememberedRecognizer;
            // Any handler or recognizer change rebuilds the listener setup, so the recognizer
            // never reports to stale handlers.
            boolean listenerChanged = composer.changed(onPartialResult) | composer.changed(onResult) | composer.changed(onStatus) | composer.changedInstance(recognizer);
            Object rememberedListener = composer.rememberedValue();
            if (listenerChanged || rememberedListener == emptyMarker) {
                EffectSetup listenerSetup = new EffectSetup(recognizer, status, onPartialResult, onResult, onStatus, 5);
                composer.updateRememberedValue(listenerSetup);
                rememberedListener = listenerSetup;
            }
            ComposerUtils.disposableEffect(recognizer, (Action) rememberedListener, composer);
            boolean callbackChanged = composer.changedInstance(recognizerContext) | composer.changed(onPartialResult) | composer.changedInstance(recognizer);
            Object rememberedCallback = composer.rememberedValue();
            if (callbackChanged || rememberedCallback == emptyMarker) {
                PermissionCallback permissionCallback = new PermissionCallback(recognizerContext, recognizer, onPartialResult, status, 4);
                composer.updateRememberedValue(permissionCallback);
                rememberedCallback = permissionCallback;
            }
            Action onPermissionResult = (Action) rememberedCallback;
            // Every startReplaceGroup from here on is closed by an endGroup on every path. An
            // unbalanced pair would shift the slots of every later sibling.
            composer.startReplaceGroup(923020361);
            composer.startReplaceGroup(-1732095526);
            PermissionState permissionState;
            // In inspection mode the permission is always reported as granted, and no Activity or
            // result registry is looked up.
            if ((Boolean) composer.consume(InspectionLocals.localInspectionMode)) {
                permissionState = new PreviewPermissionState(PermissionGranted.INSTANCE);
            } else {
                composer.startReplaceGroup(1424240517);
                Context permissionContext = (Context) composer.consume(contextLocal);
                composer.startReplaceGroup(1134374053);
                Object rememberedPermission = composer.rememberedValue();
                // Resolved only on first composition. A later context change keeps the permission
                // state of the first Activity found.
                if (rememberedPermission == emptyMarker) {
                    Intrinsics.checkNotNullParameter(permissionContext, "<this>");
                    // Walk the wrapper chain up to the hosting Activity.
                    Context current = permissionContext;
                    while (true) {
                        // Checked before the Activity test. Reaching a context that is not a
                        // wrapper ends the walk with an exception.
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
                boolean permissionHandlerChanged = composer.changed(permissionState) | composer.changed(onPermissionResult);
                Object rememberedPermissionHandler = composer.rememberedValue();
                if (permissionHandlerChanged || rememberedPermissionHandler == emptyMarker) {
                    rememberedPermissionHandler = new PermissionEffectLambda(permissionState, onPermissionResult, 12);
                    composer.updateRememberedValue(rememberedPermissionHandler);
                }
                Action permissionHandler = (Action) rememberedPermissionHandler;
                composer.endGroup(false);
                ComposerUtils.rememberUpdatedState(contract, composer);
                // The handler is read through updated state. The registration therefore sees the
                // latest handler without re-registering when it changes.
                MutableComposeState currentHandler = ComposerUtils.rememberUpdatedState(permissionHandler, composer);
                Object[] inputs = new Object[0];
                Object rememberedKeySupplier = composer.rememberedValue();
                if (rememberedKeySupplier == emptyMarker) {
                    rememberedKeySupplier = new KeySupplier(5);
                    composer.updateRememberedValue(rememberedKeySupplier);
                }
                Supplier keySupplier = (Supplier) rememberedKeySupplier;
                Context ownerContext = null;
                // The request key is saved with instance state, so the launcher registers under
                // the same key after the activity is recreated.
                String key = (String) Saveables.rememberSaveable(inputs, null, keySupplier, composer, 3072, 6);
                RegistryOwner owner = (RegistryOwner) composer.consume(ActivityResultLocals.localRegistryOwner);
                // When no owner is provided through the composition local, the context wrapper
                // chain is searched for one.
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
                    // An empty group on this path keeps both paths structurally equal, so the
                    // single endGroup below always balances.
                    composer.startReplaceGroup(1213379439);
                }
                composer.endGroup(false);
                // Reached when neither the local nor the context chain supplied an owner.
                if (owner == null) {
                    throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                }
                ActivityRegistry registry = owner.getRegistry();
                Object rememberedHolder = composer.rememberedValue();
                if (rememberedHolder == emptyMarker) {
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
                boolean registrationChanged = composer.changedInstance(launcherHolder) | composer.changedInstance(registry) | composer.changed(key) | composer.changedInstance(contract) | composer.changed(currentHandler);
                Object rememberedRegistration = composer.rememberedValue();
                if (registrationChanged || rememberedRegistration == emptyMarker) {
                    rememberedRegistration = new EffectSetup(launcherHolder, registry, key, contract, currentHandler, 4);
                    composer.updateRememberedValue(rememberedRegistration);
                }
                Action registration = (Action) rememberedRegistration;
                boolean registryChanged = composer.changed(registry);
                // The registration effect restarts only when key, registry or contract changes.
                // Handler updates arrive through the updated state above.
                boolean effectKeysChanged = composer.changed(key) | registryChanged | composer.changed(contract);
                Object rememberedEffect = composer.rememberedValue();
                if (effectKeysChanged || rememberedEffect == emptyMarker) {
                    rememberedEffect = new DisposableEffectHandle(registration);
                    composer.updateRememberedValue(rememberedEffect);
                }
                DisposableEffectHandle registrationEffect = (DisposableEffectHandle) rememberedEffect;
                composer.startReplaceGroup(1134391322);
                boolean launcherChanged = composer.changed(permissionState) | composer.changedInstance(launcher);
                Object rememberedLauncherEffect = composer.rememberedValue();
                if (launcherChanged || rememberedLauncherEffect == emptyMarker) {
                    rememberedLauncherEffect = new PermissionEffectLambda(permissionState, launcher, 13);
                    composer.updateRememberedValue(rememberedLauncherEffect);
                }
                Action launcherEffect = (Action) rememberedLauncherEffect;
                composer.endGroup(false);
                // Keyed on permission state and launcher, so the launcher effect re-runs when
                // either one changes.
                ComposerUtils.disposableEffectWithKeys(permissionState, launcher, launcherEffect, composer);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == emptyMarker) {
                rememberedFlag = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFlag);
            }
            MutableComposeState startedFlag = (MutableComposeState) rememberedFlag;
            boolean isListening = (ListeningState) status.getValue() instanceof ListeningActive;
            boolean backRecognizerChanged = composer.changedInstance(recognizer);
            Object rememberedBack = composer.rememberedValue();
            if (backRecognizerChanged || rememberedBack == emptyMarker) {
                rememberedBack = new RecognizerAction(recognizer, status, 0);
                composer.updateRememberedValue(rememberedBack);
            }
            // Back is intercepted only while the status is a listening state.
            BackHandlers.handle(isListening, (Supplier) rememberedBack, composer, 0, 0);
            ListeningState value = (ListeningState) status.getValue();
            boolean startChanged = composer.changedBoolean(available) | composer.changed(permissionState) | composer.changedInstance(recognizerContext) | composer.changed(onPartialResult) | composer.changedInstance(recognizer) | composer.changed(onStatus);
            Object rememberedStart = composer.rememberedValue();
            if (startChanged || rememberedStart == emptyMarker) {
                // Rebuilt when availability, permission, context, recognizer or the partial-result
                // and status handlers change, so starting always uses current values.
                StartListeningAction startAction = new StartListeningAction(available, permissionState, recognizerContext, recognizer, onPartialResult, startedFlag, status, onStatus);
                composer.updateRememberedValue(startAction);
                rememberedStart = startAction;
            }
            Supplier startListening = (Supplier) rememberedStart;
            boolean stopRecognizerChanged = composer.changedInstance(recognizer);
            Object rememberedStop = composer.rememberedValue();
            if (stopRecognizerChanged || rememberedStop == emptyMarker) {
                rememberedStop = new RecognizerAction(recognizer, status, 1);
                composer.updateRememberedValue(rememberedStop);
            }
            Supplier stopListening = (Supplier) rememberedStop;
            Intrinsics.checkNotNullParameter(value, "status");
            Intrinsics.checkNotNullParameter(startListening, "startListening");
            Intrinsics.checkNotNullParameter(stopListening, "stopListening");
            // A new object is built on each composition. The focus and click handlers below are
            // rebuilt whenever changed(voiceState) reports it differs from the previous one.
            VoiceSearchState voiceState = new VoiceSearchState();
            voiceState.status = value;
            voiceState.startListening = startListening;
            voiceState.stopListening = stopListening;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier boxModifier = SizeKt.wrapContentSize(companion);
            MeasurePolicy measurePolicy = BoxLayouts.rememberMeasurePolicy(Alignment.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierFactory.materialize(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            // Creates the box node on first insertion and reuses the existing node on
            // recomposition.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            ComposerUtils.updateNode(composer, NodeSetters.setLocals, locals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                DataStringUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerUtils.updateNode(composer, NodeSetters.setModifier, materialized);
            boolean listening = value instanceof ListeningActive;
            // The halo scale runs from 1.0 to 1.4 over 800 ms and back in reverse, so one full
            // pulse takes 1.6 s. It is drawn in accent at 20% alpha behind the button.
            if (listening) {
                composer.startReplaceGroup(-2138700446);
                // Pulsing halo behind the button while listening.
                InfiniteTransition transition = Animations.rememberInfiniteTransition(composer);
                TweenSpec tweenSpec = Animations.tween(800, 2, Easings.standard);
                RepeatMode repeatMode = RepeatMode.Reverse;
                AnimationState pulse = Animations.animateFloat(transition, 1.0F, 1.4F, new InfiniteRepeatableSpec(tweenSpec, repeatMode, 0), composer);
                BoxLayouts.box(BackgroundKt.background(Transformations.scale(BoxScopeInstance.INSTANCE.matchParentSize(),
                        ((Number) pulse.state.getValue()).floatValue()), Color.withAlpha(((ColorScheme) composer.consume(ShapeDefaults.localScheme)).accent, 0.2F), NavItemIconDefaults.shape),
                        composer, 0);
            } else {
                // Empty group with its own key, so the listening and idle paths never share slots.
                composer.startReplaceGroup(-2141231751);
            }
            composer.endGroup(false);
            composer.startReplaceGroup(1039405692);
            CornerShape shape = NavItemIconDefaults.shape;
            CompositionLocalKey2 schemeLocal = ShapeDefaults.localScheme;
            NavItemColors iconColors = NavItemColorsDefaults.colors(((ColorScheme) composer.consume(schemeLocal)).buttonContainer, ((ColorScheme) composer.consume(schemeLocal)).buttonContent, ((ColorScheme) composer.consume(schemeLocal)).buttonSelectedContainer,
                    ((ColorScheme) composer.consume(schemeLocal)).buttonSelectedContent, ((ColorScheme) composer.consume(schemeLocal)).buttonDisabledContainer, ((ColorScheme) composer.consume(schemeLocal)).buttonDisabledContent, composer, 0);
            if (listening) {
                composer.startReplaceGroup(958923298);
                long accent = ((ColorScheme) composer.consume(schemeLocal)).accent;
                long onAccent = ((ColorScheme) composer.consume(schemeLocal)).onAccent;
                long selectedAccent = ((ColorScheme) composer.consume(schemeLocal)).accent;
                long selectedOnAccent = ((ColorScheme) composer.consume(schemeLocal)).onAccent;
                long disabledContainer = iconColors.disabledContainer;
                long disabledContent = iconColors.disabledContent;
                // While listening, both the normal and selected colours become accent on onAccent.
                // The disabled colours keep their defaults.
                iconColors = new NavItemColors(accent, onAccent, selectedAccent, selectedOnAccent, disabledContainer, disabledContent);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(958931428);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // Disabled when recognition is unavailable or permission was denied. The denial check
            // relies on PermissionResult comparing by value.
            boolean enabled = !(value instanceof UnavailableState) && !value.equals(new PermissionResult(false));
            boolean focusStateChanged = composer.changed(voiceState);
            Object rememberedFocus = composer.rememberedValue();
            if (focusStateChanged || rememberedFocus == emptyMarker) {
                rememberedFocus = new StateLambda(4, voiceState);
                composer.updateRememberedValue(rememberedFocus);
            }
            Action onFocusChange = (Action) rememberedFocus;
            // The caller's modifier is not applied on this path. The restart block receives this
            // companion modifier instead.
            resolvedModifier = companion;
            Modifier buttonModifier = FocusChangedModifierKt.onFocusChanged(resolvedModifier, onFocusChange);
            boolean clickStateChanged = composer.changed(voiceState);
            Object rememberedClick = composer.rememberedValue();
            if (clickStateChanged || rememberedClick == emptyMarker) {
                rememberedClick = new ClickAction(1, voiceState);
                composer.updateRememberedValue(rememberedClick);
            }
            IconButtons.iconButton((Supplier) rememberedClick, buttonModifier, enabled, null, iconColors, null, SpeechSearchKt.defaultSpec, composer, 100663296, 212);
            // Closes the box node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the caller's modifier is passed on unchanged to the
            // restart block.
            resolvedModifier = modifier;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new VoiceSearchBarRestart(onQueryChange, onQuerySubmit, resolvedModifier, changed);
        }
    }
}
