package app.playback;

import android.content.DialogInterface;

import app.ui.CancelCallback;

/**
 * kind 0 treats target as a PlaybackFragment and calls finishIfOffline. Any other kind invokes
 * target as a CancelCallback.
 */
public final class PlayerDialogCancel implements DialogInterface.OnCancelListener {
   public final int kind;
   public final Object target;

   public PlayerDialogCancel(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      switch (this.kind) {
         case 0:
            PlaybackFragment.finishIfOffline((PlaybackFragment)this.target);
            break;
         default:
            ((CancelCallback)this.target).invoke();
      }
   }
}
