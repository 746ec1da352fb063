package app.guide;

import app.iptv.IptvChannel;
import app.iptv.IptvProgram;

import java.util.List;
import java.util.Map;

/**
 * Field meaning depends on variant. target is a channel (0) or a list (1), data a map or a
 * program, extra an image loader or V.Y0_2 state. Only the constructors set variant.
 */
public final class PanelContent implements e5.e_2 {
    public final int variant;
    public final Object target;
    public final long time;
    public final Object data;
    public final boolean enabled;
    public final Object extra;
    public final int changed;

    public PanelContent(List list, long time, IptvProgram iptvProgram, boolean enabled, V.Y0_2 state, int changed) {
        this.variant = 1;
        this.target = list;
        this.time = time;
        this.data = iptvProgram;
        this.enabled = enabled;
        this.extra = state;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                V.s_2 composer = (V.s_2) obj;
                IptvChannel iptvChannel = (IptvChannel) this.target;
                Map map = (Map) this.data;
                X3.o_2 imageLoader = (X3.o_2) this.extra;
                // changed | 1 always sets the low bit; for example, changed 4 becomes 5.
                TrackSelectionUi.trackItem(iptvChannel, map, this.time, imageLoader, this.enabled, composer, V.b_2.D(this.changed | 1));
                return O4.A.a;
            default:
                V.s_2 composer2 = (V.s_2) obj;
                ProgramInfoPanel.drawProgramInfo((List) this.target, this.time, (IptvProgram) this.data, this.enabled, (V.Y0_2) this.extra, composer2, V.b_2.D(this.changed | 1));
                return O4.A.a;
        }
    }

    public PanelContent(IptvChannel iptvChannel, Map map, long time, X3.o_2 imageLoader, boolean enabled, int changed) {
        this.variant = 0;
        this.target = iptvChannel;
        this.data = map;
        this.time = time;
        this.extra = imageLoader;
        this.enabled = enabled;
        this.changed = changed;
    }
}
