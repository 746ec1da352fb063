/*
 * Holds playback state, a schedule map, a selection triple, two flags, a player, an image loader,
 * a focus requester and playback controls. When invoked with a Composer as the first argument, it
 * forwards all of them to TrackSelectionUi.playbackDetails in the order stored. The second
 * argument is ignored and the result is always Unit.
 */
package app.guide;

import app.iptv.LivePlaybackState;

import java.util.Map;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final LivePlaybackState livePlaybackState;
    public final Map schedule;
    public final kotlin.Triple selection;
    public final boolean enabled;
    public final boolean visible;
    public final androidx.media3.common.Player media;
    public final coil3.ImageLoader imageLoader;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final app.player.PlaybackControls scrollState;

    public ScreenContent(LivePlaybackState livePlaybackState, Map schedule, kotlin.Triple selection, boolean enabled, boolean visible, androidx.media3.common.Player media, coil3.ImageLoader imageLoader, androidx.compose.ui.focus.FocusRequester focusRequester, app.player.PlaybackControls scrollState, int i) {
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
    public final Object invoke(Object obj, Object obj2) {
        // The flag value is fixed and not derived from caller state. obj must be the androidx.compose.runtime.Composer
        // composer.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12582913);
        TrackSelectionUi.playbackDetails(this.livePlaybackState, this.schedule, this.selection, this.enabled, this.visible, this.media, this.imageLoader, this.focusRequester, this.scrollState, (androidx.compose.runtime.Composer) obj, flags);
        return kotlin.Unit.INSTANCE;
    }
}
