package app.playback;

import app.player.control.PlaybackHandles;
import app.player.control.PlayerState;
import app.player.playback.SubtitleManager;
import app.work.SubtitleHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Seeks the player to the current position shifted by a step: kind 0 (forward) takes the step from
 * the primary source and any other kind (rewind) from the secondary source.
 */
public final class ProgressPositionAction implements Function0 {

    public final int kind;

    public final PlayerState owner;

    public ProgressPositionAction(PlayerState playerState, int kind) {
        this.kind = kind;
        this.owner = playerState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Without a subtitle manager the position stays 0. No seek follows in that case, because
        // the same field is checked again before seeking.
        long position = 0L;
        PlayerState owner = this.owner;
        switch(i) {
            case 0: {
                PlaybackHandles handles = owner.handles;
                // The forward step is taken as its absolute value, while the rewind step is used
                // as read.
                long offset = Math.abs((Long) ((Function0) handles.timeSources.primarySource).invoke());
                SubtitleHolder subtitles = handles.subtitles;
                SubtitleManager manager = (SubtitleManager) subtitles.subtitleManager;
                if(manager != null) {
                    position = manager.getPositionMs();
                }

                // The manager field is read a second time rather than reusing manager, so the seek
                // sees its current value.
                SubtitleManager seekTarget = (SubtitleManager) subtitles.subtitleManager;
                if(seekTarget != null) {
                    seekTarget.seekToMs(position + offset);
                }

                return unit;
            }
            default: {
                PlaybackHandles handles = owner.handles;
                long offset = (Long) ((Function0) handles.timeSources.secondarySource).invoke();
                SubtitleHolder subtitles = handles.subtitles;
                SubtitleManager manager = (SubtitleManager) subtitles.subtitleManager;
                if(manager != null) {
                    position = manager.getPositionMs();
                } else {
                    // the value read here is not used
                    long unused = 0L;
                }

                SubtitleManager seekTarget = (SubtitleManager) subtitles.subtitleManager;
                if(seekTarget != null) {
                    seekTarget.seekToMs(position + offset);
                }

                return unit;
            }
        }
    }
}
