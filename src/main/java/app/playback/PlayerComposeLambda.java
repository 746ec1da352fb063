/*
 * Composable content for an AnimatedContent keyed on PlaybackState. Kind 0 draws one icon with a
 * content description chosen by the state's ordinal, and any other kind throws
 * IllegalStateException. Ordinals 0, 2 and 3 share one icon and text pair, and ordinal 1 uses
 * another. Each branch sits in its own replace group so Compose can tell the branches apart
 * between recompositions.
 */
package app.playback;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import app.playback3.PlaybackState;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerComposeLambda implements Function4 {
   public final int kind;

   public PlayerComposeLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      switch (this.kind) {
         case 0:
            AnimatedContentScope scope = (AnimatedContentScope)arg1;
            PlaybackState state = (PlaybackState)arg2;
            Composer composer = (Composer)arg3;
            ((Integer)arg4).getClass();
            Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
            Intrinsics.checkNotNullParameter(state, "playState");
            int ordinal = state.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  // An ordinal above 3 closes an empty group and then throws, as an exhaustive
                  // when with no else branch would.
                  if (ordinal != 2 && ordinal != 3) {
                     composer.startReplaceGroup(-40364019);
                     composer.endReplaceGroup();
                     throw new NoWhenBranchMatchedException();
                  }

                  composer.startReplaceGroup(-1251024311);
                  PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230969, composer, 0), StringResources_androidKt.stringResource(2131886499, composer, 0), null, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1251249433);
                  PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230968, composer, 0), StringResources_androidKt.stringResource(2131886497, composer, 0), null, composer, 0);
                  composer.endReplaceGroup();
               }
            } else {
               // Ordinal 0 repeats the ordinal 2/3 branch, including its group key, so both states
               // render identically.
               composer.startReplaceGroup(-1251024311);
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230969, composer, 0), StringResources_androidKt.stringResource(2131886499, composer, 0), null, composer, 0);
               composer.endReplaceGroup();
            }

            return Unit.INSTANCE;
         default:
            // The other kinds stand in PlayerComposeLambdaLibraryCases (left out).
            throw new IllegalStateException("PlayerComposeLambda has no kind " + this.kind);
      }
   }
}
