package app.guide;

import app.iptv.IptvChannel;

/**
 * Composable wrapper that forwards to trackLanguageLabel.
 */
public final class HeaderContent implements e5.e_2 {
    public final IptvChannel channel;
    public final X3.o_2 imageLoader;
    public final float scale;
    public final h0.p_2 modifier;
    public final int changed;

    public HeaderContent(IptvChannel channel, X3.o_2 imageLoader, float scale, h0.p_2 modifier, int changed) {
        this.channel = channel;
        this.imageLoader = imageLoader;
        this.scale = scale;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // changed | 1 always sets the low bit, so changed 0 passes 1 and changed 2 passes 3.
        TrackSelectionUi.trackLanguageLabel(this.channel, this.imageLoader, this.scale, this.modifier, (V.s_2) obj, V.b_2.D(this.changed | 1));
        return O4.A.a;
    }
}
