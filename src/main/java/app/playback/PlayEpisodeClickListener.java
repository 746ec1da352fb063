/*
 * A dialog button listener that passes its captured flag, controller, request id, hasNext value
 * and episode to NextEpisodeDialogController.dismissIfCurrent. ShowNextEpisodeAction makes the
 * same call as a no-argument function.
 */
package app.playback;

import android.content.DialogInterface;
import api.EpisodeWithContext;
import kotlin.jvm.internal.Ref;

public final class PlayEpisodeClickListener implements DialogInterface.OnClickListener {
    /**
     * A Ref.BooleanRef is a mutable holder, so listeners built with the same instance share a
     * single flag value.
     */
    public final Ref.BooleanRef shown;

    public final NextEpisodeDialogController owner;

    public final long requestId;
    public final boolean hasNext;
    public final EpisodeWithContext episode;

    public PlayEpisodeClickListener(Ref.BooleanRef shown, NextEpisodeDialogController nextEpisodeDialogController, long requestId, boolean hasNext, EpisodeWithContext episodeWithContext) {
        this.shown = shown;
        this.owner = nextEpisodeDialogController;
        this.requestId = requestId;
        this.hasNext = hasNext;
        this.episode = episodeWithContext;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NextEpisodeDialogController.dismissIfCurrent(shown, owner, requestId, hasNext, episode);
    }
}
