package app.guide;

import app.iptv.LivePlaybackState;

import java.util.Map;

/**
 * Composable wrapper for playbackDetails. Schedule and selection are held by reference and passed
 * on unchanged on each call.
 */
public final class ScreenContent implements e5.e_2 {
    public final LivePlaybackState livePlaybackState;
    public final Map schedule;
    public final O4.q_2 selection;
    public final boolean enabled;
    public final boolean visible;
    public final d2.Y_2 media;
    public final X3.o_2 imageLoader;
    public final m0.r_2 focusRequester;
    public final p.d1_2 scrollState;

    public ScreenContent(LivePlaybackState livePlaybackState, Map schedule, O4.q_2 selection, boolean enabled, boolean visible, d2.Y_2 media, X3.o_2 imageLoader, m0.r_2 focusRequester, p.d1_2 scrollState, int i) {
        this.livePlaybackState = livePlaybackState;
        this.schedule = schedule;
        this.selection = selection;
        this.enabled = enabled;
        this.visible = visible;
        this.media = media;
        this.imageLoader = imageLoader;
        this.focusRequester = focusRequester;
        this.scrollState = scrollState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // The flag value is fixed and not derived from caller state. obj must be the V.s_2
        // composer.
        int flags = V.b_2.D(12582913);
        TrackSelectionUi.playbackDetails(this.livePlaybackState, this.schedule, this.selection, this.enabled, this.visible, this.media, this.imageLoader, this.focusRequester, this.scrollState, (V.s_2) obj, flags);
        return O4.A.a;
    }
}
