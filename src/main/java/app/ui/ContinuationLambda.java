/*
 * Runs one of nineteen unrelated handlers (branches 0 to 17, plus a default for any other value)
 * behind the single Action.invoke entry point, chosen by switchingField. Each constructor fixes
 * that selector and stores up to three captured objects in _listeners, _isDisposed and _parent,
 * which invoke casts back to the types its branch expects. The branches include text-field key
 * handling, selection highlight and text drawing, context-menu building, undo and redo, favorites
 * persistence, time-shift segment download, scroll and fling velocity, and registration effects.
 * Two branches delegate to private helpers, and downloadSegment uses sneakyThrow to let checked
 * exceptions escape invoke unchanged. The object holds no mutable state of its own: all effects
 * land on the captured objects or the invoke argument.
 */
package app.ui;

import app.epg.EpgProgram;

import app.clipboard.ClipboardContent;

import app.home.NumberedChannel;
import app.home.CrashReporter;
import app.home.TonightItemKey;

import app.compose.ActionMapping;
import app.compose.ImeActionRunner;
import app.compose.KeyCommand;
import app.compose.KeyInputHandler;
import app.compose.SwitchLambda;
import app.compose.UndoStack;
import app.compose.TextLayoutState;
import app.compose.UpdateManager;
import app.compose.ScrollBoundsClamper;

import app.json.StringSerializer;
import app.json.StringSetSerializer;
import app.json.JsonWriter;

import app.net.Channel;
import app.net.ResponseBody;

import app.serial.TextStyle;
import app.serial.TextLayout;
import app.serial.TextDirectionUtils;
import app.serial.TextLayoutEngine;
import app.serial.TextParagraph;
import app.serial.AnnotatedText;

import app.text.Reloadable;
import app.text.SelectionAction;
import app.text.SelectionCallback;
import app.text.UiUtilsLambda;

import app.dispatch2.ComposeState;
import app.dispatch2.EffectScope;
import app.dispatch2.MutableComposeState;

import app.catalog.DetailEntry;
import app.catalog.ItemDetailFragment;

import app.paint.ScrollOffsetState;

import app.ui.tasks.ActionDispatcher;

import app.media.misc.DispatchRunnable;
import app.media.misc.MultiActionFunction;

import app.dispatch.TaskRunnable;

import app.coroutine.CoroutineContext;

import app.scope.CoroutineScope;
import app.scope.AnimationContinuation;

import app.runtime.ComposableLambda;

import app.function.Action;
import app.function.Supplier;

import app.registry.CancelRegistry;

import app.kotlin.Unit;
import app.kotlin.Pair;
import app.kotlin.ArrayHelper;
import app.kotlin.ListUtils2;
import app.kotlin.Intrinsics;
import app.kotlin.ObjectRef;
import app.kotlin.BooleanRef;

import app.settings.Separator;
import app.settings.SettingsState;
import app.settings.SettingsCallback;

import app.ui.helpers.UiUtils;
import app.ui.helpers.VectorMath;

import app.iptv.IptvCatalog;
import app.iptv.LivePlaybackState;
import app.iptv.IptvFavoriteIndex;
import app.iptv.ProgressTracker;
import app.iptv.CacheDatabase;

import app.timeshift.HlsPlaybackBuffer;
import app.timeshift.HlsMediaProbe;
import app.timeshift.SegmentTooLargeException;
import app.timeshift.CapturedSegment;
import app.timeshift.Committed;
import app.timeshift.PartialDownload;
import app.timeshift.TimeShiftReservoir;

import app.quicksilver.QuicksilverQueue;
import app.quicksilver.QuicksilverQueueItem;

import app.request.PendingRequest;

import app.scroll.ScrollState;
import app.scroll.ScrollMapper;
import app.scroll.ScrollParams;
import app.scroll.DragScope;
import app.scroll.LoadedState;
import app.scroll.OffsetVelocity;

import app.draw.CanvasScope;
import app.draw.ColorValue;
import app.draw.DrawCanvas;
import app.draw.FillShade;
import app.draw.PaintBrush;
import app.draw.Shade;
import app.draw.ShadowSpec;

import app.geometry.Bounds;

import app.style.BrushProvider;
import app.style.Stroke;
import app.style.UnspecifiedStyle;

import app.menu.MenuItemWrapper;
import app.menu.MenuBuilder;
import app.menu.MenuDivider;

import app.edit.EditMenuModel;
import app.edit.EditMenuItem;
import app.edit.EditMenuAction;
import app.edit.EditMenuIntent;
import app.edit.EditMenuDivider;
import app.edit.EditMenuIcons;

import popup.CloseableEffect;

import app.viewmodel.ViewModelDelegate;

import app.lambda.SwitchTask;

import app.selection.SelectionEvent;

import app.collection.MutableVector;
import app.collection.ObjectMap;

import app.activity.BackDispatcher;

import app.state.RegistryDisposer;
import app.state.RegistryEntry;
import app.state.StateRegistry;

import app.session.SessionRecord;
import app.session.StoredSession;

import app.errors.NoBranchMatchedException;

import app.util.RedactionMapper;

import app.pointer.PointerHandler;
import app.pointer.PointerEvent;
import app.pointer.PointerContext;
import app.pointer.PointerScope;

import app.support.CursorMover;
import app.support.ScrollHelper;

import app.work.ResultBuilder;
import app.work.UndoNode;

import app.fling.FlingTracker;
import app.fling.VelocityAxis;

import app.drag.DragDetector;

import app.layout.LayoutHelper;

import app.velocity.VelocityUtils;

import app.log.Logger;

import app.flow.Flinger;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import androidx.leanback.widget.o0_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;

/**
 * Single-argument lambda whose behaviour is selected by {@code switchingField}.
 */
public final class ContinuationLambda implements Action {
    /**
     * Fixed at construction and read once per invoke call. Values 0 to 17 pick a dedicated branch,
     * and any other value, such as 18, reaches the default fling-velocity branch.
     */
    public final int switchingField;
    /**
     * First captured object. Its type depends on the branch: for example a CacheDatabase for 14, a
     * ScrollState for 17, a FlingTracker for the default. invoke casts it without checking, so a
     * mismatched capture fails with ClassCastException only when invoked.
     */
    public final Object _listeners;
    /**
     * Second captured object, cast per branch like _listeners. Some constructors fill it with the
     * argument that is not second in their list, as the StateRegistry and onTextChange
     * constructors show.
     */
    public final Object _isDisposed;
    /**
     * Third captured object, cast per branch. For branch 12 it is the registry key, and for branch
     * 2 the text state.
     */
    public final Object _parent;

    /**
     * Always selects branch 0. The boolean parameter is not stored. The two observer lists are
     * walked in order during invoke, and composeState is read afterwards.
     */
    public ContinuationLambda(MutableComposeState composeState, ArrayList observers, List extraObservers, boolean flag) {
        this.switchingField = 0;
        this._listeners = composeState;
        this._isDisposed = observers;
        this._parent = extraObservers;
    }

    /**
     * Persists a favorites set for one scope and keeps the derived favorite index consistent with
     * it. The captures are the CacheDatabase, the scope string and the LinkedHashSet of favorites.
     * The argument must be a non-null SQLiteDatabase, otherwise checkNotNullParameter throws
     * before anything is written. It always returns Unit.
     */
    private final Object saveFavorites(Object obj) {
        CacheDatabase iptvDatabase = (CacheDatabase) this._listeners;
        String str = (String) this._isDisposed;
        Set set = (LinkedHashSet) this._parent;
        Intrinsics.checkNotNullParameter((SQLiteDatabase) obj, "it");
        JsonWriter json = iptvDatabase.json;
        json.getClass();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The whole set is serialized to one JSON string. Because it is a LinkedHashSet, the
        // encoded order matches insertion order.
        String encoded = json.encodeToString(new StringSetSerializer(), set);
        // The raw favorites row is written first under the name "favorites", stamped with the
        // current wall-clock time, so it is stored even if the index step below fails.
        iptvDatabase.writeObject(System.currentTimeMillis(), str, "favorites", encoded);
        Pair cachedCatalog = iptvDatabase.cachedCatalog;
        IptvCatalog iptvCatalog = null;
        // The cached catalog is a (scope, catalog) pair and is only reused when its scope equals
        // this one. With cached scope "a" and str "b", the pair is discarded and iptvCatalog stays
        // null.
        if (cachedCatalog != null) {
            if (!Intrinsics.areEqual(cachedCatalog.first, str)) {
                cachedCatalog = null;
            }
            if (cachedCatalog != null) {
                iptvCatalog = (IptvCatalog) cachedCatalog.second;
            }
        }
        // An index is built only when a matching catalog is cached and at least one favorite
        // exists. An empty set, or no catalog for this scope, goes to the delete branch instead.
        if (iptvCatalog != null && !set.isEmpty()) {
            // The index records the catalog revision it was built from, together with the
            // favorites as a list in set order and the catalog channels filtered by the set.
            long revision = iptvDatabase.getRevision(str, "catalog");
            iptvDatabase.saveFavoriteIndex(str, new IptvFavoriteIndex(revision, ListUtils2.toList(set), UiUtils.filterBy(iptvCatalog.channels, set)), System.currentTimeMillis());
        } else {
            // With no index to build, any stale "favorite-index" row for this scope is removed
            // from the objects table, so an old index never outlives an emptied favorites set.
            iptvDatabase.getWritableDatabase().delete("objects", "scope=? AND name=?", new String[]{str, "favorite-index"});
        }
        return Unit.INSTANCE;
    }

    /**
     * Streams one upstream HLS segment into the time-shift reservoir and commits it, returning
     * Committed with the byte count and probed duration. The captures are the HlsPlaybackBuffer,
     * the CapturedSegment and a CoroutineContext, and the argument is the Channel whose body holds
     * the data. Any failure propagates unchanged through sneakyThrow.
     */
    private final Object downloadSegment(Object obj) {
        try {
            HlsPlaybackBuffer hlsPlaybackBuffer = (HlsPlaybackBuffer) this._listeners;
            CapturedSegment capturedSegment = (CapturedSegment) this._isDisposed;
            CoroutineContext coroutineContext = (CoroutineContext) this._parent;
            ResponseBody responseBody = ((Channel) obj).body;
            // A response without a body fails at once, before any file is created or any bytes are
            // counted.
            if (responseBody == null) {
                throw new IOException("Empty upstream segment.");
            }
            TimeShiftReservoir timeShiftReservoir = hlsPlaybackBuffer.store;
            long id = capturedSegment.id;
            InputStream inputStream = responseBody.source().inputStream();
            long contentLength = responseBody.contentLength();
            // The tracker wraps the coroutine context. Its ensureActive calls below are the
            // cancellation checkpoints between the write, probe and commit steps.
            ProgressTracker progressTracker = new ProgressTracker(1, coroutineContext);
            timeShiftReservoir.config.getClass();
            // A declared length above 48,000,000 bytes is rejected before the part file is opened.
            // An unknown length (negative) passes this check and is only bounded by what
            // writeStream does.
            if (contentLength > 48000000L) {
                throw new SegmentTooLargeException();
            }
            // The in-progress file is named "<segment id>.part" inside the reservoir directory.
            // For id 42 that is 42.part, which commit later takes over.
            File file = new File(timeShiftReservoir.directory, id + ".part");
            PartialDownload partialDownload = new PartialDownload(file);
            boolean committed = false;
            try {
                timeShiftReservoir.writeStream(partialDownload, inputStream, progressTracker);
                // Cancellation is checked right after the copy, so a cancelled download never
                // reaches the length check or the probe.
                progressTracker.ensureActive();
                long written = partialDownload.bytesWritten;
                // Fails on an empty write, or when the declared length is known and differs.
                // Declared 1000 with 900 written fails; declared -1 with 900 written passes;
                // anything with 0 written fails.
                if (written == 0L || contentLength >= 0L && contentLength != written) {
                    throw new IOException("Incomplete source segment.");
                }
                // The duration probe may return null. Committed then carries a null duration
                // rather than failing the download.
                Long duration = HlsMediaProbe.probeDuration(file);
                progressTracker.ensureActive();
                // committed is set only after commit returns, so an exception thrown by commit
                // itself still takes the cleanup path below.
                timeShiftReservoir.commit(id, partialDownload);
                committed = true;
                return new Committed(partialDownload.bytesWritten, duration);
            } catch (Throwable e) {
                // Cleanup runs for every throwable raised before the commit, including the
                // cancellation raised by ensureActive, but is skipped once the reservoir owns the
                // file.
                if (!committed) {
                    // Drop the partial file and release its bytes from the reservoir budget.
                    partialDownload.file.delete();
                    long written = partialDownload.bytesWritten;
                    // usedBytes is adjusted under the reservoir's monitor. If subtracting the
                    // written count drives it below zero, the IllegalStateException thrown here
                    // replaces the original error.
                    synchronized (timeShiftReservoir) {
                        if ((timeShiftReservoir.usedBytes -= written) < 0L) {
                            throw new IllegalStateException("Check failed.");
                        }
                    }
                }
                // The original throwable is rethrown after cleanup, so callers see the real cause,
                // such as the IOException for an incomplete segment.
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException cannot be declared by invoke. sneakyThrow
            // rethrows the same object without wrapping, so callers can still catch it by its own
            // type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casts the argument and the captures to the types of the branch chosen by switchingField.
     * Most branches return Unit. Branches 6, 11 and 12 return a result object built from their
     * captures, 13 returns a map or null, and 15 returns Committed.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchingField) {
            case 0: {
                // Branch 0: lets every observer in both lists observe the same EpgProgram, first
                // list before second.
                ComposeState composeState = (MutableComposeState) this._listeners;
                ArrayList arrayList = (ArrayList) this._isDisposed;
                List list = (List) this._parent;
                EpgProgram epgProgram = (EpgProgram) obj;
                // batching is true while the observers run and is reset after both loops. An
                // exception from an observer leaves it true, because there is no finally.
                epgProgram.batching = true;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((SnapshotObserver) arrayList.get(i)).observe(epgProgram);
                }
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((SnapshotObserver) list.get(i2)).observe(epgProgram);
                }
                epgProgram.batching = false;
                // The state is read once after all notifications. The value is discarded, so only
                // the read itself matters here.
                composeState.getValue();
                return unit;
            }
            case 1: {
                // Branch 1: forwards a TonightItemKey target, together with the captured widget
                // and NumberedChannel, to the listener held in the widget's w field.
                CrashReporter crashReporter = (CrashReporter) this._listeners;
                o0_2 widget = (o0_2) this._isDisposed;
                NumberedChannel numberedChannel = (NumberedChannel) this._parent;
                TonightItemKey tonightItemKey = (TonightItemKey) obj;
                // A null target throws before the listener is looked up.
                Intrinsics.checkNotNullParameter(tonightItemKey, "target");
                crashReporter.getClass();
                androidx.leanback.widget.o_2 listener = widget.w;
                if (listener == null) {
                    listener = null;
                }
                // When the widget has no listener set, the call is skipped and the branch still
                // returns Unit.
                if (listener != null) {
                    listener.g(null, tonightItemKey, widget, numberedChannel);
                }
                return unit;
            }
            case 2: {
                // Branch 2: stores a new SettingsState and reports its text to the callback only
                // when the text actually changed.
                Action action = (Action) this._isDisposed;
                MutableComposeState valueState = (MutableComposeState) this._listeners;
                MutableComposeState textState = (MutableComposeState) this._parent;
                SettingsState settingsState = (SettingsState) obj;
                valueState.setValue(settingsState);
                // The comparison uses the text state's value from before it is overwritten. With
                // "ab" stored and new text "ab", the callback is skipped; with "abc", it receives
                // "abc".
                boolean unchanged = Intrinsics.areEqual((String) textState.getValue(), settingsState.text.text);
                AnnotatedText annotatedText = settingsState.text;
                // The text state is updated even when unchanged, keeping it in step with
                // valueState, which was set just above.
                textState.setValue(annotatedText.text);
                if (!unchanged) {
                    action.invoke(annotatedText.text);
                }
                return unit;
            }
            case 3: {
                UnspecifiedStyle unspecifiedStyle = UnspecifiedStyle.INSTANCE;
                // Branch 3: draws the text field for one frame. It paints one highlight range
                // first, then the text itself, clipped when needed.
                TextLayoutState textLayoutState = (TextLayoutState) this._listeners;
                long j = ((SettingsState) this._isDisposed).selection;
                CursorMover cursorMover = (CursorMover) this._parent;
                CanvasScope canvasScope = (CanvasScope) obj;
                // Without a layout result nothing is drawn at all, neither highlight nor text.
                ScrollBoundsClamper scrollBoundsClamperD = textLayoutState.layoutResult();
                if (scrollBoundsClamperD != null) {
                    DrawCanvas canvas = canvasScope.drawContext().canvas();
                    long j2 = ((TextDirectionUtils) textLayoutState.previewRange.getValue()).packedValue;
                    long j3 = ((TextDirectionUtils) textLayoutState.secondaryPreviewRange.getValue()).packedValue;
                    TextLayout textLayout = scrollBoundsClamperD.layout;
                    TextParagraph textParagraph = textLayout.input;
                    TextLayoutEngine textLayoutEngine = textLayout.engine;
                    ScrollOffsetState scrollOffsetState = textLayoutState.highlightPaint;
                    long j4 = textLayoutState.highlightColor;
                    // Only one range is highlighted. A non-empty previewRange wins, else a
                    // non-empty secondaryPreviewRange, else the selection. A collapsed selection
                    // draws no highlight.
                    if (TextDirectionUtils.collapsed(j2)) {
                        if (TextDirectionUtils.collapsed(j3)) {
                            if (!TextDirectionUtils.collapsed(j)) {
                                scrollOffsetState.setColor(j4);
                                // Text offsets pass through cursorMover.transformOffset before the
                                // path is built, so a displayed text that differs from the stored
                                // text is highlighted at the displayed positions. Equal
                                // transformed ends draw nothing.
                                int iF = TextDirectionUtils.start(j);
                                iF = cursorMover.transformOffset(iF);
                                int iE = TextDirectionUtils.end(j);
                                iE = cursorMover.transformOffset(iE);
                                if (iF != iE) {
                                    canvas.drawPath(textLayout.pathForRange(iF, iE), scrollOffsetState);
                                }
                            }
                        } else {
                            // The secondary preview is tinted from the paragraph text color. A
                            // color value of exactly 16 is treated as absent and falls back to
                            // ColorValue.UNSPECIFIED.
                            long jB = textParagraph.style.color();
                            ColorValue colorValue = new ColorValue(jB);
                            if (jB == 16L) {
                                colorValue = null;
                            }
                            long j5 = colorValue != null ? colorValue.value : ColorValue.UNSPECIFIED;
                            // The tint keeps the color but scales its alpha by 0.2. An opaque
                            // color with alpha 1.0 becomes alpha 0.2, and alpha 0.5 becomes 0.1.
                            scrollOffsetState.setColor(ColorValue.copyWithAlpha(j5, ColorValue.alpha(j5) * 0.2f));
                            int iF2 = TextDirectionUtils.start(j3);
                            iF2 = cursorMover.transformOffset(iF2);
                            int iE2 = TextDirectionUtils.end(j3);
                            iE2 = cursorMover.transformOffset(iE2);
                            if (iF2 != iE2) {
                                canvas.drawPath(textLayout.pathForRange(iF2, iE2), scrollOffsetState);
                            }
                        }
                    } else {
                        scrollOffsetState.setColor(j4);
                        int iF3 = TextDirectionUtils.start(j2);
                        iF3 = cursorMover.transformOffset(iF3);
                        int iE3 = TextDirectionUtils.end(j2);
                        iE3 = cursorMover.transformOffset(iE3);
                        if (iF3 != iE3) {
                            canvas.drawPath(textLayout.pathForRange(iF3, iE3), scrollOffsetState);
                        }
                    }
                    // The layout size is packed into one long, width in the upper 32 bits and
                    // height in the lower 32. A 300 by 40 layout yields 300 from j6 >> 32 and 40
                    // from the low mask.
                    long j6 = textLayout.size;
                    // Clip only when the text overflows its box and overflow is not visible.
                    boolean clipped = ((int) (j6 >> 32) < textLayoutEngine.width || textLayoutEngine.didExceedMaxLines
                            || (int) (j6 & 4294967295L) < textLayoutEngine.height) && textParagraph.overflow != 3;
                    if (clipped) {
                        // The integer width and height are converted to float bits and repacked,
                        // width high and height low, into the size passed with origin 0 to build
                        // the clip bounds.
                        long width = Float.floatToRawIntBits((int) (j6 >> 32));
                        Bounds bounds = androidx.leanback.app.i_2.b(0L,
                                Float.floatToRawIntBits((int) (j6 & 4294967295L)) & 4294967295L | width << 32);
                        // save is called only when clipped, and the finally block restores only
                        // under the same flag, so save and restore stay paired even if painting
                        // throws.
                        canvas.save();
                        DrawCanvas.clipRect(canvas, bounds);
                    }
                    TextStyle textStyle = textParagraph.style.spanStyle;
                    Stroke stroke = textStyle.decoration;
                    BrushProvider brushProvider = textStyle.foreground;
                    // A missing decoration, shadow or draw style falls back to Stroke.NONE,
                    // ShadowSpec.NONE or FillShade, so the paint calls never receive null for
                    // them.
                    Stroke stroke2 = stroke == null ? Stroke.NONE : stroke;
                    ShadowSpec shadow = textStyle.shadow;
                    ShadowSpec shadowSpec = shadow == null ? ShadowSpec.NONE : shadow;
                    Shade drawStyle = textStyle.drawStyle;
                    Shade shade = drawStyle == null ? FillShade.INSTANCE : drawStyle;
                    try {
                        // A brush-based foreground paints through the brush. UnspecifiedStyle uses
                        // alpha 1.0 there, and other providers use their own alpha.
                        PaintBrush brush = brushProvider.brush();
                        if (brush != null) {
                            float alpha = brushProvider != unspecifiedStyle ? brushProvider.alpha() : 1.0f;
                            TextLayoutEngine.paintWithBrush(textLayoutEngine, canvas, brush, alpha, shadowSpec, stroke2, shade);
                        } else {
                            // Without a brush, the text is painted in a solid color, which is
                            // UNSPECIFIED when the foreground is UnspecifiedStyle.
                            long color = brushProvider != unspecifiedStyle ? brushProvider.color() : ColorValue.UNSPECIFIED;
                            TextLayoutEngine.paintWithColor(textLayoutEngine, canvas, color, shadowSpec, stroke2, shade);
                        }
                    } finally {
                        if (clipped) {
                            canvas.restore();
                        }
                    }
                }
                return unit;
            }
            case 4: {
                // Branch 4: applies a list of edit commands through the ResultBuilder and
                // publishes the resulting SettingsState.
                ResultBuilder resultBuilder = (ResultBuilder) this._listeners;
                Action action = (Action) this._isDisposed;
                ObjectRef objectRef = (ObjectRef) this._parent;
                List list2 = (List) obj;
                // The callback is read from the ObjectRef at invoke time, not at construction, so
                // whatever was stored in it last is used. If no callback is stored, only the
                // action runs.
                SettingsCallback settingsCallback = (SettingsCallback) objectRef.element;
                SettingsState settingsStateE = resultBuilder.applyCommands(list2);
                if (settingsCallback != null) {
                    // The callback is notified with null as its first argument, and before the
                    // action receives the same new state.
                    settingsCallback.onChanged(null, settingsStateE);
                }
                action.invoke(settingsStateE);
                return unit;
            }
            case 5: {
                // Branch 5: executes one KeyCommand against the editing state. The captures are
                // the command, the KeyInputHandler and a BooleanRef that some cases write.
                KeyCommand keyCommand = (KeyCommand) this._listeners;
                KeyInputHandler keyInputHandler = (KeyInputHandler) this._isDisposed;
                BooleanRef booleanRef = (BooleanRef) this._parent;
                UiUtilsLambda uiUtilsLambda = (UiUtilsLambda) obj;
                // The command's ordinal is mapped through ActionMapping.actionIndex to a case
                // number. An ordinal mapped to a value outside 1 to 49 reaches the default and
                // throws NoBranchMatchedException.
                switch (ActionMapping.actionIndex[keyCommand.ordinal()]) {
                    case 1:
                        // Cases 1 to 3 delegate copy, paste and cut to the handler's selection
                        // manager. Copy is called with false.
                        keyInputHandler.selectionManager.copy(false);
                        break;
                    case 2:
                        keyInputHandler.selectionManager.paste();
                        break;
                    case 3:
                        keyInputHandler.selectionManager.cut();
                        break;
                    case 4:
                        // Case 4 moves left visually. A collapsed cursor steps back one position,
                        // while a range collapses to its start in left-to-right text and to its
                        // end otherwise. Empty text changes nothing.
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (TextDirectionUtils.collapsed(uiUtilsLambda.selection)) {
                                uiUtilsLambda.moveCursorPrev();
                                break;
                            } else if (uiUtilsLambda.isLtr()) {
                                int iF2 = TextDirectionUtils.start(uiUtilsLambda.selection);
                                uiUtilsLambda.setSelection(iF2, iF2);
                                break;
                            } else {
                                int iE2 = TextDirectionUtils.end(uiUtilsLambda.selection);
                                uiUtilsLambda.setSelection(iE2, iE2);
                                break;
                            }
                        }
                        break;
                    case 5:
                        // Case 5 mirrors case 4: a collapsed cursor steps forward, and a range
                        // collapses to its end in left-to-right text or its start in right-to-left
                        // text.
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (TextDirectionUtils.collapsed(uiUtilsLambda.selection)) {
                                uiUtilsLambda.moveCursorNext();
                                break;
                            } else if (uiUtilsLambda.isLtr()) {
                                int iE = TextDirectionUtils.end(uiUtilsLambda.selection);
                                uiUtilsLambda.setSelection(iE, iE);
                                break;
                            } else {
                                int iF = TextDirectionUtils.start(uiUtilsLambda.selection);
                                uiUtilsLambda.setSelection(iF, iF);
                                break;
                            }
                        }
                        break;
                    case 6:
                        // Case 6 moves one word visually left: the previous word boundary for
                        // left-to-right text, the next one otherwise. A null offset from the word
                        // lookup leaves the selection unchanged.
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (uiUtilsLambda.isLtr()) {
                                uiUtilsLambda.editState.cachedX = null;
                                if (uiUtilsLambda.text.text.length() > 0) {
                                    Integer numE = uiUtilsLambda.previousWordOffset();
                                    if (numE != null) {
                                        int iIntValue = numE.intValue();
                                        uiUtilsLambda.setSelection(iIntValue, iIntValue);
                                    }
                                }
                            } else {
                                uiUtilsLambda.editState.cachedX = null;
                                if (uiUtilsLambda.text.text.length() > 0) {
                                    Integer numD = uiUtilsLambda.nextWordOffset();
                                    if (numD != null) {
                                        int iIntValue2 = numD.intValue();
                                        uiUtilsLambda.setSelection(iIntValue2, iIntValue2);
                                    }
                                }
                            }
                        }
                        break;
                    case 7:
                        // Case 7 is the word move in the opposite visual direction, so
                        // left-to-right text uses the next word boundary.
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (uiUtilsLambda.isLtr()) {
                                uiUtilsLambda.editState.cachedX = null;
                                if (uiUtilsLambda.text.text.length() > 0) {
                                    Integer numD2 = uiUtilsLambda.nextWordOffset();
                                    if (numD2 != null) {
                                        int iIntValue3 = numD2.intValue();
                                        uiUtilsLambda.setSelection(iIntValue3, iIntValue3);
                                    }
                                }
                            } else {
                                uiUtilsLambda.editState.cachedX = null;
                                if (uiUtilsLambda.text.text.length() > 0) {
                                    Integer numE2 = uiUtilsLambda.previousWordOffset();
                                    if (numE2 != null) {
                                        int iIntValue4 = numE2.intValue();
                                        uiUtilsLambda.setSelection(iIntValue4, iIntValue4);
                                    }
                                }
                            }
                        }
                        break;
                    case 8:
                        // Cases 8 and 9 delegate vertical moves directly and, unlike the
                        // horizontal cases, do not clear cachedX here.
                        uiUtilsLambda.moveCursorUp();
                        break;
                    case 9:
                        uiUtilsLambda.moveCursorDown();
                        break;
                    case 10:
                        // Cases 10 and 11 move by one line using the text layout. A null layout or
                        // empty text leaves the cursor where it is.
                        if (uiUtilsLambda.text.text.length() > 0) {
                            TextLayout textLayout = uiUtilsLambda.layout;
                            if (textLayout != null) {
                                int iG = uiUtilsLambda.offsetByLine(textLayout, -1);
                                uiUtilsLambda.setSelection(iG, iG);
                            }
                        }
                        break;
                    case 11:
                        if (uiUtilsLambda.text.text.length() > 0) {
                            TextLayout textLayout = uiUtilsLambda.layout;
                            if (textLayout != null) {
                                int iG2 = uiUtilsLambda.offsetByLine(textLayout, 1);
                                uiUtilsLambda.setSelection(iG2, iG2);
                            }
                        }
                        break;
                    case 12:
                        // Cases 12 and 13 move by a page using the layout result, with -1 for up
                        // and 1 for down. They are skipped when the result is missing.
                        if (uiUtilsLambda.text.text.length() > 0) {
                            ScrollBoundsClamper scrollBoundsClamper = uiUtilsLambda.layoutResult;
                            if (scrollBoundsClamper != null) {
                                int iH = uiUtilsLambda.offsetByPage(scrollBoundsClamper, -1);
                                uiUtilsLambda.setSelection(iH, iH);
                            }
                        }
                        break;
                    case 13:
                        if (uiUtilsLambda.text.text.length() > 0) {
                            ScrollBoundsClamper scrollBoundsClamper = uiUtilsLambda.layoutResult;
                            if (scrollBoundsClamper != null) {
                                int iH2 = uiUtilsLambda.offsetByPage(scrollBoundsClamper, 1);
                                uiUtilsLambda.setSelection(iH2, iH2);
                            }
                        }
                        break;
                    case 14:
                        // Cases 14 and 15 move to the line start or end without a direction check,
                        // while 16 and 17 swap the two for right-to-left text.
                        uiUtilsLambda.moveToLineStart();
                        break;
                    case 15:
                        uiUtilsLambda.moveToLineEnd();
                        break;
                    case 16:
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (uiUtilsLambda.isLtr()) {
                                uiUtilsLambda.moveToLineStart();
                                break;
                            } else {
                                uiUtilsLambda.moveToLineEnd();
                                break;
                            }
                        }
                        break;
                    case 17:
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (uiUtilsLambda.isLtr()) {
                                uiUtilsLambda.moveToLineEnd();
                                break;
                            } else {
                                uiUtilsLambda.moveToLineStart();
                                break;
                            }
                        }
                        break;
                    case 18:
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            // Case 18 collapses the cursor to offset 0, and case 19 collapses it
                            // to the text length. For "hello" that is offset 5.
                            uiUtilsLambda.setSelection(0, 0);
                            break;
                        }
                        break;
                    case 19: {
                        uiUtilsLambda.editState.cachedX = null;
                        AnnotatedText annotatedText2 = uiUtilsLambda.text;
                        if (annotatedText2.text.length() > 0) {
                            int length = annotatedText2.text.length();
                            uiUtilsLambda.setSelection(length, length);
                            break;
                        }
                        break;
                    }
                    case 20: {
                        // Cases 20 to 25 delete the current selection or, when there is none,
                        // apply the deletion chosen by the RedactionMapper built for that case. A
                        // null list means nothing to delete, and nothing is applied.
                        List listA = uiUtilsLambda.deleteIfSelectedOr(new RedactionMapper(21));
                        if (listA != null) {
                            keyInputHandler.apply(listA);
                            break;
                        }
                        break;
                    }
                    case 21: {
                        List listA2 = uiUtilsLambda.deleteIfSelectedOr(new RedactionMapper(22));
                        if (listA2 != null) {
                            keyInputHandler.apply(listA2);
                            break;
                        }
                        break;
                    }
                    case 22: {
                        List listA3 = uiUtilsLambda.deleteIfSelectedOr(new RedactionMapper(23));
                        if (listA3 != null) {
                            keyInputHandler.apply(listA3);
                            break;
                        }
                        break;
                    }
                    case 23: {
                        List listA4 = uiUtilsLambda.deleteIfSelectedOr(new RedactionMapper(24));
                        if (listA4 != null) {
                            keyInputHandler.apply(listA4);
                            break;
                        }
                        break;
                    }
                    case 24: {
                        List listA5 = uiUtilsLambda.deleteIfSelectedOr(new RedactionMapper(25));
                        if (listA5 != null) {
                            keyInputHandler.apply(listA5);
                            break;
                        }
                        break;
                    }
                    case 25: {
                        List listA6 = uiUtilsLambda.deleteIfSelectedOr(new RedactionMapper(26));
                        if (listA6 != null) {
                            keyInputHandler.apply(listA6);
                            break;
                        }
                        break;
                    }
                    case 26: {
                        // Case 26 inserts a newline in multi-line fields. In a single-line field
                        // it runs the configured IME action instead and stores whether it
                        // succeeded in the captured BooleanRef.
                        if (!keyInputHandler.singleLine) {
                            keyInputHandler.apply(UiUtils.listOf(new Separator("\n", 1)));
                            break;
                        }
                        ImeActionRunner imeActionRunner = keyInputHandler.state.actionRunner;
                        int imeAction = keyInputHandler.imeAction;
                        booleanRef.element = imeActionRunner.owner.handler.performAction(imeAction);
                        break;
                    }
                    case 27:
                        // Case 27 inserts a tab in multi-line fields. In a single-line field it
                        // sets the flag to false and leaves the text unchanged.
                        if (!keyInputHandler.singleLine) {
                            keyInputHandler.apply(UiUtils.listOf(new Separator("\t", 1)));
                            break;
                        } else {
                            booleanRef.element = false;
                            break;
                        }
                    case 28: {
                        uiUtilsLambda.editState.cachedX = null;
                        AnnotatedText annotatedText3 = uiUtilsLambda.text;
                        if (annotatedText3.text.length() > 0) {
                            // Case 28 selects the whole text, from 0 to its length, so "abc"
                            // becomes selection 0..3. Empty text is left untouched.
                            uiUtilsLambda.setSelection(0, annotatedText3.text.length());
                            break;
                        }
                        break;
                    }
                    case 29:
                        // Cases 29 to 44 repeat a movement from cases 4 to 19 and then call
                        // extendSelection, turning the move into a selection change.
                        uiUtilsLambda.moveCursorPrev();
                        uiUtilsLambda.extendSelection();
                        break;
                    case 30:
                        uiUtilsLambda.moveCursorNext();
                        uiUtilsLambda.extendSelection();
                        break;
                    case 31:
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (uiUtilsLambda.isLtr()) {
                                uiUtilsLambda.editState.cachedX = null;
                                if (uiUtilsLambda.text.text.length() > 0) {
                                    Integer numE2 = uiUtilsLambda.previousWordOffset();
                                    if (numE2 != null) {
                                        int iIntValue5 = numE2.intValue();
                                        uiUtilsLambda.setSelection(iIntValue5, iIntValue5);
                                    }
                                }
                            } else {
                                uiUtilsLambda.editState.cachedX = null;
                                if (uiUtilsLambda.text.text.length() > 0) {
                                    Integer numD3 = uiUtilsLambda.nextWordOffset();
                                    if (numD3 != null) {
                                        int iIntValue6 = numD3.intValue();
                                        uiUtilsLambda.setSelection(iIntValue6, iIntValue6);
                                    }
                                }
                            }
                        }
                        uiUtilsLambda.extendSelection();
                        break;
                    case 32:
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (uiUtilsLambda.isLtr()) {
                                uiUtilsLambda.editState.cachedX = null;
                                if (uiUtilsLambda.text.text.length() > 0) {
                                    Integer numD4 = uiUtilsLambda.nextWordOffset();
                                    if (numD4 != null) {
                                        int iIntValue7 = numD4.intValue();
                                        uiUtilsLambda.setSelection(iIntValue7, iIntValue7);
                                    }
                                }
                            } else {
                                uiUtilsLambda.editState.cachedX = null;
                                if (uiUtilsLambda.text.text.length() > 0) {
                                    Integer numE3 = uiUtilsLambda.previousWordOffset();
                                    if (numE3 != null) {
                                        int iIntValue8 = numE3.intValue();
                                        uiUtilsLambda.setSelection(iIntValue8, iIntValue8);
                                    }
                                }
                            }
                        }
                        uiUtilsLambda.extendSelection();
                        break;
                    case 33:
                        uiUtilsLambda.moveCursorUp();
                        uiUtilsLambda.extendSelection();
                        break;
                    case 34:
                        uiUtilsLambda.moveCursorDown();
                        uiUtilsLambda.extendSelection();
                        break;
                    case 35:
                        uiUtilsLambda.moveToLineStart();
                        uiUtilsLambda.extendSelection();
                        break;
                    case 36:
                        uiUtilsLambda.moveToLineEnd();
                        uiUtilsLambda.extendSelection();
                        break;
                    case 37:
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (uiUtilsLambda.isLtr()) {
                                uiUtilsLambda.moveToLineStart();
                            } else {
                                uiUtilsLambda.moveToLineEnd();
                            }
                        }
                        // In the extend cases the extendSelection call sits outside the empty-text
                        // guard, so it runs even when the text is empty and the move itself was
                        // skipped.
                        uiUtilsLambda.extendSelection();
                        break;
                    case 38:
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            if (uiUtilsLambda.isLtr()) {
                                uiUtilsLambda.moveToLineEnd();
                            } else {
                                uiUtilsLambda.moveToLineStart();
                            }
                        }
                        uiUtilsLambda.extendSelection();
                        break;
                    case 39:
                        if (uiUtilsLambda.text.text.length() > 0) {
                            TextLayout textLayout = uiUtilsLambda.layout;
                            if (textLayout != null) {
                                int iG3 = uiUtilsLambda.offsetByLine(textLayout, -1);
                                uiUtilsLambda.setSelection(iG3, iG3);
                            }
                        }
                        uiUtilsLambda.extendSelection();
                        break;
                    case 40:
                        if (uiUtilsLambda.text.text.length() > 0) {
                            TextLayout textLayout = uiUtilsLambda.layout;
                            if (textLayout != null) {
                                int iG4 = uiUtilsLambda.offsetByLine(textLayout, 1);
                                uiUtilsLambda.setSelection(iG4, iG4);
                            }
                        }
                        uiUtilsLambda.extendSelection();
                        break;
                    case 41:
                        if (uiUtilsLambda.text.text.length() > 0) {
                            ScrollBoundsClamper scrollBoundsClamper = uiUtilsLambda.layoutResult;
                            if (scrollBoundsClamper != null) {
                                int iH3 = uiUtilsLambda.offsetByPage(scrollBoundsClamper, -1);
                                uiUtilsLambda.setSelection(iH3, iH3);
                            }
                        }
                        uiUtilsLambda.extendSelection();
                        break;
                    case 42:
                        if (uiUtilsLambda.text.text.length() > 0) {
                            ScrollBoundsClamper scrollBoundsClamper = uiUtilsLambda.layoutResult;
                            if (scrollBoundsClamper != null) {
                                int iH4 = uiUtilsLambda.offsetByPage(scrollBoundsClamper, 1);
                                uiUtilsLambda.setSelection(iH4, iH4);
                            }
                        }
                        uiUtilsLambda.extendSelection();
                        break;
                    case 43:
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            uiUtilsLambda.setSelection(0, 0);
                        }
                        uiUtilsLambda.extendSelection();
                        break;
                    case 44: {
                        uiUtilsLambda.editState.cachedX = null;
                        AnnotatedText annotatedText4 = uiUtilsLambda.text;
                        if (annotatedText4.text.length() > 0) {
                            int length2 = annotatedText4.text.length();
                            uiUtilsLambda.setSelection(length2, length2);
                        }
                        uiUtilsLambda.extendSelection();
                        break;
                    }
                    case 45:
                        uiUtilsLambda.editState.cachedX = null;
                        if (uiUtilsLambda.text.text.length() > 0) {
                            // Case 45 collapses the selection onto the offset held in the low 32
                            // bits of the packed selection value.
                            long selection = uiUtilsLambda.selection;
                            int selectionEnd = (int) (4294967295L & selection);
                            uiUtilsLambda.setSelection(selectionEnd, selectionEnd);
                            break;
                        }
                        break;
                    case 46: {
                        // Case 46 is undo. The current value is pushed first, so the top node is
                        // the present state, and restoring its next node goes back one step.
                        UndoStack undoStack = keyInputHandler.undoStack;
                        if (undoStack != null) {
                            undoStack.push(SettingsState.copyOf(uiUtilsLambda.value, uiUtilsLambda.text, uiUtilsLambda.selection, 4));
                        }
                        UndoStack undoStack2 = keyInputHandler.undoStack;
                        if (undoStack2 != null) {
                            UndoNode undoNode = undoStack2.undoTop;
                            SettingsState restored;
                            UndoNode undoNode2;
                            // Undo needs two nodes. With undo nodes C (current) over A, undoTop
                            // becomes A, C moves onto the redo stack, storedLength drops by C's
                            // text length and A is restored. A single node restores nothing.
                            if (undoNode != null && (undoNode2 = (UndoNode) undoNode.next) != null) {
                                undoStack2.undoTop = undoNode2;
                                undoStack2.storedLength -= ((SettingsState) undoNode.value).text.text.length();
                                SettingsState undone = (SettingsState) undoNode.value;
                                UndoNode redoTop = undoStack2.redoTop;
                                undoStack2.redoTop = new UndoNode(redoTop, undone, 4);
                                restored = (SettingsState) undoNode2.value;
                            } else {
                                restored = null;
                            }
                            if (restored != null) {
                                // The restored state reaches the field only through onValueChange.
                                // The undo stack itself stores no field value.
                                keyInputHandler.onValueChange.invoke(restored);
                            }
                        }
                        break;
                    }
                    case 47: {
                        UndoStack undoStack3 = keyInputHandler.undoStack;
                        if (undoStack3 != null) {
                            // Case 47 is redo. It pops the top redo node, pushes it back onto the
                            // undo stack, adds its text length to storedLength and restores it. An
                            // empty redo stack does nothing.
                            UndoNode undoNode3 = undoStack3.redoTop;
                            SettingsState restored;
                            if (undoNode3 != null) {
                                undoStack3.redoTop = (UndoNode) undoNode3.next;
                                SettingsState redone = (SettingsState) undoNode3.value;
                                UndoNode undoTop = undoStack3.undoTop;
                                undoStack3.undoTop = new UndoNode(undoTop, redone, 4);
                                int storedLength = undoStack3.storedLength;
                                undoStack3.storedLength = redone.text.text.length() + storedLength;
                                restored = (SettingsState) undoNode3.value;
                            } else {
                                restored = null;
                            }
                            if (restored != null) {
                                keyInputHandler.onValueChange.invoke(restored);
                            }
                        }
                        break;
                    }
                    // Cases 48 and 49 are accepted but perform no edit.
                    case 48:
                    case 49:
                        break;
                    default:
                        throw new NoBranchMatchedException();
                }
                return unit;
            }
            case 6: {
                // Branch 6: chooses what a disposable effect hands back, depending on playback
                // state.
                LivePlaybackState livePlaybackState = (LivePlaybackState) this._listeners;
                ViewModelDelegate viewModelDelegate = (ViewModelDelegate) this._isDisposed;
                androidx.lifecycle.A lifecycleOwner = (androidx.lifecycle.A) this._parent;
                Intrinsics.checkNotNullParameter((EffectScope) obj, "$this$DisposableEffect");
                // While neither playing nor buffering, a SwitchTask is used and the delegate is
                // not asked to observe. Otherwise the delegate starts observing the lifecycle
                // owner and returns its Supplier.
                Supplier onDispose = !livePlaybackState.playing && !livePlaybackState.buffering ? new SwitchTask(19) : viewModelDelegate.observe(lifecycleOwner);
                return new TaskRunnable(6, onDispose);
            }
            case 7: {
                // Branch 7: fills a MenuBuilder from the model's items in list order, adding
                // actions, classified intents and dividers. Items of any other type are skipped.
                EditMenuModel editMenuModel = (EditMenuModel) this._listeners;
                Context context = (Context) this._isDisposed;
                CloseableEffect closeableEffect = (CloseableEffect) this._parent;
                MenuBuilder menuBuilder = (MenuBuilder) obj;
                Object items = editMenuModel.items;
                int size3 = ((Collection) items).size();
                for (int i3 = 0; i3 < size3; i3++) {
                    EditMenuItem editMenuItem = (EditMenuItem) ((List) items).get(i3);
                    if (editMenuItem instanceof EditMenuAction) {
                        EditMenuAction editMenuAction = (EditMenuAction) editMenuItem;
                        MenuItemWrapper menuItemWrapper = new MenuItemWrapper(0, editMenuAction);
                        // An icon lambda is attached only when iconRes is non-zero. Each action's
                        // click runnable also captures closeableEffect.
                        ComposableLambda iconContent = editMenuAction.iconRes == 0 ? null : new ComposableLambda(-1930700965, new SwitchLambda(1, editMenuAction), true);
                        MenuBuilder.addItem(menuBuilder, menuItemWrapper, iconContent, new DispatchRunnable(editMenuAction, closeableEffect, 11), 6);
                    } else if (editMenuItem instanceof EditMenuIntent) {
                        // Intent items need API 28 or later and a non-null context. Otherwise they
                        // are dropped silently.
                        if (Build.VERSION.SDK_INT >= 28) {
                            EditMenuIntent editMenuIntent = (EditMenuIntent) editMenuItem;
                            if (context != null) {
                                int i4 = editMenuIntent.actionIndex;
                                TextClassification textClassification = editMenuIntent.classification;
                                // A negative actionIndex adds the classification itself as one
                                // item, with its icon when it has one. Otherwise the RemoteAction
                                // at that index is added.
                                if (i4 < 0) {
                                    MenuItemWrapper menuItemWrapper2 = new MenuItemWrapper(1, textClassification);
                                    Drawable icon = textClassification.getIcon();
                                    MenuBuilder.addItem(menuBuilder, menuItemWrapper2, icon != null ? new ComposableLambda(-1123224187, new SwitchLambda(2, icon), true) : null, new DispatchRunnable(context, textClassification, 12), 6);
                                } else {
                                    RemoteAction action = (RemoteAction) textClassification.getActions().get(i4);
                                    // The first RemoteAction (index 0) always shows its icon.
                                    // Later ones show it only when shouldShowIcon is true.
                                    boolean primary = i4 == 0;
                                    MenuItemWrapper menuItemWrapper3 = new MenuItemWrapper(2, action);
                                    MenuBuilder.addItem(menuBuilder, menuItemWrapper3, (primary || action.shouldShowIcon()) ? new ComposableLambda(-1261173016, new SwitchLambda(3, action), true) : null, new MultiActionFunction(14, action), 6);
                                }
                            }
                        }
                    } else if (editMenuItem instanceof EditMenuDivider) {
                        menuBuilder.entries.add(MenuDivider.INSTANCE);
                    }
                }
                return unit;
            }
            case 8: {
                // Branch 8: moves the text selection to a pointer position during a selection
                // gesture and reports whether it did.
                PointerHandler pointerHandler = (PointerHandler) this._listeners;
                ScrollHelper scrollHelper = (ScrollHelper) this._isDisposed;
                BooleanRef booleanRef2 = (BooleanRef) this._parent;
                PointerEvent pointerEvent = (PointerEvent) obj;
                long j7 = pointerEvent.position;
                Reloadable reloadable = (Reloadable) pointerHandler.owner;
                boolean handled;
                TextLayoutState textLayoutState2;
                // Handling requires a focused field with non-empty text, a layout state and a
                // computed layout. If any is missing, the event is left unconsumed and the flag is
                // unchanged.
                if (reloadable.isFocused() && reloadable.currentValue().text.text.length() != 0
                        && (textLayoutState2 = reloadable.state) != null && textLayoutState2.layoutResult() != null) {
                    pointerHandler.updateSelection(reloadable.currentValue(), j7, false, scrollHelper);
                    handled = true;
                } else {
                    handled = false;
                }
                if (handled) {
                    // A handled event is consumed and the shared BooleanRef set to true. The flag
                    // is never reset to false here.
                    pointerEvent.consume();
                    booleanRef2.element = true;
                }
                return unit;
            }
            case 9: {
                // Branch 9: builds the text context menu into the event's item vector, bracketed
                // by dividers, in the order cut, copy, paste, select all, then autofill.
                Reloadable reloadable = (Reloadable) this._listeners;
                CoroutineScope coroutineScope = (CoroutineScope) this._isDisposed;
                Context context2 = (Context) this._parent;
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                MutableVector mutableVector = selectionEvent.items;
                MutableVector mutableVector2 = selectionEvent.items;
                EditMenuDivider divider = EditMenuDivider.INSTANCE;
                mutableVector.add(divider);
                UpdateManager updateManager = UpdateManager.Autofill;
                // Cut appears only for a non-collapsed selection in an editable field. Each
                // dispatcher is built whether or not its item is added.
                boolean zBooleanValue = !TextDirectionUtils.collapsed(reloadable.currentValue().selection) && ((Boolean) reloadable.editableState.getValue()).booleanValue();
                SelectionAction cutAction = new SelectionAction(reloadable, null, 1);
                DispatchRunnable cutRunnable = new DispatchRunnable(coroutineScope, cutAction);
                Resources resources = context2.getResources();
                ActionDispatcher actionDispatcher = new ActionDispatcher(cutRunnable, null, 16);
                if (zBooleanValue) {
                    Object cutKey = EditMenuIcons.CUT;
                    String string = resources.getString(android.R.string.cut);
                    mutableVector2.add(new EditMenuAction(cutKey, string, android.R.attr.actionModeCutDrawable, actionDispatcher));
                }
                UpdateManager updateManager2 = UpdateManager.Autofill;
                boolean collapsed = TextDirectionUtils.collapsed(reloadable.currentValue().selection);
                SelectionAction copyAction = new SelectionAction(reloadable, null, 2);
                DispatchRunnable copyRunnable = new DispatchRunnable(coroutineScope, copyAction);
                Resources resources2 = context2.getResources();
                ActionDispatcher actionDispatcher2 = new ActionDispatcher(copyRunnable, null, 16);
                // Copy only needs a non-collapsed selection and is offered for read-only text too.
                if (!collapsed) {
                    Object copyKey = EditMenuIcons.COPY;
                    String string2 = resources2.getString(android.R.string.copy);
                    mutableVector2.add(new EditMenuAction(copyKey, string2, android.R.attr.actionModeCopyDrawable, actionDispatcher2));
                }
                UpdateManager updateManager3 = UpdateManager.Autofill;
                boolean z3;
                ClipboardContent clipboardContent;
                if (((Boolean) reloadable.editableState.getValue()).booleanValue()
                        && (clipboardContent = (ClipboardContent) reloadable.clipboardState.getValue()) != null
                        && clipboardContent.clip.getDescription().hasMimeType("text/*")) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                SelectionAction pasteAction = new SelectionAction(reloadable, null, 3);
                DispatchRunnable pasteRunnable = new DispatchRunnable(coroutineScope, pasteAction);
                Resources resources3 = context2.getResources();
                ActionDispatcher actionDispatcher3 = new ActionDispatcher(pasteRunnable, null, 16);
                if (z3) {
                    Object pasteKey = EditMenuIcons.PASTE;
                    String string3 = resources3.getString(android.R.string.paste);
                    mutableVector2.add(new EditMenuAction(pasteKey, string3, android.R.attr.actionModePasteDrawable, actionDispatcher3));
                }
                UpdateManager updateManager4 = UpdateManager.Autofill;
                // Select all is hidden once the selection already spans the whole text. For
                // "hello" with selection 0..5 the lengths match, 5 equals 5, and the item is
                // omitted.
                boolean z_4 = TextDirectionUtils.length(reloadable.currentValue().selection) != reloadable.currentValue().text.text.length();
                SelectionCallback selectionCallback = new SelectionCallback(reloadable, 0);
                SelectionCallback selectionCallback2 = new SelectionCallback(reloadable, 1);
                Resources resources4 = context2.getResources();
                ActionDispatcher actionDispatcher4 = new ActionDispatcher(selectionCallback2, selectionCallback, 16);
                if (z_4) {
                    Object selectAllKey = EditMenuIcons.SELECT_ALL;
                    String string4 = resources4.getString(android.R.string.selectAll);
                    mutableVector2.add(new EditMenuAction(selectAllKey, string4, android.R.attr.actionModeSelectAllDrawable, actionDispatcher4));
                }
                // Autofill is offered on API 26 or later, only for an editable field with a
                // collapsed cursor. Its key, label and icon come from UpdateManager.Autofill.
                if (Build.VERSION.SDK_INT >= 26) {
                    UpdateManager updateManager5 = UpdateManager.Autofill;
                    boolean zBooleanValue3 = ((Boolean) reloadable.editableState.getValue()).booleanValue() && TextDirectionUtils.collapsed(reloadable.currentValue().selection);
                    SelectionCallback selectionCallback3 = new SelectionCallback(reloadable, 2);
                    Resources resources5 = context2.getResources();
                    ActionDispatcher actionDispatcher5 = new ActionDispatcher(selectionCallback3, null, 16);
                    if (zBooleanValue3) {
                        Object autofillKey = updateManager5.key;
                        String string5 = resources5.getString(updateManager5.labelRes);
                        int iconAttr = updateManager5.iconAttr;
                        mutableVector2.add(new EditMenuAction(autofillKey, string5, iconAttr, actionDispatcher5));
                    }
                }
                mutableVector2.add(divider);
                return unit;
            }
            case 10: {
                // Branch 10: shows a detail item chosen by the integer argument, 0 selecting the
                // queue item and any non-zero value the detail entry's item.
                ItemDetailFragment itemDetailFragment = (ItemDetailFragment) this._listeners;
                QuicksilverQueueItem quicksilverQueueItem = (QuicksilverQueueItem) this._isDisposed;
                DetailEntry detailEntry = (DetailEntry) this._parent;
                int iIntValue9 = ((Integer) obj).intValue();
                itemDetailFragment.showItem(iIntValue9 != 0 ? detailEntry.item : quicksilverQueueItem);
                return unit;
            }
            case 11: {
                // Branch 11: registers the cancel registry as a back callback for the lifecycle
                // owner and returns a TaskRunnable wrapping that registry as the effect's result.
                BackDispatcher backDispatcher = (BackDispatcher) this._listeners;
                androidx.lifecycle.y_2 lifecycleOwner = (androidx.lifecycle.y_2) this._isDisposed;
                CancelRegistry cancelRegistry = (CancelRegistry) this._parent;
                EffectScope effectScope = (EffectScope) obj;
                backDispatcher.addCallback(lifecycleOwner, cancelRegistry);
                return new TaskRunnable(10, cancelRegistry);
            }
            case 12: {
                // Branch 12: registers a state entry under a key for the effect's lifetime. The
                // constructor at the end stores the key in _parent and the entry in _isDisposed.
                StateRegistry stateRegistry = (StateRegistry) this._listeners;
                Object obj3 = this._parent;
                RegistryEntry registryEntry = (RegistryEntry) this._isDisposed;
                EffectScope effectScope = (EffectScope) obj;
                ObjectMap registries = stateRegistry.registries;
                // Each key may be registered once at a time. A second registration with a live key
                // throws IllegalArgumentException naming the key.
                if (registries.containsKey(obj3)) {
                    String str3 = "Key " + obj3 + " was used multiple times ";
                    throw new IllegalArgumentException(str3.toString());
                }
                // Any saved state left under the key is removed before the live entry takes its
                // place.
                stateRegistry.savedStates.remove(obj3);
                registries.put(obj3, registryEntry);
                // The returned RegistryDisposer captures the same registry, key and entry, so it
                // can undo this registration.
                return new RegistryDisposer(stateRegistry, obj3, registryEntry, 0);
            }
            case 13: {
                // Branch 13: returns a new session map in which the record for the first UUID
                // carries an extra stored session under the second UUID. Neither input map is
                // modified.
                UUID uuid = (UUID) this._listeners;
                UUID uuid2 = (UUID) this._isDisposed;
                StoredSession storedSession = (StoredSession) this._parent;
                Map mapK = (Map) obj;
                Intrinsics.checkNotNullParameter(mapK, "store");
                Map result = null;
                SessionRecord sessionRecord = (SessionRecord) mapK.get(uuid);
                // If no record exists for the first UUID, the result is null rather than the
                // unchanged map.
                if (sessionRecord != null) {
                    Map map = sessionRecord.extras;
                    Intrinsics.checkNotNullParameter(map, "<this>");
                    Map extras;
                    // An empty extras map becomes an immutable singleton map. Otherwise it is
                    // copied into a LinkedHashMap, which keeps its order and adds or replaces the
                    // second UUID's entry.
                    if (map.isEmpty()) {
                        extras = Collections.singletonMap(uuid2, storedSession);
                        Intrinsics.checkNotNullExpressionValue(extras, "singletonMap(...)");
                    } else {
                        LinkedHashMap linkedHashMap = new LinkedHashMap<>(map);
                        extras = linkedHashMap;
                        linkedHashMap.put(uuid2, storedSession);
                    }
                    // Only the extras field is replaced in the copied record, and the record is
                    // then placed into a copy of the store under the same UUID, the same
                    // singleton-or-copy way.
                    SessionRecord updated = SessionRecord.copy(sessionRecord, null, null, null, null, 0L, 0L, extras, 511);
                    if (mapK.isEmpty()) {
                        result = Collections.singletonMap(uuid, updated);
                        Intrinsics.checkNotNullExpressionValue(result, "singletonMap(...)");
                    } else {
                        AbstractMap copy = new LinkedHashMap<>(mapK);
                        copy.put(uuid, updated);
                        result = copy;
                    }
                }
                return result;
            }
            case 14:
                return saveFavorites(obj);
            case 15:
                return downloadSegment(obj);
            case 16: {
                // Branch 16: cleans up after a queued request finishes with the given throwable,
                // then lets the queue continue.
                QuicksilverQueue quicksilverQueue = (QuicksilverQueue) this._listeners;
                String str4 = (String) this._isDisposed;
                PendingRequest pendingRequest = (PendingRequest) this._parent;
                Throwable th = (Throwable) obj;
                synchronized (quicksilverQueue.lock) {
                    // The entry is removed only while it is still this exact request instance, so
                    // a newer request stored under the same key stays in place.
                    if (quicksilverQueue.pending.get(str4) == pendingRequest) {
                        quicksilverQueue.pending.remove(str4);
                    }
                }
                // drain runs outside the lock and on every path, whether or not an entry was
                // removed.
                quicksilverQueue.drain();
                return unit;
            }
            case 17: {
                // Branch 17: applies one step of a scroll animation and cancels the animation when
                // the scroll does not take the whole delta.
                ScrollState scrollState = (ScrollState) this._listeners;
                AnimationContinuation animationContinuation = (AnimationContinuation) this._isDisposed;
                LoadedState loadedState = (LoadedState) this._parent;
                float fFloatValue = ((Float) obj).floatValue();
                // The step is negated unless reverseScrolling is set. The consumed amount is
                // multiplied by the same sign, so it comes back in the step's own direction.
                float f = scrollState.reverseScrolling ? 1.0f : -1.0f;
                float f2 = f * fFloatValue;
                ScrollMapper scrollMapper = scrollState.mapper;
                long jE = scrollMapper.reverseIfNeeded(scrollMapper.toOffset(f2));
                ScrollMapper scrollMapper2 = loadedState.mapper;
                float fG = scrollMapper.toFloat(scrollMapper.reverseIfNeeded(scrollMapper2.scrollBy(scrollMapper2.scope, jE, 1))) * f;
                // A partly consumed step cancels the continuation. Requesting 10 with 4 consumed
                // cancels with the message "(4.0 < 10.0)", while consuming all 10 continues.
                if (Math.abs(fG) < Math.abs(fFloatValue)) {
                    String str5 = "Scroll animation cancelled because scroll was not consumed (" + fG + " < " + fFloatValue + ")";
                    CancellationException cancellationException = new CancellationException(str5);
                    cancellationException.initCause(null);
                    animationContinuation.cancel(cancellationException);
                }
                return unit;
            }
            default: {
                // Default branch: ends a drag by computing the fling velocity from the tracked
                // samples, resetting the tracker and sending the velocity to the drag's fling
                // channel.
                FlingTracker flingTracker = (FlingTracker) this._listeners;
                VelocityAxis velocityAxisG = (VelocityAxis) flingTracker.yAxis;
                VelocityAxis velocityAxisF = (VelocityAxis) flingTracker.xAxis;
                PointerContext pointerContext = (PointerContext) this._isDisposed;
                DragScope dragScope = (DragScope) this._parent;
                // The final pointer event is added before the velocity is computed, so the release
                // position counts as a sample.
                DragDetector.addPointerInput(flingTracker, (PointerEvent) obj, 0L);
                PointerScope pointerScope = (PointerScope) pointerContext;
                pointerScope.getClass();
                // Both axes use the layout node's maximum fling velocity as their bound. A
                // non-positive value is only logged, and the calculation still runs with it.
                float maxVelocity = LayoutHelper.requireLayoutNode(pointerScope).viewConfiguration.maximumFlingVelocity();
                long jC = VectorMath.pack(maxVelocity, maxVelocity);
                float velocityX = VelocityUtils.x(jC);
                float fallback = 0.0f;
                if (!(velocityX > 0.0f) || !(VelocityUtils.y(jC) > 0.0f)) {
                    Logger.error("maximumVelocity should be a positive value. You specified=" + VelocityUtils.describe(jC));
                }
                long velocity = VectorMath.pack(velocityAxisF.calculate(VelocityUtils.x(jC)), velocityAxisG.calculate(VelocityUtils.y(jC)));
                // Sample buffers, indices and the last event time are cleared after the
                // calculation, so the next drag starts with no history.
                ArrayHelper.fill(velocityAxisF.samples, null);
                velocityAxisF.index = 0;
                ArrayHelper.fill(velocityAxisG.samples, null);
                velocityAxisG.index = 0;
                flingTracker.lastEventTime = 0L;
                Flinger flinger = dragScope.flingChannel;
                // A NaN velocity on either axis is sent as 0 on that axis. If the drag has no
                // fling channel, nothing is sent.
                if (flinger != null) {
                    flinger.trySend(new OffsetVelocity(VectorMath.pack(Float.isNaN(VelocityUtils.x(velocity)) ? 0.0f : VelocityUtils.x(velocity),
                            !Float.isNaN(VelocityUtils.y(velocity)) ? VelocityUtils.y(velocity) : fallback)));
                }
                return unit;
            }
        }
    }

    /**
     * Selects branch 12. The key is stored in _parent and the entry in _isDisposed, matching how
     * that branch casts them.
     */
    public ContinuationLambda(StateRegistry stateRegistry, Object key, RegistryEntry registryEntry) {
        this.switchingField = 12;
        this._listeners = stateRegistry;
        this._parent = key;
        this._isDisposed = registryEntry;
    }

    /**
     * Selects branch 2. The callback goes into _isDisposed while the value and text states fill
     * _listeners and _parent.
     */
    public ContinuationLambda(Action onTextChange, MutableComposeState valueState, MutableComposeState textState) {
        this.switchingField = 2;
        this._isDisposed = onTextChange;
        this._listeners = valueState;
        this._parent = textState;
    }

    /**
     * General constructor: the caller chooses the branch and must pass the three captures in the
     * order that branch casts them.
     */
    public ContinuationLambda(Object obj, Object obj2, Object obj3, int i) {
        this.switchingField = i;
        this._listeners = obj;
        this._isDisposed = obj2;
        this._parent = obj3;
    }

    /**
     * Selects branch 17. The ScrollParams argument is not stored, so that branch reads only the
     * scroll state, continuation and loaded state.
     */
    public ContinuationLambda(ScrollState scrollState, ScrollParams scrollParams, AnimationContinuation animationContinuation, LoadedState loadedState) {
        this.switchingField = 17;
        this._listeners = scrollState;
        this._isDisposed = animationContinuation;
        this._parent = loadedState;
    }

    // Rethrows checked exceptions from a method that does not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown
        // unchanged. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
