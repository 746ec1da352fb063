/*
 * A no-argument function form of the next-episode play step. Invoking it passes the captured flag,
 * controller, request id, hasNext value and episode to
 * NextEpisodeDialogController.dismissIfCurrent and returns Unit, the same call
 * PlayEpisodeClickListener makes from a dialog button.
 */
package app.playback;

import api.EpisodeWithContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ShowNextEpisodeAction extends f5.h implements Function0 {
    public final Ref.BooleanRef shown;

    public final NextEpisodeDialogController owner;

    public final long requestId;
    public final boolean hasNext;
    public final EpisodeWithContext episode;

    public ShowNextEpisodeAction(Ref.BooleanRef shown, NextEpisodeDialogController nextEpisodeDialogController, long requestId, boolean hasNext, EpisodeWithContext episodeWithContext) {
        super(0, f5.i_2.class, "play", "showNextEpisode$play(Lkotlin/jvm/internal/Ref$BooleanRef;Lorg/daldano/androidtv/ui/player/video/BrightwaveNextEpisodePrompt;JZLdev/brightwave/androidtv/api/EpisodeWithContext;)V", 0);
        // These fields carry the arguments that invoke forwards to dismissIfCurrent.
        this.shown = shown;
        this.owner = nextEpisodeDialogController;
        this.requestId = requestId;
        this.hasNext = hasNext;
        this.episode = episodeWithContext;
    }

    @Override
    public final Object invoke() {
        NextEpisodeDialogController.dismissIfCurrent(shown, owner, requestId, hasNext, episode);
        return Unit.INSTANCE;
    }
}
