/*
 * Adapts one-argument callbacks onto a PlaybackManager, with kind choosing the action. Kind 0
 * records the scrubbing flag on the controller, and kind 1 forwards a position to the subtitle
 * manager. Kinds 2 and above hand the manager to a PlaybackView or a PlaybackHostView. Every
 * branch returns A.a.
 */
package player.overlay;

import O4.A;

import logging.Log2;

import playback.PlaybackController;
import playback.PlaybackManager;

import app.player.playback.SubtitleManager;

import views.PlaybackHostView;
import views.PlaybackView;

import y5.S_2;

public final class PlaybackCallback implements e5.c_2 {
    /**
     * 0 handles the scrubbing flag, 1 a position, 2 a PlaybackView, and any other value a
     * PlaybackHostView.
     */
    public final int kind;
    public final PlaybackManager manager;

    public PlaybackCallback(PlaybackManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object b(Object value) {
        switch (this.kind) {
            case 0:
                Boolean scrubbing = (Boolean) value;
                boolean scrubbingValue = scrubbing;
                PlaybackController controller = this.manager.controller;
                S_2 scrubbingMode = controller.scrubbingMode;
                scrubbingMode.getClass();
                // The flag is stored whether or not a subtitle manager is present. The log line is
                // written only when subtitleManagerRef holds one.
                scrubbingMode.k(null, scrubbing);
                if ((SubtitleManager) controller.subtitleManagerRef.l_2 != null) {
                    Log2.INSTANCE.log("Ignoring ExoPlayer scrubbing mode update: " + scrubbingValue);
                }
                return A.a;
            case 1:
                o5.a_2 position = (o5.a_2) value;
                PlaybackController controller2 = this.manager.controller;
                // The raw long k of the position goes to seekTo unchanged. With no subtitle
                // manager, the position is dropped.
                long rawPosition = position.k;
                SubtitleManager subtitleManager = (SubtitleManager) controller2.subtitleManagerRef.l_2;
                if (subtitleManager != null) {
                    subtitleManager.seekTo(rawPosition);
                }
                return A.a;
            case 2:
                PlaybackView playbackView = (PlaybackView) value;
                f5.j_2.e(playbackView, "view");
                // The view branches cast value to their view type, so passing the other view type
                // throws ClassCastException.
                playbackView.setPlaybackManager(this.manager);
                return A.a;
            default:
                PlaybackHostView playbackHostView = (PlaybackHostView) value;
                f5.j_2.e(playbackHostView, "view");
                playbackHostView.setPlaybackManager(this.manager);
                return A.a;
        }
    }
}
