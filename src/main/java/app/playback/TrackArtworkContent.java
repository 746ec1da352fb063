/*
 * Composable body for a track panel. A column 160 wide, with rounded corners of 6 and a black
 * background at 0.9 alpha, holds two parts. When loadingState is false, the first is a full-width
 * box 90 high that shows the artwork from artworkState, cropped. Below it is a white label that
 * DurationFormat makes from trackId. Nodes, property setters and replace groups are emitted by
 * hand, so each start call must be paired with its end call in order.
 */
package app.playback;

import android.content.Context;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.dispatch2.ComposerUtils;
import app.format.DurationFormat;
import coil3.Image;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TrackArtworkContent implements Function2 {
    public final Context context;
    public final MutableState artworkState;
    public final MutableState loadingState;
    public final long trackId;

    public TrackArtworkContent(long trackId, MutableState loadingState, MutableState artworkState, Context context) {
        this.trackId = trackId;
        this.loadingState = loadingState;
        this.artworkState = artworkState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body is skipped when the low two bits of changed equal 2 and the composer allows it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            Modifier modifierCompanion = Modifier.Companion;
            Modifier sizedModifier = PanelParts.width(modifierCompanion, 160);
            // padding is both the clip's corner radius and the label's padding, so changing it
            // moves both.
            float padding = 6;
            Modifier backgroundModifier = PanelParts.background(ClipKt.clip(sizedModifier, PanelParts.roundedCornerShape(padding)), PanelParts.colorCopy(PanelParts.BLACK, 0.9F), RectangleShapeKt.getRectangleShape());
            MeasurePolicy policy = ComposerUtils.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
            // These three values are read from the composer before startReusableNode and written
            // onto the node right after it opens.
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposerUtils.materializeModifier(composer, backgroundModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposerUtils.NODE_CONSTRUCTOR;
            composer.startReusableNode();
            // On first composition nodeFactory creates a node; later compositions reuse the
            // existing node and the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposerUtils.SET_MEASURE_POLICY;
            ComposerUtils.set(composer, setPolicy, policy);
            Function2 setLocals = ComposerUtils.SET_LOCALS;
            ComposerUtils.set(composer, setLocals, locals);
            Function2 setCompositeKey = ComposerUtils.SET_COMPOSITE_KEY_HASH;
            // The composite key is written only when inserting or when the remembered value
            // differs; a stored key equal to compositeKey skips the write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposerUtils.updateCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposerUtils.SET_MODIFIER;
            ComposerUtils.set(composer, setModifier, materializedModifier);
            // While loadingState is true the artwork box is left out and the group under key
            // 927624654 stays empty.
            if (!(Boolean) this.loadingState.getValue()) {
                // The two branches open replace groups with different keys, and endReplaceGroup
                // below closes whichever one was opened.
                composer.startReplaceGroup(931510752);
                Modifier fullWidthModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                // artworkHeight sets both the box height and the image height, so the image
                // matches the box.
                float artworkHeight = 90;
                Modifier boxModifier = PanelParts.height(fullWidthModifier, artworkHeight);
                MeasurePolicy boxPolicy = ComposerUtils.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterializedModifier = ComposerUtils.materializeModifier(composer, boxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setPolicy, boxPolicy);
                ComposerUtils.set(composer, setLocals, boxLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxCompositeKey)) {
                    ComposerUtils.updateCompositeKeyHash(boxCompositeKey, composer, boxCompositeKey, setCompositeKey);
                }
                ComposerUtils.set(composer, setModifier, boxMaterializedModifier);
                Image artwork = (Image) this.artworkState.getValue();
                // A null artwork still opens and closes a replace group, with a key one below the
                // image branch's key.
                if (artwork == null) {
                    composer.startReplaceGroup(-1061368184);
                } else {
                    composer.startReplaceGroup(-1061368183);
                    ImageKt.Image(PanelParts.asPainter(artwork, this.context, 1), null, PanelParts.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), artworkHeight), null, ContentScale.Companion.getCrop(), 0.0F, null, composer, 25008, 104);
                }
                // Closes the artwork group; endNode then closes the box node.
                composer.endReplaceGroup();
                composer.endNode();
            } else {
                composer.startReplaceGroup(927624654);
            }
            // Closes the outer group from either branch, so the label follows the box inside the
            // column.
            composer.endReplaceGroup();
            String label = DurationFormat.format(this.trackId);
            long textColor = PanelParts.WHITE;
            PanelParts.LabelText(label, PanelParts.padding(modifierCompanion, padding), textColor, composer, 0);
            // Closes the column node opened by the first startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
