/*
 * Runs one of several bodies behind a single three-argument invoke, chosen by the classId given at
 * construction, with the one captured object each body needs. The bodies release a mutex (0),
 * finish a holder (1), measure a child to a size packed in a cache key (2), compose Compose
 * content (3 to 6, 9 and 11), apply a text selection change (7), report a load failure (12), or
 * forward a drag position (default). Neither field changes after construction, so each instance
 * always runs the same body, and each body casts its arguments to its own types.
 */
package app.sync;

// Left out of the build: the bodies of ComposeLambda that no class in the tree creates. Bodies 0
// (and the ChannelUpdateMutex constructor), 1, 7 and the default repeat kotlinx.coroutines and
// Compose foundation code (Mutex owner release, text-field selection change, drag tracking); bodies
// 3-6, 9, 11 and 12 are app bodies whose creators are not in the tree yet. Kept here as they
// stood in ComposeLambda. Body 2 is the measure lambda of SwitchLambda, itself a repeat of Compose
// foundation's text field.

import android.app.Activity;
import app.actions.ActionLambda;
import app.anim.VisibilityScope;
import app.catalog.DiscoverFragment;
import app.catalog.QuicksilverUtils;
import app.checks.Checks;
import app.collections.EmptyMaps;
import app.compose.CachedRowState;
import app.compose.DragHandler;
import app.compose.HandleState;
import app.core.UnitValue;
import app.core.ValuePair;
import app.coroutine.TaskContext;
import app.dispatch2.ComposerEmpty;
import app.dispatch2.ComposerUtils;
import app.dispatch2.EmptyMarker;
import app.dispatch2.LocalMap;
import app.dispatch2.UiComposer;
import app.entries.ItemState;
import app.fonts.DataStringUtils;
import app.fragment.BaseFragment;
import app.functions.ComposableFunction0;
import app.functions.ComposableFunction2;
import app.functions.ComposableFunction3;
import app.geometry.DragOffset;
import app.graphics.BasicShapes;
import app.graphics.ColorValue;
import app.guide.ChannelItemHelper;
import app.icons.IconViews;
import app.image.loader.DispatchTask;
import app.input.EditValue;
import app.interaction.Interactions;
import app.iptv.LiveTvState;
import app.lambda.ContentLambda;
import app.measure.MeasurableNode;
import app.measure.MeasureContext;
import app.measure.PlacedNode;
import app.media.session.DrawableFactory;
import app.navigation.NavScaffoldKt;
import app.navigation.NavigationStyles;
import app.playback.PlayerOverlayKt;
import app.playback3.PlaybackState;
import app.pointer.PointerChange;
import app.res.ResourceLoader;
import app.selection.SelectionManager;
import app.serial.RangeCompanion;
import app.serial.TextLineHelper;
import app.shapes.CornerPercent;
import app.shapes.RoundedShape;
import app.shapes.RoundedShapes;
import app.text.LinkBuilder;
import app.toolbar.ToolbarButtons;
import app.ui.compose.ComposeNodeFactory;
import app.ui.compose.KeyHashSetter;
import app.ui.compose.NodeConstructor;
import app.ui.compose.NodeOwner;
import app.ui.helpers.MathUtils;
import app.ui.helpers.UiUtils;
import app.ui.modifier.Alignments;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.ModifierFactory;
import app.ui.modifier.UiModifier;
import app.ui.modifier.VerticalAlign;
import app.ui.tasks.BoxLayout;
import app.ui.tasks.ButtonRowScope;
import app.ui.tasks.ConstraintsScope;
import app.ui.tasks.ContentScope;
import app.ui.tasks.LayoutDefaults;
import app.ui.tasks.LayoutPolicy;
import app.ui.tasks.LayoutWeightModifier;
import app.ui.tasks.MeasurePolicies;
import app.ui.tasks.PlaceLambda;
import app.ui.tasks.Spacing;
import app.ui.compose.TextComposables;
import app.units.SizeUtils;

final class ComposeLambdaCases {
    /**
     * Selects the body that invoke runs; any value other than 0 to 7, 9, 11 or 12 falls through to
     * the drag-tracking default.
     */
    public final int classId;
    /**
     * The single object each body casts to its own type, such as ChannelUpdateMutex for 0 or
     * LiveTvState for 3; a captured object that does not match its classId makes invoke throw
     * ClassCastException.
     */
    public final Object captured;

    ComposeLambdaCases(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }


    /**
     * Returns UnitValue.INSTANCE from every body except 2, which returns the layout result, and 7,
     * which returns a Boolean telling whether the selection change was applied.
     */
    public final Object invoke(Object first, Object second, Object third) {
        int classId = this.classId;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        int changedBit = 4;
        // The remembered-value marker for a slot that holds nothing yet; bodies compare
        // rememberedValue() against it to build a value only on first composition.
        EmptyMarker empty = ComposerEmpty.EMPTY;
        // Starts true, and only body 7 clears it, on each path that rejects the selection change.
        boolean handled = true;
        // Serves as the label loop counter in body 3; in bodies 4 and 5 it is still 0 when read.
        int index = 0;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (classId) {
            case 0:
                {
                    ChannelUpdateMutex channelUpdateMutex = (ChannelUpdateMutex) captured;
                    Throwable error = (Throwable) first;
                    UnitValue value = (UnitValue) second;
                    TaskContext context = (TaskContext) third;
                    // Clears the recorded owner, then unlocks with a null owner; the three
                    // arguments are cast but not otherwise used.
                    ChannelUpdateMutex.OWNER.set(channelUpdateMutex, null);
                    channelUpdateMutex.unlock(null);
                    return unit;
                }
            case 1:
                {
                    ComposableFunction2Holder holder = (ComposableFunction2Holder) captured;
                    Throwable error = (Throwable) first;
                    UnitValue value = (UnitValue) second;
                    TaskContext context = (TaskContext) third;
                    holder.finish();
                    return unit;
                }
            case 2:
                {
                    CachedRowState cachedRowState = (CachedRowState) captured;
                    MeasureScope measure = (MeasureScope) first;
                    Measurable measurable = (Measurable) second;
                    Constraints constraints = (Constraints) third;
                    // The cache key packs a width in its high 32 bits and a height in its low 32
                    // bits, so 0x0000006400000032 stands for width 100 and height 50.
                    long cacheKey = cachedRowState.cacheKey;
                    long packed = SizeUtils.packed(constraints);
                    int minWidth = SizeUtils.minWidth(packed);
                    long bounds = SizeUtils.packed(constraints);
                    // The packed width is clamped between the constraints' min and max width, and
                    // the height between their min and max height, so width 100 under a max width
                    // of 80 is measured at 80.
                    Placeable placeable = SizeUtils.measure(measurable, SizeUtils.copy(packed,
                            MathUtils.clamp((int) (cacheKey >> 32), minWidth, SizeUtils.maxWidth(bounds)), 0,
                            MathUtils.clamp((int) (cacheKey & 0xffffffffL), SizeUtils.minHeight(bounds),
                                    SizeUtils.maxHeight(bounds)), 0, 10));
                    // The layout takes the placeable's measured size, not the cache key's, so the
                    // layout reflects the clamping.
                    int width = placeable.getWidth();
                    int height = placeable.getHeight();
                    PlaceLambda placeLambda = new PlaceLambda(placeable, 6);
                    return measure.layout(width, height, EmptyMaps.EMPTY, placeLambda);
                }
            case 3:
                {
                    LiveTvState liveTvState = (LiveTvState) captured;
                    ConstraintsScope scope = (ConstraintsScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    Checks.paramNotNull(scope, "$this$BoxWithConstraints");
                    // When bits 1 and 2 of changed are both clear, the caller left the scope's
                    // state unknown, so the composer is asked and the result is stored as 4
                    // (changed) or 2 (unchanged).
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    // When shouldCompose is false, skipGroup keeps the output of the last
                    // composition in place of the labels.
                    if (composer.shouldCompose(1 & changed, (changed & 0x13) != 18)) {
                        // Four time labels spread evenly over two hours from the start time.
                        for (; index < 4; index++) {
                            // The remembered label is rebuilt only when the start time or the
                            // label's index has changed since the last composition.
                            boolean invalid = composer.changedLong(liveTvState.startTime) | composer.changedInt(index);
                            Object label = composer.rememberedValue();
                            if (invalid || label == empty) {
                                long startTime = liveTvState.startTime;
                                // Each step is 7200000 / 4 = 1800000 ms, so indexes 0 to 3 give
                                // the start time plus 0, 30, 60 and 90 minutes.
                                label = ChannelItemHelper.formatTime(index * 7200000L / 4 + startTime);
                                composer.updateRememberedValue(label);
                            }
                            // Each label is offset by a quarter of the scope's width per index, so
                            // a width of 800 puts the labels at 0, 200, 400 and 600.
                            UiUtils.label((String) label,
                                    androidx.compose.foundation.layout.a_2.d(scope.width() * index / 4, 0.0F, 2),
                                    ChannelItemHelper.labelColor, QuicksilverUtils.sp(11), null, null, 0L, 0, 0,
                                    composer, 3456, 496);
                        }
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 4:
                {
                    String text = (String) captured;
                    ButtonRowScope scope = (ButtonRowScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    Checks.paramNotNull(scope, "$this$Button");
                    // With index still 0, the second argument reduces to (changed & 0x11) != 16.
                    if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16 ? true : index != 0)) {
                        UiUtils.label(text, null, 0L, QuicksilverUtils.sp(11), null, null, 0L, 0, 0, composer, 3072, 502);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 5:
                {
                    PlaybackState state = (PlaybackState) captured;
                    ContentScope scope = (ContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    Checks.paramNotNull(scope, "$this$IconButton");
                    if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16 ? true : index != 0)) {
                        androidx.compose.animation.a_2.a(state, null, null, null, null, null,
                                PlayerOverlayKt.iconContent, composer, 1572864, 62);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 6:
                {
                    ContentLambda content = (ContentLambda) captured;
                    ContentScope scope = (ContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    Checks.paramNotNull(scope, "$this$Popover");
                    if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16)) {
                        // Children are spaced 12 apart and aligned to the start, inside a modifier
                        // padded by 4.
                        Spacing spacing = LayoutDefaults.spaced(12);
                        UiModifier padded = androidx.compose.foundation.layout.a_2.f(modifier, 4);
                        LayoutPolicy policy = MeasurePolicies.measurePolicy(spacing, Alignments.start, composer, 6);
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.localMap();
                        UiModifier materialized = ModifierFactory.materialize(composer, padded);
                        NodeOwner.companion.getClass();
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        // A new layout node is created while the composer is inserting; otherwise
                        // the node from the last composition is reused.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The policy, the locals and the modifier are set on the node before
                        // content.render runs, so the children are laid out under them.
                        ComposerUtils.set(composer, ComposeNodeFactory.setPolicy, policy);
                        ComposerUtils.set(composer, ComposeNodeFactory.setLocals, locals);
                        KeyHashSetter setKeyHash = ComposeNodeFactory.setKeyHash;
                        // The key hash is applied only on insert or when it differs from the
                        // remembered one, so an unchanged node is not updated again.
                        if (composer.inserting || !Checks.same(composer.rememberedValue(), keyHash)) {
                            DataStringUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposerUtils.set(composer, ComposeNodeFactory.setModifier, materialized);
                        content.render(composer, 0);
                        composer.endNode(true);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 7:
                {
                    LinkBuilder linkBuilder = (LinkBuilder) captured;
                    int start = (Integer) first;
                    int end = (Integer) second;
                    boolean silent = (Boolean) third;
                    // Unless the change is silent, both ends are recorded with the index tracker,
                    // start first and then end.
                    if (!silent) {
                        linkBuilder.indexTracker.record(start);
                    }
                    if (!silent) {
                        linkBuilder.indexTracker.record(end);
                    }
                    if (linkBuilder.enabled) {
                        long selection = linkBuilder.value.selection;
                        int zero = RangeCompanion.zero;
                        // The current selection packs its start in the high 32 bits and its end in
                        // the low 32 bits, so with a selection of (3, 7), arguments 3 and 7 are
                        // not a change and false is returned.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            int min = Math.min(start, end);
                            HandleState none = HandleState.None;
                            // Both ends must lie between 0 and the text length; with 10
                            // characters, the range 2 to 12 is rejected, the toolbar is hidden,
                            // the handles are cleared and false is returned.
                            if (min >= 0 && Math.max(start, end) <= linkBuilder.value.text.raw.length()) {
                                // Only a non-silent, non-empty range starts selecting; a collapsed
                                // or silent range hides the toolbar and clears the handle state.
                                if (!silent && start != end) {
                                    linkBuilder.selectionManager.setSelecting(true);
                                } else {
                                    SelectionManager manager = linkBuilder.selectionManager;
                                    manager.setToolbarVisible(false);
                                    manager.setHandleState(none);
                                }
                                // The text stays the same, and only the selection range is
                                // replaced through the state's onValueChange.
                                linkBuilder.state.onValueChange.accept(
                                        new EditValue(linkBuilder.value.text, TextLineHelper.range(start, end), null));
                            } else {
                                SelectionManager manager = linkBuilder.selectionManager;
                                manager.setToolbarVisible(false);
                                manager.setHandleState(none);
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    // True only when selection is enabled and the new range differs from the
                    // current one and lies within the text.
                    return handled;
                }
            case 9:
                {
                    ItemState item = (ItemState) captured;
                    VisibilityScope scope = (VisibilityScope) first;
                    UiComposer composer = (UiComposer) second;
                    ((Integer) third).getClass();
                    Checks.paramNotNull(scope, "$this$AnimatedVisibility");
                    UiModifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                            ColorValue.transparent, BasicShapes.rectangle);
                    Object remembered = composer.rememberedValue();
                    // The Interactions object is created once on first composition and kept for
                    // later compositions.
                    if (remembered == empty) {
                        remembered = new Interactions();
                        composer.updateRememberedValue(remembered);
                    }
                    Interactions interactions = (Interactions) remembered;
                    boolean itemChanged = composer.changedInstance(item);
                    Object onClick = composer.rememberedValue();
                    // The click action is rebuilt when a different item instance is passed, so a
                    // click always acts on the current item.
                    if (itemChanged || onClick == empty) {
                        onClick = new ActionLambda(28, item);
                        composer.updateRememberedValue(onClick);
                    }
                    BoxLayout.box(androidx.compose.foundation.a_2.d(background, interactions, (ComposableFunction0) onClick),
                            composer, 0);
                    return unit;
                }
            case 11:
                {
                    Activity activity = (Activity) captured;
                    ButtonRowScope scope = (ButtonRowScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    Checks.paramNotNull(scope, "$this$ToolbarButtons");
                    if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16)) {
                        boolean activityChanged = composer.changedInstance(activity);
                        Object onClick = composer.rememberedValue();
                        // The back action is rebuilt when the activity instance changes; it goes
                        // with the back icon content, followed by the menu.
                        if (activityChanged || onClick == empty) {
                            onClick = new DispatchTask(2, activity);
                            composer.updateRememberedValue(onClick);
                        }
                        ToolbarButtons.iconButton((ComposableFunction0) onClick, null, false, null, null, null,
                                NavigationStyles.backContent, composer, 100663296, 254);
                        NavScaffoldKt.menu(null, composer, 0, 1);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 12:
                {
                    Reloadable reloadable = (Reloadable) captured;
                    Throwable error = (Throwable) first;
                    TaskContext context = (TaskContext) third;
                    // Only the error is used; the second argument is ignored and the third is cast
                    // but not used.
                    reloadable.fail(error);
                    return unit;
                }
            default:
                {
                    DragHandler dragHandler = (DragHandler) captured;
                    PointerChange previous = (PointerChange) first;
                    PointerChange current = (PointerChange) second;
                    DragOffset offset = (DragOffset) third;
                    // Only the current pointer's position is passed to the tracker; the previous
                    // change and the drag offset are cast but not used.
                    long position = current.position;
                    dragHandler.tracker.onPosition(position);
                    return unit;
                }
        }
    }

    /**
     * Always builds body 0 for the given mutex; the token is accepted but not stored.
     */
    public ComposeLambdaCases(ChannelUpdateMutex captured, SyncToken token) {
        classId = 0;
        this.captured = captured;
    }
}
