/*
 * Captures the arguments for one of two composable calls and replays them when invoked with a
 * Composer. Variant 0 draws a channel row through TrackSelectionUi.channelRow, and variant 1 draws
 * program details through ProgramInfoPanel.drawProgramInfo. Both pass the stored changed mask,
 * with its lowest bit set, through updateChangedFlags, and the second invoke argument is ignored.
 */
package app.guide;

import app.iptv.IptvChannel;
import app.iptv.IptvProgram;

import java.util.List;
import java.util.Map;

/**
 * Field meaning depends on variant. target is a channel (0) or a list (1), data a map or a
 * program, extra an image loader or androidx.compose.runtime.State state. Only the constructors set variant.
 */
public final class PanelContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object target;
    public final long time;
    public final Object data;
    public final boolean enabled;
    public final Object extra;
    public final int changed;

    /**
     * Sets variant 1, which the default branch in invoke treats as program info; any variant other
     * than 0 reaches that branch.
     */
    public PanelContent(List list, long time, IptvProgram iptvProgram, boolean enabled, androidx.compose.runtime.State state, int changed) {
        this.variant = 1;
        this.target = list;
        this.time = time;
        this.data = iptvProgram;
        this.enabled = enabled;
        this.extra = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                IptvChannel iptvChannel = (IptvChannel) this.target;
                Map map = (Map) this.data;
                coil3.ImageLoader imageLoader = (coil3.ImageLoader) this.extra;
                TrackSelectionUi.channelRow(iptvChannel, map, this.time, imageLoader, this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ProgramInfoPanel.drawProgramInfo((List) this.target, this.time, (IptvProgram) this.data, this.enabled, (androidx.compose.runtime.State) this.extra, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 0 for the channel-row branch; the casts in invoke rely on each constructor
     * filling target, data and extra with the matching types.
     */
    public PanelContent(IptvChannel iptvChannel, Map map, long time, coil3.ImageLoader imageLoader, boolean enabled, int changed) {
        this.variant = 0;
        this.target = iptvChannel;
        this.data = map;
        this.time = time;
        this.extra = imageLoader;
        this.enabled = enabled;
        this.changed = changed;
    }
}
