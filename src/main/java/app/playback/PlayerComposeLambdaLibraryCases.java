package app.playback;

// Left out of the build: the kinds of PlayerComposeLambda other than 0, a repeat of a Compose
// foundation internal (U.t_2, built from a coroutine context, a context, an owner and a density),
// which no built class creates; kept here as it stood in PlayerComposeLambda.

import android.content.Context;

import D3.c_2;
import O4.Unit;
import U.t_2;
import U.w_2;
import Y0.b_2;
import app.playback3.PlaybackState;
import e5.Function4;
import f5.Intrinsics;

final class PlayerComposeLambdaLibraryCases {
   public final int kind;

   PlayerComposeLambdaLibraryCases(int kind) {
      this.kind = kind;
   }

   final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      switch (this.kind) {
         default:
            T4.h coroutineContext = (T4.h)arg1;
            Context context = (Context)arg2;
            w_2 owner = (w_2)arg3;
            b_2 density = (b_2)arg4;
            return new t_2(coroutineContext, context, owner, density);
      }
   }
}
