/*
 * Five shared corner shapes, created once at class load by DpFactory with sizes 4, 8, 12, 16 and
 * 28 from extraSmall to extraLarge; Shapes stores these same instances.
 */
package app.ui.compose;

import androidx.compose.foundation.shape.CornerBasedShape;
import app.theme.DpFactory;

public abstract class SpacingTokens {
    public static final CornerBasedShape extraSmall = DpFactory.create((float) 4.0);
    public static final CornerBasedShape small = DpFactory.create((float) 8.0);
    public static final CornerBasedShape medium = DpFactory.create((float) 12.0);
    public static final CornerBasedShape large = DpFactory.create((float) 16.0);
    public static final CornerBasedShape extraLarge = DpFactory.create((float) 28.0);
}
