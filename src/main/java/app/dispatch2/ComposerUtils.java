package app.dispatch2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

/**
 * Compose runtime calls made by hand-written composer code, each handing on to the real library.
 * Written in Java so that @Composable library functions can be given the composer explicitly.
 */
public final class ComposerUtils {

    /** The layout node setters of ComposeUiNode.Companion (internal to Kotlin callers). */
    public static final Function0 NODE_CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private ComposerUtils() {
    }

    /** Updater.set: writes a node property only when it is inserted or its value changed. */
    public static void set(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** The composite key hash write of a layout node (its caller checks inserting / the remembered value). */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    public static <T extends R, R> State<R> collectAsState(Flow<? extends T> flow, R initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    public static void launchedEffect(Composer composer, Object block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    public static void launchedEffect(Object[] keys, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, (Function2) block, composer, 0);
    }

    /**
     * The scope of rememberCoroutineScope: the caller remembers it itself, so it is its own
     * RememberObserver and is cancelled when it leaves the composition.
     */
    public static CoroutineScope createCoroutineScope(Composer composer) {
        return new RememberedScope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** The Koin scope that composables inject from: the root scope of the started Koin. */
    public static Scope currentKoinScope(Composer composer) {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** BoxScope.align, for children of a Box laid out by hand. */
    public static Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    /** A Spacer that takes the row's spare width (RowScope.weight). */
    public static void weightSpacer(Composer composer, float weight, boolean fill) {
        SpacerKt.Spacer(new LayoutWeightElement(weight, fill), composer, 0);
    }

    /** An icon button of the player overlay; bit 1 of defaults drops the modifier, bit 3 the enabled flag. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Object shape, Object content, Composer composer, int changed, int defaults) {
        app.playback.OverlayWidgets.OverlayIconButton(onClick, (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier, (defaults & 8) != 0 || enabled, (kotlin.jvm.functions.Function3) content, composer, 0);
    }

    /** Text of the player overlay in the given color (a Color). */
    public static void text(String text, Modifier modifier, Object color, long fontSize, Object fontStyle, Object fontWeight, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        app.playback.OverlayWidgets.OverlayText(text, color, composer, 0);
    }

    /** A dropdown menu at a packed (x, y) dp offset; the alignment is that of its anchor's end. */
    public static void dropdownMenu(boolean expanded, Function0 onDismiss, Modifier modifier, Alignment alignment, long offset, Object scrollState, long containerColor, Object content, Composer composer, int changed) {
        app.playback.OverlayWidgets.OverlayMenu(expanded, onDismiss, offset, (kotlin.jvm.functions.Function3) content, composer, 0);
    }

    /** A popup placed by a PopupPositionProvider. */
    public static void popup(Object positionProvider, Function0 onDismiss, Object properties, Object content, Composer composer, int changed, int defaults) {
        app.playback.OverlayWidgets.OverlayPopup(positionProvider, onDismiss, (Function2) content, composer, 0);
    }

    /** Keeps the screen on while playing. */
    public static void keepScreenOn(boolean playing, Composer composer, int changed) {
        app.playback.OverlayWidgets.KeepScreenOn(playing, composer, 0);
    }

    /** The subtitle layer over the video of the player state. */
    public static void subtitleLayer(Modifier modifier, app.player.control.PlayerState state, Composer composer, int changed) {
        app.playback.OverlayWidgets.SubtitleLayer(modifier, state, composer, 0);
    }

    /** DisposableEffect(key): effect runs when key changes or on entering, its result disposes. */
    public static void disposableEffect(Object key, kotlin.jvm.functions.Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** DisposableEffect(key1, key2). */
    public static void disposableEffectWithKeys(Object key1, Object key2, kotlin.jvm.functions.Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    /** Updater.update: the same as set, for a layout node's property. */
    /** RecomposeScopeImpl's updateChangedFlags: the changed bits a restart lambda passes on. */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void updateNode(Composer composer, Function2 block, Object value) {
        set(composer, block, value);
    }

    private static final class RememberedScope implements CoroutineScope, RememberObserver {
        private final CoroutineScope scope;

        RememberedScope(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }

        @Override
        public void onAbandoned() {
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
