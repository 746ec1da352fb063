/*
 * When the next-episode dialog is dismissed, this calls d(null) on the owner's countdownJob if one
 * is set, then drops the owner's reference to the dialog.
 */
package app.playback;

import android.content.DialogInterface;
import v5.l0_2;

public final class ClearDialogOnDismissListener implements DialogInterface.OnDismissListener {
    public final NextEpisodeDialogController owner;

    public ClearDialogOnDismissListener(NextEpisodeDialogController nextEpisodeDialogController){
        super();
        this.owner = nextEpisodeDialogController;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        l0_2 countdownJob = this.owner.countdownJob;
        if(countdownJob != null) {
            countdownJob.d(null);
        }
        // Only dialog is cleared here, and countdownJob stays assigned on the owner.
        this.owner.dialog = null;
    }
}
