package app.ui.compose;

import app.theme.DpFactory;

/**
 * Values passed to DpFactory.create, in ascending order: 4, 8, 12, 16, 28.
 */
public abstract class SpacingTokens {
    public static final I.d_2 extraSmall = DpFactory.create((float) 4.0);
    public static final I.d_2 small = DpFactory.create((float) 8.0);
    public static final I.d_2 medium = DpFactory.create((float) 12.0);
    public static final I.d_2 large = DpFactory.create((float) 16.0);
    public static final I.d_2 extraLarge = DpFactory.create((float) 28.0);
}
