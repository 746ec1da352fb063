/*
 * Captures every argument of one TextComposables.text call so that the call can be replayed later
 * as a two-argument function given a composer. The constructor stores the text, modifier, colour,
 * sizes, font values, spacing, layout limits, layout callback, style and three flag words. invoke
 * casts its first argument to the composer type, refreshes the two changed-flag words and forwards
 * everything in the original order.
 */
package app.ui.compose;

import app.dispatch2.ComposerUtils;
import app.function.Action;
import app.function.ComposableFunction2;

public final class ContentInvoker implements ComposableFunction2 {
    public final String text;
    public final h0.p_2 modifier;
    public final long color;
    public final long fontSize;
    public final V0.t_2 fontWeight;
    public final V0.i_2 fontFamily;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Action onTextLayout;
    public final R0.M_2 style;
    public final int changedFlags;
    public final int extraChangedFlags;
    public final int defaultFlags;

    /**
     * Parameters map to fields in declaration order; the last three are the primary changed flags,
     * the extra changed flags and the default flags.
     */
    public ContentInvoker(String str, h0.p_2 modifier, long j, long j2, V0.t_2 fontWeight, V0.i_2 fontFamily, long j3, long j4, int i, boolean z, int i2, int i3, Action action, R0.M_2 textStyle, int i4, int i5, int i6) {
        this.text = str;
        this.modifier = modifier;
        this.color = j;
        this.fontSize = j2;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = j3;
        this.lineHeight = j4;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = i3;
        this.onTextLayout = action;
        this.style = textStyle;
        this.changedFlags = i4;
        this.extraChangedFlags = i5;
        this.defaultFlags = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        ((Integer) obj2).getClass();
        // Only the primary flag word gets bit 0 forced before the refresh; the extra word is
        // refreshed as stored and defaultFlags is passed through unchanged.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        int flags2 = ComposerUtils.updateChangedFlags(this.extraChangedFlags);
        TextComposables.text(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.fontFamily, this.letterSpacing, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, composer, flags, flags2, this.defaultFlags);
        return O4.A.a;
    }
}
