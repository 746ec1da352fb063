/*
 * Compose content lambda with two forms chosen by kind. Kind 0 wraps its body in MaterialTheme,
 * and that body is a nested kind 1 instance holding the same navigators and destination. Any other
 * kind emits one layout node whose preview key handler is built from the two navigators and whose
 * child is the destination screen for scope. Both forms skip their work when the changed flags and
 * the composer allow it, and otherwise rebuild only what changed.
 */
package app.catalog;

import app.navigation.NavigationComponents;
import app.navigation.NavDestination;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.dispatch2.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeContent implements Function2 {
    public final Function0 navigatorA;
    public final Function0 navigatorB;
    public final NavDestination scope;
    /**
     * Chooses the branch in invoke: 0 is the theme wrapper and every other value is the layout
     * body.
     */
    public final int kind;

    public ComposeContent(final Function0 navigator, final Function0 other, final NavDestination scope, final int kind) {
        this.kind = kind;
        this.navigatorA = navigator;
        this.navigatorB = other;
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                // When the low two bits of changed equal 2 and the composer agrees it may skip,
                // the whole group is skipped instead of being recomposed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The nested lambda is remembered under a fixed key so recompositions reuse
                    // the same instance; 3072 and 7 are passed through as the trailing flag
                    // arguments of MaterialTheme.
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposerUtils.rememberComposableLambda(-661509049, new ComposeContent(this.navigatorA, this.navigatorB, this.scope, 1), composer), composer, 3072, 7);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) o;
                final int changed = (Integer) o2;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final Function0 navigatorA = this.navigatorA;
                    final boolean changedA = composer2.changed(navigatorA);
                    final Function0 navigatorB = this.navigatorB;
                    final boolean changedAny = changedA | composer2.changed(navigatorB);
                    Object remembered = composer2.rememberedValue();
                    // The key handler is rebuilt only when either navigator instance changed or
                    // nothing was remembered yet, so on a plain recomposition the same
                    // HeaderKeyHandler object stays attached.
                    if (changedAny || remembered == Composer.Companion.getEmpty()) {
                        remembered = new HeaderKeyHandler(navigatorA, navigatorB, 5);
                        composer2.updateRememberedValue(remembered);
                    }
                    final Function1 keyHandler = (Function1) remembered;
                    final Modifier modifier = KeyInputModifierKt.onPreviewKeyEvent(Modifier.Companion, keyHandler);
                    final MeasurePolicy measurePolicy = ComposerUtils.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    final int hashCode = composer2.getCompoundKeyHash();
                    final CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposerUtils.materializeModifier(composer2, modifier);
                    ComposeUiNode.Companion.getClass();
                    final Function0 nodeFactory = ComposerUtils.NODE_CONSTRUCTOR;
                    composer2.startReusableNode();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused and only the properties set below are reapplied.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }
                    ComposerUtils.set(composer2, ComposerUtils.SET_MEASURE_POLICY, measurePolicy);
                    ComposerUtils.set(composer2, ComposerUtils.SET_LOCALS, localMap);
                    final Function2 setKeyHash = ComposerUtils.SET_COMPOSITE_KEY_HASH;
                    // The compound key hash is written only for a new node or when the stored
                    // value differs, which avoids an update on every recomposition.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode)) {
                        ComposerUtils.updateCompositeKeyHash(hashCode, composer2, hashCode, setKeyHash);
                    }
                    ComposerUtils.set(composer2, ComposerUtils.SET_MODIFIER, materialized);
                    // Composed between startReusableNode and endNode, so the destination screen
                    // becomes the child of this node and receives its key handling.
                    NavigationComponents.destinationScreen(this.scope, composer2, 0);
                    composer2.endNode();
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
