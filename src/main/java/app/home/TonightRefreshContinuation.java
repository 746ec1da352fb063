/*
 * Wraps a single call to m0.r_2.b on the held refresher as a resumable task. f makes a fresh copy
 * bound to a new completion, g builds one and runs it at once with Unit, and o makes the call.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;

public final class TonightRefreshContinuation extends V4.j_2 implements e5.e_2 {
   public final m0.r_2 refresher;

   public TonightRefreshContinuation(m0.r_2 refresher, T4.c_2 completion) {
      super(2, completion);
      this.refresher = refresher;
   }

   @Override
   public final T4.c_2 f(T4.c_2 completion, Object value) {
      return new TonightRefreshContinuation(this.refresher, completion);
   }

   @Override
   public final Object g(Object scope, Object completion) {
      v5.w_2 coroutineScope = (v5.w_2) scope;
      TonightRefreshContinuation continuation = (TonightRefreshContinuation) this.f((T4.c_2) completion, coroutineScope);
      Unit unit = Unit.INSTANCE;
      continuation.o(unit);
      return unit;
   }

   @Override
   public final Object o(Object result) {
      // Rethrows when the incoming result is a failure, so b runs only on success.
      ResultKt.throwOnFailure(result);
      m0.r_2.b(this.refresher);
      return Unit.INSTANCE;
   }
}
