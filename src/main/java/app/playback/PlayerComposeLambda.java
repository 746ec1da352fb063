package app.playback;

import android.content.Context;

import D3.c_2;
import O4.Unit;
import U.t_2;
import U.w_2;
import Y0.b_2;
import app.playback3.PlaybackState;
import e5.Function4;
import f5.Intrinsics;

/**
 * kind 0 draws the play-state icon inside AnimatedContent. Other kinds construct t_2 from the four
 * arguments.
 */
public final class PlayerComposeLambda implements Function4 {
   public final int kind;

   public PlayerComposeLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      switch (this.kind) {
         case 0:
            u.l scope = (u.l)arg1;
            PlaybackState state = (PlaybackState)arg2;
            V.s_2 composer = (V.s_2)arg3;
            ((Integer)arg4).getClass();
            Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
            Intrinsics.checkNotNullParameter(state, "playState");
            // Ordinals 0, 2 and 3 draw the same icon and label, and 1 draws another. Any other
            // ordinal throws.
            int ordinal = state.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2 && ordinal != 3) {
                     composer.Z(-40364019);
                     composer.p(false);
                     throw new c_2();
                  }

                  composer.Z(-1251024311);
                  y0.c_2.g(L3.u_2.D(2131230969, composer), K3.F_2.o0(2131886499, composer), null, 0L, composer, 0, 12);
                  composer.p(false);
               } else {
                  composer.Z(-1251249433);
                  y0.c_2.g(L3.u_2.D(2131230968, composer), K3.F_2.o0(2131886497, composer), null, 0L, composer, 0, 12);
                  composer.p(false);
               }
            } else {
               composer.Z(-1251024311);
               y0.c_2.g(L3.u_2.D(2131230969, composer), K3.F_2.o0(2131886499, composer), null, 0L, composer, 0, 12);
               composer.p(false);
            }

            return Unit.INSTANCE;
         default:
            T4.h coroutineContext = (T4.h)arg1;
            Context context = (Context)arg2;
            w_2 owner = (w_2)arg3;
            b_2 density = (b_2)arg4;
            return new t_2(coroutineContext, context, owner, density);
      }
   }
}
