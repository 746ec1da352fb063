/*
 * Builds the Compose content for the login screen: a box with a themed background color, holding a
 * column that fills the available size and centers a single image. loginContentLambda and
 * loginFragmentLambda are ComposableLambda singletons whose blocks are ComposableBlocks instances,
 * and loginContent emits its layout nodes by hand through the Composer. Each node follows the same
 * sequence: compute its measure policy, composite key hash, composition locals and modifier; start
 * a reusable node; create or reuse it; then set policy, locals, hash and modifier before emitting
 * any children.
 */
package app.login;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocalMap;

import app.dispatch2.ComposerUtils;
import app.lambda.ComposableBlocks;
import app.ui.compose.ComposeCalls;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class LoginComposables
{

    /**
     * The int constants are the group keys of the two lambdas, and the false argument makes each
     * lambda untracked.
     */
    public static final ComposableLambda loginContentLambda = ComposableLambdaKt.composableLambdaInstance(430848451, false, new ComposableBlocks(20));
    public static final ComposableLambda loginFragmentLambda = ComposableLambdaKt.composableLambdaInstance(-778274991, false, new ComposableBlocks(21));

    /**
     * i carries the caller's change flags; shouldExecute gets whether any flag is set plus bit 0,
     * and decides whether the body runs or is skipped.
     */
    public static final void loginContent(int i, Composer composer)
    {
        // The restart group lets this function be recomposed on its own; endRestartGroup below
        // closes it on both branches.
        composer = composer.startRestartGroup(750377325);
        // When this check fails, the else branch calls skipToGroupEnd() and emits no nodes, but the scope below
        // is still handled.
        if (composer.shouldExecute(i != 0, i & 1))
        {
            // Context and Resources are read from composition locals, so the color is resolved
            // against the current theme.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
            Resources.Theme theme = context.getTheme();
            // getColor(id, theme) returns an ARGB int, and Color converts it into the long-backed
            // Compose color passed to background.
            long color = ColorKt.Color(resources.getColor(2131099832, theme));
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier modifierCompanion = Modifier.Companion;
            Modifier background = ComposeCalls.background(modifierCompanion, color, shape);
            // The outer box places its child at the top start.
            MeasurePolicy boxPolicy = ComposerUtils.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash is a long folded into an int by Long.hashCode, which XORs its
            // upper and lower 32 bits.
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposerUtils.materializeModifier(composer, background);
            Function0 nodeFactory = ComposerUtils.NODE_CONSTRUCTOR;
            // Outer box node
            composer.startReusableNode();
            // On first composition a new node is built from NODE_CONSTRUCTOR; on recomposition
            // useNode steps onto the node already in the slot table.
            if (composer.getInserting())
            {
                composer.createNode(nodeFactory);
            } else
            {
                composer.useNode();
            }
            // The same setter functions are reused for the inner column node below.
            Function2 setPolicy = ComposerUtils.SET_MEASURE_POLICY;
            ComposerUtils.set(composer, setPolicy, boxPolicy);
            Function2 setLocals = ComposerUtils.SET_LOCALS;
            ComposerUtils.set(composer, setLocals, boxLocals);
            Function2 setHash = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            // The hash is only rewritten when inserting or the stored value differs from boxHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash))
            {
                ComposerUtils.updateCompositeKeyHash(boxHash, composer, boxHash, setHash);
            }
            Function2 setModifier = ComposerUtils.SET_MODIFIER;
            ComposerUtils.set(composer, setModifier, boxModifier);
            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical vertical = Arrangement.INSTANCE.getCenter();
            // The column fills all available space, and the center arrangement with horizontal
            // centering places the image in its middle.
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ComposerUtils.columnMeasurePolicy(vertical, horizontal, composer, 54);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposerUtils.materializeModifier(composer, fillSize);
            // Inner column node
            composer.startReusableNode();
            if (composer.getInserting())
            {
                composer.createNode(nodeFactory);
            } else
            {
                composer.useNode();
            }
            ComposerUtils.set(composer, setPolicy, columnPolicy);
            ComposerUtils.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash))
            {
                ComposerUtils.updateCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            ComposerUtils.set(composer, setModifier, columnModifier);
            // The image is a drawable resource whose content description is a string resource; the
            // two trailing ints are the changed and default bitmasks that Compose passes with such
            // calls.
            ImageKt.Image(PainterResources_androidKt.painterResource(2131230815, composer, 0), StringResources_androidKt.stringResource(2131886118, composer, 0),
                    SizeKt.fillMaxWidth(ComposeCalls.width(modifierCompanion, 400), 1.0F),
                    null, null, 0.0F, null, composer, 384, 120);
            // There are two endNode() calls, one for each of the two startReusableNode() calls above; adding or
            // removing a node must keep them paired.
            composer.endNode();
            composer.endNode();
        } else
        {
            // The body is skipped, so the nodes from the previous composition stay as they are.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing has to be registered for restarting this group.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null)
        {
            // The block registered here, a ComposableBlocks built from i and 22, is what runs when
            // this scope is recomposed.
            scope.updateScope(new ComposableBlocks(i, 22));
        }
    }
}
