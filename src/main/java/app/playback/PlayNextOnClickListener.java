/*
 * On a dialog click, this creates an EpisodeSwitchCoroutine for the captured request id and item.
 * It hands that coroutine to y_2.y together with V_2.h applied to the owner activity's q(), and
 * stores what y_2.y returns in the owner's loadJob.
 */
package app.playback;

import android.content.DialogInterface;
import app.quicksilver.SessionState;
import v5.y_2;

public final class PlayNextOnClickListener implements DialogInterface.OnClickListener {

    public final NextEpisodeDialogController owner;

    public final long requestId;
    public final SessionState item;

    public PlayNextOnClickListener(NextEpisodeDialogController nextEpisodeDialogController, long requestId, SessionState item) {
        this.owner = nextEpisodeDialogController;
        this.requestId = requestId;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NextEpisodeDialogController controller = owner;
        // Assigning loadJob overwrites any earlier reference without acting on it.
        controller.loadJob = y_2.y(androidx.lifecycle.V_2.h(controller.activity.q()), null, null, new EpisodeSwitchCoroutine(owner, requestId, item, null), 3);
    }
}
