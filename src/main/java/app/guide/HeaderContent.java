/*
 * Keeps the arguments for a channel logo and, when invoked with a Composer as the first argument,
 * calls TrackSelectionUi.channelLogo with them. The stored changed mask gets its lowest bit set
 * and goes through updateChangedFlags; the second argument is ignored.
 */
package app.guide;

import app.iptv.IptvChannel;

public final class HeaderContent implements kotlin.jvm.functions.Function2 {
    public final IptvChannel channel;
    public final coil3.ImageLoader imageLoader;
    public final float scale;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public HeaderContent(IptvChannel channel, coil3.ImageLoader imageLoader, float scale, androidx.compose.ui.Modifier modifier, int changed) {
        this.channel = channel;
        this.imageLoader = imageLoader;
        this.scale = scale;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrackSelectionUi.channelLogo(this.channel, this.imageLoader, this.scale, this.modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
