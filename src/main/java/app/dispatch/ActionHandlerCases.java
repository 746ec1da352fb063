// Left out of the build: the kinds of app.dispatch.ActionHandler that no built class creates, moved
// here unchanged from ActionHandler.java (kind 4, the microphone permission answer, stays there).
// Kinds 0-3 and 7-10 repeat Compose internals (lazy-layout prefetch, text input sessions, animation and
// fling); kind 5 is done by app.iptv.ProgramSink; kind 6 went back with the account install.
package app.dispatch;
import animation.AnimatedTarget;
import animation.AnimatedValue;
import animation.AnimationState;
import animation.GestureScope;
import animation.Motion;
import animation.TransitionClock;

import api.PlaybackOutcome;

import app.compose.EmptyCallback;
import app.compose.Predicate;
import app.compose.TextCallback;
import app.compose.TextLayoutState;

import app.dispatch2.ComposeSlot;
import app.dispatch2.ComposeState;
import app.dispatch2.MutableComposeState;

import app.iptv.ChannelViewModel;
import app.iptv.EpgCache;
import app.iptv.IptvAccount;
import app.iptv.IptvCatalog;
import app.iptv.IptvChannel;
import app.iptv.IptvDatabase;
import app.iptv.IptvProgram;

import app.media.detail.PreferenceDecoder;

import app.quicksilver.NetworkUtils;
import app.quicksilver.PlaybackMetrics;

import app.serial.TransactionBlock;

import app.ui.TextCallbackAdapter;

import choices.Selection;

import coroutines.TaskScope;

import editing.EditProcessor;

import handles.Subscription;

import input.ImeConfig;
import input.InputService;
import input.InputSession;
import input.PlatformInput;
import input.TextValue;

import json.JsonCodec;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import layout.SubcomposeHost;

import loading.LoadResult;

import params.ParameterDefinition;

import physics.DecayModel;

import prefs.PreferenceStore;

import scroll.FlingPredictor;
import scroll.ScrollScope;
import scroll.Thresholds;

import serialization.polymorphic.SerialCodec;


import vector.ItemVector;


import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.UUID;

        /**
         * Only case 3 writes this, with the secondary id's text; it stays null there when that id
         * is null.
         */
        String text = null;
            case 0: {
                LazyLayoutState state = (LazyLayoutState) this.first;
                ResultCache factory = (ResultCache) this.second;
                SubcomposeHost host = (SubcomposeHost) this.third;
                ItemScheduler scheduler = (ItemScheduler) this.fourth;
                // The state gets a new Subscription from the factory, host and scheduler first,
                // and only then is the TaskRunnable of kind 1 made for that same state.
                state.subscription = new Subscription(factory, host, scheduler);
                return new TaskRunnable(1, state);
            }
            case 1: {
                TextLayoutState state = (TextLayoutState) this.first;
                InputService service = (InputService) this.second;
                TextValue value = (TextValue) this.third;
                ImeConfig config = (ImeConfig) this.fourth;
                // An input session is started only while the state has focus; without focus
                // nothing is started, yet the empty callback is still returned.
                if (state.hasFocus()) {
                    EditProcessor processor = state.processor;
                    TextCallback onValueChange = state.onValueChange;
                    TextCallback onImeAction = state.onImeAction;
                    // The adapter is built before the session exists, so it gets this ref instead.
                    // The ref holds null until the session is assigned below, after startInput has
                    // returned.
                    Ref.ObjectRef sessionRef = new Ref.ObjectRef();
                    TextCallbackAdapter adapter = new TextCallbackAdapter(processor, onValueChange, sessionRef, 4);
                    PlatformInput platformInput = service.platformInput;
                    platformInput.startInput(value, config, adapter, onImeAction);
                    InputSession session = new InputSession(service, platformInput);
                    // The one session is recorded in three places: the service's current session,
                    // the adapter's ref and the state.
                    service.currentSession.set(session);
                    sessionRef.element = session;
                    state.inputSession = session;
                }
                return new EmptyCallback();
            }
            case 2: {
                ChannelViewModel viewModel = (ChannelViewModel) this.first;
                IptvChannel channel = (IptvChannel) this.second;
                Function0 onLoaded = (Function0) this.third;
                MutableComposeState loadedState = (MutableComposeState) this.fourth;
                LoadResult result = (LoadResult) arg;
                // The loaded flag is written for both outcomes. Only on success is the channel
                // selected by its id and then onLoaded run, in that order.
                loadedState.setValue(result.isSuccess());
                if (result.isSuccess()) {
                    ChannelViewModel.selectChannel(viewModel, channel.id);
                    onLoaded.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PreferenceDecoder decoder = (PreferenceStore) this.first;
                ParameterDefinition paramA = (ParameterDefinition) this.second;
                ParameterDefinition paramB = (ParameterDefinition) this.third;
                ParameterDefinition paramC = (ParameterDefinition) this.fourth;
                Selection selection = (Selection) arg;
                // One selection fills three preferences: paramA its value, paramB the primary id
                // as text and paramC the secondary id as text.
                decoder.putPreference(paramA, selection.value);
                UUID primaryId = selection.primaryId;
                String primary;
                if (primaryId != null) {
                    primary = primaryId.toString();
                } else {
                    primary = null;
                }
                String empty = "";
                // A null id is stored as the empty string rather than skipped, so all three
                // preferences are written on every call.
                decoder.putPreference(paramB, primary == null ? "" : primary);
                UUID secondaryId = selection.secondaryId;
                if (secondaryId != null) {
                    text = secondaryId.toString();
                }
                decoder.putPreference(paramC, text != null ? text : empty);
                return Unit.INSTANCE;
            }
            case 5: {
                Ref.IntRef counter = (Ref.IntRef) this.first;
                ArrayList batch = (ArrayList) this.second;
                EpgCache cache = (EpgCache) this.third;
                String key = (String) this.fourth;
                IptvProgram program = (IptvProgram) arg;
                // At most 20000 programs are collected; they are saved in batches of 250
                if (counter.element < 20000) {
                    batch.add(program);
                    counter.element++;
                }
                // The size check still runs past the cap, but the batch no longer grows there, so
                // no further saves happen. Example: 600 programs give saves at 250 and 500, and
                // 100 stay in batch afterward.
                if (batch.size() >= 250) {
                    cache.db.savePrograms(key, batch);
                    batch.clear();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                AnimatedTarget target = (AnimatedTarget) this.first;
                AnimationState animationState = (AnimationState) this.second;
                Function1 onEnd = (Function1) this.third;
                Ref.BooleanRef snapped = (Ref.BooleanRef) this.fourth;
                GestureScope scope = (GestureScope) arg;
                // After binding, the target is computed from the current position. Only when it
                // differs is the new value written to both states, animating stopped, onFinish run
                // and snapped set. onEnd runs in both branches whenever it is non-null.
                Motion.bindState(scope, target.state);
                ComposeState position = scope.position;
                Object computed = AnimatedTarget.computeTarget(target, position.getValue());
                if (!Intrinsics.areEqual(computed, position.getValue())) {
                    target.state.value.setValue(computed);
                    animationState.value.setValue(computed);
                    if (onEnd != null) {
                        onEnd.invoke(target);
                    }
                    scope.isAnimating.setValue(Boolean.FALSE);
                    scope.onFinish.invoke();
                    snapped.element = true;
                } else if (onEnd != null) {
                    onEnd.invoke(target);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                MutableComposeState frameState = (MutableComposeState) this.first;
                TransitionClock clock = (TransitionClock) this.second;
                Ref.FloatRef scale = (Ref.FloatRef) this.third;
                TaskScope taskScope = (TaskScope) this.fourth;
                long frameTime = (Long) arg;
                ComposeSlot overrideTime = (ComposeSlot) frameState.getValue();
                // A value in the override slot replaces the frame time as the play time; the
                // clock's start time below is still set from the real frame time.
                long playTime = overrideTime != null ? ((Number) overrideTime.getValue()).longValue() : frameTime;
                long startTime = clock.startTime;
                ItemVector animations = clock.animations;
                int i = 0;
                // The clock restarts when no start time is set yet (Long.MIN_VALUE) or the
                // duration scale changed since the last frame. Every animation is then marked to
                // take a new start offset.
                if (startTime == Long.MIN_VALUE || scale.element != Motion.durationScale(taskScope.getContext())) {
                    clock.startTime = frameTime;
                    Object[] elements = animations.elements;
                    int size = animations.size;
                    for (int j = 0; j < size; j++) {
                        ((AnimatedValue) elements[j]).needsReset = true;
                    }
                    scale.element = Motion.durationScale(taskScope.getContext());
                }
                float currentScale = scale.element;
                // With a scale of 0 each animation jumps to its spec's initial value and stays
                // marked for reset; the clock's running state is not written in this branch.
                if (currentScale == 0.0F) {
                    Object[] elements = animations.elements;
                    int size = animations.size;
                    for (; i < size; i++) {
                        AnimatedValue animated = (AnimatedValue) elements[i];
                        Object initial = animated.spec.initialValue;
                        animated.valueState.setValue(initial);
                        animated.needsReset = true;
                    }
                } else {
                    // The play time since the clock's start is divided by the scale. Example: play
                    // time 1500, start 1000 and scale 2 give 250; scale 0.5 gives 1000.
                    long scaledTime = (long) ((playTime - clock.startTime) / currentScale);
                    Object[] elements = animations.elements;
                    int size = animations.size;
                    boolean allFinished = true;
                    for (int j = 0; j < size; j++) {
                        AnimatedValue animated = (AnimatedValue) elements[j];
                        if (!animated.finished) {
                            animated.runState.isRunning.setValue(Boolean.FALSE);
                            // A marked animation takes the current scaled time as its offset, so
                            // its elapsed time starts at 0 on this frame.
                            if (animated.needsReset) {
                                animated.needsReset = false;
                                animated.startOffset = scaledTime;
                            }
                            long elapsed = scaledTime - animated.startOffset;
                            Object current = animated.spec.valueAt(elapsed);
                            animated.valueState.setValue(current);
                            animated.finished = animated.spec.isFinishedAt(elapsed);
                        }
                        if (!animated.finished) {
                            allFinished = false;
                        }
                    }
                    // The clock counts as running while any animation is unfinished. Finished ones
                    // keep their last value and are skipped on later frames.
                    clock.running.setValue(!allFinished);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                PlaybackMetrics metrics = (PlaybackMetrics) this.first;
                String firstValue = (String) this.second;
                String secondValue = (String) this.third;
                String thirdValue = (String) this.fourth;
                PlaybackOutcome outcome = (PlaybackOutcome) arg;
                // The stats from metrics are applied to the outcome first. The copy then takes the
                // three stored strings as its first three value arguments.
                return PlaybackOutcome.copy(NetworkUtils.withPlaybackStats(outcome, metrics), firstValue, secondValue, thirdValue,
                        null, null, null, null, null, null, null, null, 4192511);
            }
            case 10: {
                Ref.FloatRef lastPosition = (Ref.FloatRef) this.first;
                FlingPredictor predictor = (FlingPredictor) this.second;
                Ref.FloatRef velocity = (Ref.FloatRef) this.third;
                GestureScope scope = (GestureScope) arg;
                // The delta is the movement since the last frame. A result from the predictor that
                // is off from it by more than 0.5 stops the gesture. Example: delta 10 and 9.2
                // returned differ by 0.8, so animating is set false and onFinish runs.
                float delta = ((Number) scope.position.getValue()).floatValue() - lastPosition.element;
                float consumed = predictor.predict(delta);
                lastPosition.element = ((Number) scope.position.getValue()).floatValue();
                // Both the last position and the velocity are refreshed on every frame, from the
                // owner's callback applied to the target, whether or not the gesture stops.
                velocity.element = ((Number) ((Function1) scope.owner.callback).invoke(scope.target)).floatValue();
                if (Math.abs(delta - consumed) > 0.5F) {
                    scope.isAnimating.setValue(Boolean.FALSE);
                    scope.onFinish.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                Ref.FloatRef lastPosition = (Ref.FloatRef) this.first;
                DecayModel decay = (DecayModel) this.second;
                ScrollScope scrollScope = (ScrollScope) this.third;
                Predicate shouldStop = (Predicate) this.fourth;
                GestureScope scope = (GestureScope) arg;
                ComposeState position = scope.position;
                Function0 onFinish = scope.onFinish;
                ComposeState isAnimating = scope.isAnimating;
                // A non-negligible delta that decay doesn't fully absorb ends the gesture at once
                // and returns without moving lastPosition. Otherwise lastPosition advances by the
                // whole delta.
                float delta = ((Number) position.getValue()).floatValue() - lastPosition.element;
                if (!Thresholds.isNegligible(delta)) {
                    if (!Thresholds.isNegligible(delta - decay.consume(scrollScope, delta))) {
                        isAnimating.setValue(Boolean.FALSE);
                        onFinish.invoke();
                        return Unit.INSTANCE;
                    }
                    lastPosition.element += delta;
                }
                // The stop test then runs on the position reached, even when the delta was
                // negligible and nothing moved.
                if ((Boolean) shouldStop.test(lastPosition.element)) {
                    isAnimating.setValue(Boolean.FALSE);
                    onFinish.invoke();
                }
                return Unit.INSTANCE;
            }
