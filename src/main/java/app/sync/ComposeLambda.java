/*
 * Implements two Compose content lambdas behind one Function3: the constructor's classId picks
 * which body invoke runs, and captured supplies that body's outside value. Case 8 takes a
 * RowScope, a Composer and a change mask, and draws one line of text loaded through the captured
 * DiscoverFragment. Case 10 takes an inner text field composable and emits a bordered, padded row
 * node holding an icon, a spacer and then that field, with the border colored by the Color in the
 * captured Pair's first slot. Any other classId throws IllegalArgumentException.
 */
package app.sync;

import android.app.Activity;

import kotlin.Unit;
import kotlin.Pair;
import app.catalog.DiscoverFragment;
import kotlin.jvm.functions.Function0;
import app.checks.Checks;
import app.collections.EmptyMaps;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import app.dispatch2.ComposerUtils;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import app.fonts.DataStringUtils;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import app.icons.IconViews;
import androidx.fragment.app.Fragment;
import app.ui.compose.ComposeCalls;
import app.media.session.DrawableFactory;
import app.res.ResourceLoader;
import app.ui.compose.ComposeNodeFactory;
import app.ui.helpers.MathUtils;
import app.ui.modifier.Alignments;
import app.ui.modifier.ModifierFactory;
import app.ui.tasks.LayoutDefaults;
import app.ui.tasks.LayoutWeightModifier;
import app.ui.tasks.MeasurePolicies;
import app.ui.tasks.PlaceLambda;
import app.ui.compose.TextComposables;
import app.units.SizeUtils;

/**
 * Shared three-argument lambda; {@code classId} selects which body runs
 * and {@code captured} holds the captured value for that body.
 */
public final class ComposeLambda implements Function3 {
    /**
     * Chooses the body in invoke; only 8 and 10 are handled, so instances must be built with one
     * of those.
     */
    public final int classId;
    /**
     * Cast inside invoke to the type its body expects: a DiscoverFragment for 8, or a Pair whose
     * first element is a Color for 10. A mismatch fails with ClassCastException only when invoked.
     */
    public final Object captured;

    public ComposeLambda(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int classId = this.classId;
        Modifier modifier = Modifier.Companion;
        int changedBit = 4;
        Object empty = Composer.Companion.getEmpty();
        boolean handled = true;
        // Stays 0, so each index != 0 test below is false and skipping depends only on the masked
        // change bits.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (classId) {
            case 8:
                {
                    Fragment fragment = (DiscoverFragment) captured;
                    RowScope scope = (RowScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    Checks.paramNotNull(scope, "$this$Button");
                    // The body runs unless changed & 0x11 equals 16; for example, changed = 16
                    // passes false and lets the composer skip, while 0 or 17 passes true.
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : index != 0, changed & 1)) {
                        String sourcesHint = fragment.getString(2131886814);
                        Checks.valueNotNull(sourcesHint, "getString(...)");
                        TextComposables.text(sourcesHint, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    } else {
                        // Skipping keeps the group's earlier output in place instead of emitting
                        // the text again.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    Pair model = (Pair) captured;
                    Function2 innerTextField = (Function2) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    Checks.paramNotNull(innerTextField, "innerTextField");
                    // When the caller left the field's bits (mask 6) unset, this records 4 if the
                    // innerTextField instance differs from the last composition, else 2.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changedInstance(innerTextField) ? 2 : changedBit;
                    }
                    // Example: changed 16 with an unchanged field becomes 18, and 18 & 0x13 = 18,
                    // so skipping is allowed; a changed field gives 20, masked to 16, so the body
                    // runs.
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : index != 0, changed & 1)) {
                        Alignment.Vertical vertical = Alignments.centerVertical;
                        long color = ComposeCalls.packed((Color) model.getFirst());
                        RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
                        CornerSize corner = CornerSizeKt.CornerSize(30);
                        // Width 2 border in the captured color, with each corner sized at 30
                        // percent.
                        Modifier bordered = DrawableFactory.border(modifier, 2, color,
                                new RoundedCornerShape(corner, corner, corner, corner));
                        float spacing = 12;
                        Modifier padded = ComposeCalls.padding(bordered, spacing);
                        MeasurePolicy policy = MeasurePolicies.measurePolicy(LayoutDefaults.start, vertical, composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierFactory.materialize(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeNodeFactory.constructor;
                        // The node and every setter below must sit between startNode and endNode
                        // so they apply to this row; a node is created only while inserting,
                        // otherwise the existing one is reused.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, ComposeNodeFactory.setPolicy, policy);
                        ComposerUtils.set(composer, ComposeNodeFactory.setLocals, locals);
                        Function2 setKeyHash = ComposeNodeFactory.setKeyHash;
                        // The key hash is written again only on first insertion or when the
                        // remembered value no longer matches it.
                        if (composer.getInserting() || !Checks.same(composer.rememberedValue(), keyHash)) {
                            DataStringUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposerUtils.set(composer, ComposeNodeFactory.setModifier, materialized);
                        // Children are emitted in order: icon, fixed-width spacer, then the
                        // caller's text field.
                        IconViews.icon(ResourceLoader.painter(2131230978, composer),
                                DrawableFactory.string(2131886543, composer), null, 0L, composer, 0, 12);
                        LayoutWeightModifier.spacer(composer, ComposeCalls.width(modifier, spacing));
                        // Passes only mask bits 1 to 3 (0xe), so the field receives its own change
                        // state and not bit 0 of the parent's mask.
                        innerTextField.invoke(composer, changed & 0xe);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                // Reached for any classId other than 8 or 10.
                throw new IllegalArgumentException("No ComposeLambda body " + classId);
        }
    }
}
