package app.playback;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 treats target as a PlaybackFragment and calls finishIfOffline. Any other kind invokes
 * target as a Function0.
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
            ((PlaybackFragment)this.target).finishIfOffline();
            break;
         default:
            ((Function0)this.target).invoke();
      }
   }
}
