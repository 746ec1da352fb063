/*
 * Handles a dialog click with a single target whose type depends on kind. Kind 0 submits an empty
 * string to the Catalog view model. Kind 1 runs the Supplier at position which in a list of pairs.
 * Kind 2 calls finishIfOffline on a PlaybackFragment. Kind 3 dismisses the dialog and then passes
 * which to an Action. Any other kind runs the target as a Callback.
 */
package app.guide;

import android.content.DialogInterface;

import foundation.Callback;
import functions.Action;
import functions.Supplier;
import lang.Pair;
import app.playback.PlaybackFragment;

import java.util.List;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                ((Callback) target).run();
                return;
            case 3:
                Action onPinResult = (Action) target;
                // The dialog is closed before the action runs.
                dialog.dismiss();
                onPinResult.onKeyEvent(Integer.valueOf(which));
                return;
            case 2:
                PlaybackFragment.finishIfOffline((PlaybackFragment) target);
                return;
            case 1: {
                // which must be a valid index into the list; for example which 2 runs the second
                // element of the third pair.
                Supplier action = (Supplier) ((Pair) ((List) target).get(which)).second;
                action.get();
                return;
            }
            case 0:
                ((Catalog) target).getViewModel().submitText("");
        }
    }
}
