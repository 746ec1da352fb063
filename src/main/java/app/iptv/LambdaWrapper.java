package app.iptv;

import app.coroutine.JobContext;
import app.dispatch.ActionHandler;
import app.dispatch.DisposeAction;
import app.dispatch.LaunchHandle;
import app.dispatch.TaskRunnable;
import app.timeshift.CapturedSegment;
import app.timeshift.HlsPlaybackBuffer;
import app.timeshift.SegmentState;
import basics.NoValue;
import callbacks.Callback;
import callbacks.CallbackRegistry;
import checks.NullChecks;
import drawing.CachedDrawScope;
import effects.EffectScope;
import functions.Action;
import geometry.PackedOffset;
import gestures.Axis;
import gestures.DragConfig;
import gestures.DragDispatcher;
import gestures.PendingRequest;
import gestures.PointerDelta;
import gestures.ScrollAccumulator;
import graphics.FillStyle;
import graphics.OutlineHolder;
import graphics.ShapePath;
import interaction.NoOpDisposable;
import interaction.NodeRegistry;
import interaction.PressEvent;
import interaction.PressTracker;
import interaction.RegistryEntry;
import interaction.RegistryJob;
import interaction.RegistryListener;
import jobs.Jobs;
import jobs.StartMode;
import jobs.TaskScope;
import json.JsonMap;
import mainthread.HandlerDispatcher;
import painting.DrawOps;
import parsing.JsonFieldReader;
import results.StatusObserver;
import scheduling.ScheduledTask;
import text.StringExtensions;
import toggles.ToggleState;
import toggles.ToggleStatus;

import java.util.HashSet;

// One class for several unrelated one-argument lambdas; case_ selects the body.
public final class LambdaWrapper implements Action {
    public final int case_;
    public final Object capturedA;
    public final Object capturedB;

    public LambdaWrapper(Object a, Object b, int case_) {
        this.case_ = case_;
        this.capturedA = a;
        this.capturedB = b;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.case_) {
            // Checks that the job is still active before handing the program on, so a cancelled
            // scope stops delivery.
            case 0: { JobContext scope = (JobContext) this.capturedA; ActionHandler handler = (ActionHandler) this.capturedB; EpgProgram program = (EpgProgram) p; Jobs.checkActive(scope); handler.invoke(program); return NoValue.INSTANCE; }
            // Drops items whose stream_id is empty or already in seen; returning null removes
            // them. Every field is truncated to a fixed length.
            case 1: { ChannelParser this_ = (ChannelParser) this.capturedA; HashSet seen = (HashSet) this.capturedB; JsonMap item = (JsonMap) p; NullChecks.requireParam(item, "item"); this_.checkCancelled(); String id = StringExtensions.truncate(JsonFieldReader.getString(item, "stream_id"), 128); return (id.length() == 0 || !seen.add(id)) ? null : new Channel(id, StringExtensions.truncate(JsonFieldReader.getString(item, "name"), 256), StringExtensions.truncate(JsonFieldReader.getString(item, "category_id"), 128), StringExtensions.truncate(JsonFieldReader.getString(item, "epg_channel_id"), 256), StringExtensions.truncate(JsonFieldReader.getString(item, "stream_icon"), 4096)); }
            // Registers the press and returns a disposer for it.
            case 2: { PressTracker this_ = (PressTracker) this.capturedA; PressEvent helper = (PressEvent) this.capturedB; EffectScope effectScope = (EffectScope) p; this_.interactions.add(helper); this_.pressed.setValue(Boolean.TRUE); return new DisposeAction(this_, helper, 5); }
            // Starts undispatched; disposing does nothing.
            case 3: { TaskScope scope = (TaskScope) this.capturedA; NodeRegistry this_ = (NodeRegistry) this.capturedB; EffectScope effectScope = (EffectScope) p; RegistryJob lambda = new RegistryJob(this_, null); Jobs.launch(scope, null, StartMode.UNDISPATCHED, lambda, 1); return new NoOpDisposable(); }
            case 4: { NodeRegistry this_ = (NodeRegistry) this.capturedA; NodeRegistry helper = (NodeRegistry) this.capturedB; EffectScope effectScope = (EffectScope) p; this_.children.add(helper); return new DisposeAction(this_, helper, 6); }
            case 5: { NodeRegistry this_ = (NodeRegistry) this.capturedA; RegistryEntry helper = (RegistryEntry) this.capturedB; EffectScope effectScope = (EffectScope) p; return new DisposeAction(this_, helper, 7); }
            case 6: { NodeRegistry this_ = (NodeRegistry) this.capturedA; RegistryListener helper = (RegistryListener) this.capturedB; EffectScope effectScope = (EffectScope) p; this_.listeners.add(helper); return new DisposeAction(this_, helper, 8); }
            // Keeps a segment only if it is READY and stored. It must also be the pinned id, have
            // no break before it, or be marked skipCommittedBefore.
            case 7: { Long keepSegmentId = (Long) this.capturedA; HlsPlaybackBuffer cache = (HlsPlaybackBuffer) this.capturedB; CapturedSegment it = (CapturedSegment) p; NullChecks.requireParam(it, "record"); long seq = it.id; boolean keep = (keepSegmentId != null && seq == keepSegmentId.longValue()) || (!it.breakBefore || it.skipCommittedBefore); return it.acquisition == SegmentState.READY && cache.store.contains(seq) && keep; }
            // Cancellation handler: removes the pending callback so it never runs.
            case 8: { HandlerDispatcher this_ = (HandlerDispatcher) this.capturedA; ScheduledTask runnable = (ScheduledTask) this.capturedB; Throwable it = (Throwable) p; this_.handler.removeCallbacks(runnable); return NoValue.INSTANCE; }
            case 9: { ShapePath this_ = (ShapePath) this.capturedA; FillStyle highlight = (FillStyle) this.capturedB; CachedDrawScope drawScope = (CachedDrawScope) p; drawScope.prepare(); DrawOps.drawShape(drawScope, this_, highlight, 0.0f, null, 60); return NoValue.INSTANCE; }
            case 10: { OutlineHolder this_ = (OutlineHolder) this.capturedA; FillStyle highlight = (FillStyle) this.capturedB; CachedDrawScope drawScope = (CachedDrawScope) p; drawScope.prepare(); DrawOps.drawShape(drawScope, this_.path, highlight, 0.0f, null, 60); return NoValue.INSTANCE; }
            case 11: { CallbackRegistry this_ = (CallbackRegistry) this.capturedA; Callback callback = (Callback) this.capturedB; Throwable it = (Throwable) p; this_.unregister(callback); return NoValue.INSTANCE; }
            // Refreshes the stored status before running the toggle.
            case 12: { ToggleState this_ = (ToggleState) this.capturedA; Action runToggle = (Action) this.capturedB; Boolean it = (Boolean) p; it.getClass(); ToggleStatus refreshed = this_.readStatus(); this_.status.setValue(refreshed); runToggle.invoke(it); return NoValue.INSTANCE; }
            case 13: { ToggleState this_ = (ToggleState) this.capturedA; StatusObserver lifecycleEventObserver = (StatusObserver) this.capturedB; EffectScope effectScope = (EffectScope) p; NullChecks.requireParam(effectScope, "$this$DisposableEffect"); this_.observer = lifecycleEventObserver; return new TaskRunnable(14, this_); }
            case 14: { androidx.lifecycle.A lifecycle = (androidx.lifecycle.A) this.capturedA; androidx.lifecycle.w_2 observer = (androidx.lifecycle.w_2) this.capturedB; EffectScope effectScope = (EffectScope) p; NullChecks.requireParam(effectScope, "$this$DisposableEffect"); lifecycle.a(observer); return new DisposeAction(lifecycle, observer, 9); }
            case 15: { LaunchHandle launcher = (LaunchHandle) this.capturedA; PendingRequest handler = (PendingRequest) this.capturedB; Throwable it = (Throwable) p; launcher.requests.remove(handler); return NoValue.INSTANCE; }
            case 16: { DragDispatcher dispatcher = (DragDispatcher) this.capturedA; DragConfig config = (DragConfig) this.capturedB; PointerDelta q = (PointerDelta) p; long posInput = q.packed; dispatcher.dispatch(1, config.orientation == Axis.Horizontal ? PackedOffset.copy(posInput, 0.0f, 0.0f, 1) : PackedOffset.copy(posInput, 0.0f, 0.0f, 2)); return NoValue.INSTANCE; }
            // Hands over the accumulated amount and resets it to zero. The Long argument is
            // unused.
            default: { ScrollAccumulator this_ = (ScrollAccumulator) this.capturedA; Action function = (Action) this.capturedB; ((Long) p).longValue(); float f = this_.pending; this_.pending = 0.0f; function.invoke(f); return NoValue.INSTANCE; }
        }
    }
}
