/*
 * Reacts to the dialog being cancelled by invoking the owner's onFinished callback. Both kind
 * values lead to that same call, and the DialogInterface argument is not used.
 */
package app.playback;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final NextEpisodeDialogController owner;

    public DismissCancelListener(NextEpisodeDialogController nextEpisodeDialogController, int kind) {
        super();
        this.kind = kind;
        this.owner = nextEpisodeDialogController;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                this.owner.onFinished.invoke();
                return;
            default:
                this.owner.onFinished.invoke();
                return;
        }
    }
}
