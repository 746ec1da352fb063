/*
 * Renders two Compose search controls: a text search field whose colours follow focus, and a
 * microphone button that drives on-device speech recognition. VoiceSearchBar keeps a listening
 * status in remembered state and creates a SpeechRecognizer per context. It attaches a listener
 * through a disposable effect and requests RECORD_AUDIO. Its result handler wraps both
 * onQueryChange and onQuerySubmit, while the partial-result handler wraps only onQueryChange. The
 * status drives the button: a pulsing halo and recording colours while listening, disabled when
 * recognition is unavailable or permission was refused, and toasts through CaseDispatchFunction
 * option 0. Both functions follow the Compose restart-group protocol, so each can be skipped or
 * re-run on its own.
 */
package app.speech;


import android.content.Context;
import android.speech.SpeechRecognizer;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.State;
import animation.Animations;
import animation.Easings;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;

import backhandler.BackHandlers;

import app.dispatch.ActionHandler;
import box.BoxLayouts;

import buttons.IconButtons;

import app.ui.tasks.ActionDispatcher;
import app.dispatch.LambdaAdapter;

import clicks.ClickAction;


import kotlin.Pair;

import effects.EffectSetup;
import effects.VoiceSearchBarRestart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Color;

import helpers.ListUtils;

import ui.compose.NavItemColors;
import ui.compose.NavItemColorsDefaults;
import ui.compose.NavItemIconDefaults;


import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;

import kotlin.jvm.internal.Intrinsics;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import lambda.ComposableLambda2;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import node.NodeSetters;


import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStateKt;

import app.playback.PlayerIconButtonContent;


import recognition.SpeechAvailability;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.dispatch2.ComposerUtils;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import runtime.StateLambda;


import app.guide.ClickHandler;
import app.guide.ScreenComposable;


import app.fonts.DataStringUtils;


import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.ui.compose.ColorScheme;
import app.ui.compose.ShapeDefaults;
import app.ui.compose.TextComposables;

import transform.Transformations;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierFactory;

import app.catalog.QuicksilverUtils;

import voice.ErrorState;
import voice.IdleState;
import voice.ListeningActive;
import voice.ListeningState;
import voice.PermissionResult;
import voice.RecognizerAction;
import voice.StartListeningAction;
import voice.UnavailableState;

import voicestate.VoiceSearchState;

public abstract class SpeechSearchKt {
    /**
     * Built once with a fixed key and used as the content of the microphone icon button in
     * VoiceSearchBar.
     */
    public static final ComposableLambda defaultSpec = ComposableLambdaKt.composableLambdaInstance(273354784, false, new PlayerIconButtonContent(7));

    public static final void SearchBar(String query, Function1 onQueryChange, Function0 onQuerySubmit, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        composer.startRestartGroup(-819270986);
        // Each parameter owns a pair of bits in dirty, where the higher bit means changed and the
        // lower means unchanged. The pairs are 4/2 for query, 32/16 for onQueryChange, 256/128 for
        // onQuerySubmit and 2048/1024 for modifier.
        int dirty = changed | (composer.changed(query) ? 4 : 2) | (composer.changedInstance(onQueryChange) ? 32 : 16) | (composer.changedInstance(onQuerySubmit) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024);
        // 0x493 masks each parameter's unchanged bit plus bit 0. The result equals 1170
        // (2+16+128+1024) only when all four parameters are unchanged and bit 0 is clear, which is
        // the one case where the body may be skipped.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            // The interaction source is created only while the slot still holds the empty marker,
            // so the same instance, and its focus tracking, survives recomposition.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource expandedState = (MutableInteractionSource) remembered;
            Pair pair;
            // Field colours depend on whether the field is focused.
            if ((Boolean) ListUtils.collectIsFocused(expandedState, composer, 6).getValue()) {
                // The two colour branches use different replace-group keys, so switching focus
                // swaps whole groups instead of mixing their slots.
                composer.startReplaceGroup(-1340392664);
                long container = ((ColorScheme) composer.consume(ShapeDefaults.shapes)).inputFocused;
                Color containerColor = SpeechColors.color(container);
                long content = ((ColorScheme) composer.consume(ShapeDefaults.shapes)).onInputFocused;
                Color contentColor = SpeechColors.color(content);
                pair = new Pair(containerColor, contentColor);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1340389702);
                long container = ((ColorScheme) composer.consume(ShapeDefaults.shapes)).input;
                Color containerColor = SpeechColors.color(container);
                long content = ((ColorScheme) composer.consume(ShapeDefaults.shapes)).onInput;
                Color contentColor = SpeechColors.color(content);
                pair = new Pair(containerColor, contentColor);
                composer.endReplaceGroup();
            }
            // The provided text style combines the current local style with the chosen content
            // colour and a 16 sp size. The field content receives submit, the colour pair, query,
            // the change handler, the modifier and the interaction source.
            TextComposables.provideTextStyle(SpeechColors.copyWith((TextStyle) composer.consume(TextComposables.localTextStyle), (Color) pair.getSecond(), QuicksilverUtils.sp(16)),
                    ComposableLambda2.remember(365434277, new ScreenComposable(onQuerySubmit, pair, query, onQueryChange, modifier, expandedState, 1), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope lets Compose recompose this group alone. The restart lambda calls
        // SearchBar again with the same arguments and the caller's original changed flags.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new LambdaAdapter(query, onQueryChange, onQuerySubmit, modifier, changed));
        }
    }

    public static final void VoiceSearchBar(Function1 onQueryChange, Function0 onQuerySubmit, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        composer.startRestartGroup(1752526563);
        // Only the two callbacks are compared. 0x180 marks the modifier slot as fixed, so the test
        // (dirty & 0x93) != 146 depends only on 2 (query change unchanged), 16 (submit unchanged)
        // and bit 0.
        int dirty = changed | (composer.changedInstance(onQueryChange) ? 4 : 2) | (composer.changedInstance(onQuerySubmit) ? 32 : 16) | 0x180;
        Modifier resolvedModifier;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ProvidableCompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composer.consume(contextLocal);
            int queryChangeBits = dirty & 0xe;
            // Set when either callback changed (32 for submit, 4 for query change); a change
            // forces a new result handler in place of the remembered one.
            int handlersChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (queryChangeBits == 4 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (handlersChanged != 0 || remembered == emptyMarker) {
                remembered = new ActionDispatcher(onQueryChange, onQuerySubmit, 24);
                composer.updateRememberedValue(remembered);
            }
            Function1 onResult = (Function1) remembered;
            // The partial-result handler wraps only onQueryChange, so only that callback's change
            // bit rebuilds it.
            int queryChanged = queryChangeBits == 4 ? 1 : 0;
            Object rememberedPartial = composer.rememberedValue();
            if (queryChanged != 0 || rememberedPartial == emptyMarker) {
                rememberedPartial = new ClickHandler(onQueryChange, 5);
                composer.updateRememberedValue(rememberedPartial);
            }
            Function1 onPartialResult = (Function1) rememberedPartial;
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedStatus = composer.rememberedValue();
            // The status handler, a toast dispatcher over the composition's context, is rebuilt
            // only when that context instance changes.
            if (contextChanged || rememberedStatus == emptyMarker) {
                rememberedStatus = new CaseDispatchFunction(context, 0);
                composer.updateRememberedValue(rememberedStatus);
            }
            Function1 onStatus = (Function1) rememberedStatus;
            Intrinsics.checkNotNullParameter(onResult, "onResult");
            Context recognizerContext = (Context) composer.consume(contextLocal);
            // Availability is checked on every composition. When it is false, the status is
            // overwritten with Unavailable whatever it held before, including an active listening
            // state.
            boolean available = SpeechAvailability.rememberIsAvailable(recognizerContext, composer, 0);
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == emptyMarker) {
                // status starts as Idle. The listener, the permission callback and the back, start
                // and stop actions all share it, so each of them reads and writes the same value.
                rememberedState = ComposerUtils.mutableStateOf(IdleState.INSTANCE);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState status = (MutableState) rememberedState;
            if (!available) {
                status.setValue(UnavailableState.INSTANCE);
            }
            boolean recognizerContextChanged = composer.changed(recognizerContext);
            Object rememberedRecognizer = composer.rememberedValue();
            if (recognizerContextChanged || rememberedRecognizer == emptyMarker) {
                // A recognizer is created on first composition and again only when the context
                // compares as changed; otherwise the remembered one is reused.
                rememberedRecognizer = SpeechRecognizer.createSpeechRecognizer(recognizerContext);
                composer.updateRememberedValue(rememberedRecognizer);
            }
            SpeechRecognizer recognizer = (SpeechRecognizer) rememberedRecognizer;
            // The listener setup is rebuilt when any of the three handlers or the recognizer
            // changes. It is then handed to a disposable effect keyed on the recognizer.
            boolean listenerChanged = composer.changed(onPartialResult) | composer.changed(onResult) | composer.changed(onStatus) | composer.changedInstance(recognizer);
            Object rememberedListener = composer.rememberedValue();
            if (listenerChanged || rememberedListener == emptyMarker) {
                EffectSetup listenerSetup = new EffectSetup(recognizer, status, onPartialResult, onResult, onStatus, 5);
                composer.updateRememberedValue(listenerSetup);
                rememberedListener = listenerSetup;
            }
            ComposerUtils.disposableEffect(recognizer, (Function1) rememberedListener, composer);
            boolean callbackChanged = composer.changedInstance(recognizerContext) | composer.changed(onPartialResult) | composer.changedInstance(recognizer);
            Object rememberedCallback = composer.rememberedValue();
            if (callbackChanged || rememberedCallback == emptyMarker) {
                // The permission callback captures the context, the recognizer, the partial
                // handler and the shared status, and is rebuilt when the first three change.
                ActionHandler permissionCallback = new ActionHandler(recognizerContext, recognizer, onPartialResult, status, 4);
                composer.updateRememberedValue(permissionCallback);
                rememberedCallback = permissionCallback;
            }
            Function1 onPermissionResult = (Function1) rememberedCallback;
            // The microphone permission: its state follows the activity, and a request reports to
            // onPermissionResult (the permission block stood inlined here; SpeechSearchLibraryCases).
            PermissionState permissionState = PermissionStateKt.rememberPermissionState("android.permission.RECORD_AUDIO", onPermissionResult, composer, 0, 0);
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == emptyMarker) {
                // startedFlag is remembered once as false, and only the start action receives it.
                rememberedFlag = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFlag);
            }
            MutableState startedFlag = (MutableState) rememberedFlag;
            boolean isListening = (ListeningState) status.getValue() instanceof ListeningActive;
            boolean backRecognizerChanged = composer.changedInstance(recognizer);
            Object rememberedBack = composer.rememberedValue();
            if (backRecognizerChanged || rememberedBack == emptyMarker) {
                rememberedBack = new RecognizerAction(recognizer, status, 0);
                composer.updateRememberedValue(rememberedBack);
            }
            // Back is intercepted only while the status is ListeningActive. The remembered action
            // is rebuilt only when the recognizer instance changes.
            BackHandlers.handle(isListening, (Function0) rememberedBack, composer, 0, 0);
            // value is this composition's snapshot of the status. The effect key, the start/stop
            // holder, the halo and the enabled check below all use it instead of re-reading the
            // state.
            ListeningState value = (ListeningState) status.getValue();
            // An error status, whether the listener or the permission answer (a refusal) stored
            // it, reaches the status handler once, when it is stored.
            ComposerUtils.launchedEffect(composer, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> {
                if (value instanceof ErrorState) {
                    onStatus.invoke(value);
                }
                return kotlin.Unit.INSTANCE;
            }, value);
            // The start action is rebuilt when availability, the permission state, the context,
            // the partial handler, the recognizer or the status handler changes. startedFlag and
            // status are remembered objects and stay the same across rebuilds.
            boolean startChanged = composer.changed(available) | composer.changed(permissionState) | composer.changedInstance(recognizerContext) | composer.changed(onPartialResult) | composer.changedInstance(recognizer) | composer.changed(onStatus);
            Object rememberedStart = composer.rememberedValue();
            if (startChanged || rememberedStart == emptyMarker) {
                StartListeningAction startAction = new StartListeningAction(available, permissionState, recognizerContext, recognizer, onPartialResult, startedFlag, status, onStatus);
                composer.updateRememberedValue(startAction);
                rememberedStart = startAction;
            }
            Function0 startListening = (Function0) rememberedStart;
            boolean stopRecognizerChanged = composer.changedInstance(recognizer);
            Object rememberedStop = composer.rememberedValue();
            if (stopRecognizerChanged || rememberedStop == emptyMarker) {
                rememberedStop = new RecognizerAction(recognizer, status, 1);
                composer.updateRememberedValue(rememberedStop);
            }
            Function0 stopListening = (Function0) rememberedStop;
            Intrinsics.checkNotNullParameter(value, "status");
            Intrinsics.checkNotNullParameter(startListening, "startListening");
            Intrinsics.checkNotNullParameter(stopListening, "stopListening");
            // A fresh holder is made on each composition. It bundles the snapshot status with the
            // start and stop actions for the focus and click handlers below.
            VoiceSearchState voiceState = new VoiceSearchState();
            voiceState.status = value;
            voiceState.startListening = startListening;
            voiceState.stopListening = stopListening;
            Modifier.Companion companion = Modifier.Companion;
            // The box wraps and centres its content, so the halo and the button share one centre.
            Modifier boxModifier = SizeKt.wrapContentSize(companion, Alignment.Companion.getCenter(), false);
            MeasurePolicy measurePolicy = BoxLayouts.rememberMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierFactory.materialize(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            // The Box node is inlined here: it is created on first insertion and reused
            // afterwards. The measure policy, locals and modifier are pushed on every pass, but
            // the key hash only when it differs from the remembered one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            ComposerUtils.updateNode(composer, NodeSetters.setLocals, locals);
            kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                DataStringUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerUtils.updateNode(composer, NodeSetters.setModifier, materialized);
            boolean listening = value instanceof ListeningActive;
            if (listening) {
                composer.startReplaceGroup(-2138700446);
                // Pulsing halo behind the button while listening.
                InfiniteTransition transition = Animations.rememberInfiniteTransition(composer);
                TweenSpec tweenSpec = Animations.tween(800, 2, Easings.standard);
                RepeatMode repeatMode = RepeatMode.Reverse;
                // The scale runs from 1.0 to 1.4 and back on a reversing 800 tween, forever. It
                // enlarges a parent-sized background in the recording colour at 20% alpha, drawn
                // in the button's shape.
                State pulse = Animations.animateFloat(transition, 1.0F, 1.4F, SpeechColors.repeatForever(tweenSpec, repeatMode), composer);
                BoxLayouts.box(SpeechColors.background(Transformations.scale(BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion),
                        ((Number) pulse.getValue()).floatValue()), SpeechColors.withAlpha(((ColorScheme) composer.consume(ShapeDefaults.shapes)).recording, 0.2F), NavItemIconDefaults.shape),
                        composer, 0);
            } else {
                // The idle branch opens an empty group under its own key, so the slot layout still
                // differs from the listening branch.
                composer.startReplaceGroup(-2141231751);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1039405692);
            Shape shape = NavItemIconDefaults.shape;
            StaticProvidableCompositionLocal schemeLocal = ShapeDefaults.shapes;
            NavItemColors iconColors = NavItemColorsDefaults.colors(((ColorScheme) composer.consume(schemeLocal)).button, ((ColorScheme) composer.consume(schemeLocal)).onButton, ((ColorScheme) composer.consume(schemeLocal)).buttonFocused,
                    ((ColorScheme) composer.consume(schemeLocal)).onButtonFocused, ((ColorScheme) composer.consume(schemeLocal)).buttonDisabled, ((ColorScheme) composer.consume(schemeLocal)).onButtonDisabled, composer, 0);
            // While listening, both the normal and the focused colours switch to the recording
            // pair, and the disabled colours are kept from the defaults.
            if (listening) {
                composer.startReplaceGroup(958923298);
                long accent = ((ColorScheme) composer.consume(schemeLocal)).recording;
                long onAccent = ((ColorScheme) composer.consume(schemeLocal)).onRecording;
                long selectedAccent = ((ColorScheme) composer.consume(schemeLocal)).recording;
                long selectedOnAccent = ((ColorScheme) composer.consume(schemeLocal)).onRecording;
                long disabledContainer = iconColors.disabledContainer;
                long disabledContent = iconColors.disabledContent;
                iconColors = new NavItemColors(accent, onAccent, selectedAccent, selectedOnAccent, disabledContainer, disabledContent);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(958931428);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // The button is disabled when the status is Unavailable or equals a refused permission
            // result. A granted result or any other status leaves it enabled.
            boolean enabled = !(value instanceof UnavailableState) && !value.equals(new PermissionResult(false));
            boolean focusStateChanged = composer.changed(voiceState);
            Object rememberedFocus = composer.rememberedValue();
            if (focusStateChanged || rememberedFocus == emptyMarker) {
                // The focus and click handlers close over voiceState and are rebuilt whenever the
                // composer sees it as changed.
                rememberedFocus = new StateLambda(4, voiceState);
                composer.updateRememberedValue(rememberedFocus);
            }
            Function1 onFocusChange = (Function1) rememberedFocus;
            // resolvedModifier is what the restart lambda passes on. On this executed path it is
            // Modifier.Companion; on the skipped path it is the caller's modifier.
            resolvedModifier = companion;
            Modifier buttonModifier = FocusChangedModifierKt.onFocusChanged(resolvedModifier, onFocusChange);
            boolean clickStateChanged = composer.changed(voiceState);
            Object rememberedClick = composer.rememberedValue();
            if (clickStateChanged || rememberedClick == emptyMarker) {
                rememberedClick = new ClickAction(1, voiceState);
                composer.updateRememberedValue(rememberedClick);
            }
            // defaultSpec supplies the icon content; enabled and the adjusted colour set decide
            // how the button looks and whether it reacts.
            IconButtons.iconButton((Function0) rememberedClick, buttonModifier, enabled, null, iconColors, null, SpeechSearchKt.defaultSpec, composer, 100663296, 212);
            // Closes the Box node opened by startReusableNode above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // When a scope is returned, VoiceSearchBar can be re-run alone with both callbacks, the
        // resolved modifier and the original changed flags.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new VoiceSearchBarRestart(onQueryChange, onQuerySubmit, resolvedModifier, changed));
        }
    }
}
