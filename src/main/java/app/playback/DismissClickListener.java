/*
 * Invokes the owner's onFinished callback when a dialog button is clicked, whatever kind value the
 * listener was built with.
 */
package app.playback;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final NextEpisodeDialogController owner;

    public DismissClickListener(NextEpisodeDialogController nextEpisodeDialogController, int kind) {
        this.kind = kind;
        this.owner = nextEpisodeDialogController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so attaching this listener to any button has the same
        // effect.
        switch (kind) {
            case 0:
                owner.onFinished.invoke();
                return;
            default:
                owner.onFinished.invoke();
                return;
        }
    }
}
