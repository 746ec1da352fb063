/*
 * Coroutine lambda that turns a PlaybackState into a Boolean that is true for every state except
 * STOPPED. invoke builds a fresh instance through f, stores the state in that instance and runs
 * its body at once, so each call works on its own copy of state.
 */
package app.playback;

import O4.ResultKt;
import O4.Unit;
import T4.Continuation;
import V4.SuspendLambda;
import app.playback3.PlaybackState;
import e5.Function2;

public final class PlayStateContinuation extends SuspendLambda implements Function2 {
   public Object state;

   public PlayStateContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      PlaybackState state = (PlaybackState)value;
      return ((PlayStateContinuation)f((Continuation)completion, state)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation f(Continuation completion, Object value) {
      PlayStateContinuation lambda = new PlayStateContinuation(2, completion);
      lambda.state = value;
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      PlaybackState state = (PlaybackState)this.state;
      // Rethrows a failed resume result before the state is examined.
      ResultKt.throwOnFailure(result);
      boolean active;
      if (state != PlaybackState.STOPPED) {
         active = true;
      } else {
         active = false;
      }

      return Boolean.valueOf(active);
   }
}
