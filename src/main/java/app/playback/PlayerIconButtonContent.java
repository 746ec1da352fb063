package app.playback;

import O4.Unit;
import e5.Function3;
import f5.Intrinsics;

/**
 * IconButton content. kind 0–8 each pick an icon and label resource, and any other value draws the
 * last one.
 */
public final class PlayerIconButtonContent implements Function3 {
   public final int kind;

   public PlayerIconButtonContent(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      D.r_2 scope = (D.r_2)arg1;
      V.s_2 composer = (V.s_2)arg2;
      int changed = (Integer)arg3;
      int dirty;
      boolean shouldCompose;
      int masked;
      switch (this.kind) {
         case 0:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            // changed & 17 == 16 makes shouldCompose false. For example, changed 16 gives dirty 0
            // and masked 16; changed 17 gives dirty 1 and masked 17.
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            // Every case repeats this same check, so a change to it must be made in all ten cases.
            if (composer.R(dirty, shouldCompose)) {
               y0.c_2.g(L3.u_2.D(2131230975, composer), K3.F_2.o0(2131886829, composer), null, 0L, composer, 0, 12);
            } else {
               // When R returns false, U is called and nothing is drawn.
               composer.U();
            }
            break;
         case 1:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.R(dirty, shouldCompose)) {
               y0.c_2.g(L3.u_2.D(2131230945, composer), K3.F_2.o0(2131886287, composer), null, 0L, composer, 0, 12);
            } else {
               composer.U();
            }
            break;
         case 2:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.R(dirty, shouldCompose)) {
               y0.c_2.g(L3.u_2.D(2131230979, composer), K3.F_2.o0(2131886382, composer), null, 0L, composer, 0, 12);
            } else {
               composer.U();
            }
            break;
         case 3:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.R(dirty, shouldCompose)) {
               y0.c_2.g(L3.u_2.D(2131230982, composer), K3.F_2.o0(2131886589, composer), null, 0L, composer, 0, 12);
            } else {
               composer.U();
            }
            break;
         case 4:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.R(dirty, shouldCompose)) {
               y0.c_2.g(L3.u_2.D(2131230971, composer), K3.F_2.o0(2131886512, composer), null, 0L, composer, 0, 12);
            } else {
               composer.U();
            }
            break;
         case 5:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.R(dirty, shouldCompose)) {
               y0.c_2.g(L3.u_2.D(2131230967, composer), K3.F_2.o0(2131886473, composer), null, 0L, composer, 0, 12);
            } else {
               composer.U();
            }
            break;
         case 6:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.R(dirty, shouldCompose)) {
               y0.c_2.g(L3.u_2.D(2131230965, composer), K3.F_2.o0(2131886496, composer), null, 0L, composer, 0, 12);
            } else {
               composer.U();
            }
            break;
         case 7:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.R(dirty, shouldCompose)) {
               // Only kind 7 passes a third argument, together with trailing values 384 and 8
               // instead of 0 and 12. Keep them paired when editing this call.
               y0.c_2.g(L3.u_2.D(2131230963, composer), K3.F_2.o0(2131886543, composer), androidx.compose.foundation.layout.c_2.j(h0.m.b, 28), 0L, composer, 384, 8);
            } else {
               composer.U();
            }
            break;
         case 8:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.R(dirty, shouldCompose)) {
               y0.c_2.g(L3.u_2.D(2131230996, composer), K3.F_2.o0(2131886591, composer), null, 0L, composer, 0, 12);
            } else {
               composer.U();
            }
            break;
         default:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.R(dirty, shouldCompose)) {
               y0.c_2.g(L3.u_2.D(2131230983, composer), K3.F_2.o0(2131886552, composer), null, 0L, composer, 0, 12);
            } else {
               composer.U();
            }
      }

      return Unit.INSTANCE;
   }
}
