/*
 * Coroutine lambda that combines a VideoSize and a frame rate into a Triple of width, height and
 * frame rate. invoke creates a new instance per call, stores both inputs in its fields and runs
 * the body at once, so separate calls share no state.
 */
package app.playback;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.playback3.VideoSize;
import kotlin.jvm.functions.Function3;

public final class PlayerStateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public VideoSize size;
   public float frameRate;

   public PlayerStateLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object size, Object frameRate, Object completion) {
      VideoSize videoSize = (VideoSize)size;
      float rate = ((Number)frameRate).floatValue();
      Continuation continuation = (Continuation)completion;
      PlayerStateLambda lambda = new PlayerStateLambda(3, continuation);
      lambda.size = videoSize;
      lambda.frameRate = rate;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      VideoSize size = this.size;
      float frameRate = this.frameRate;
      ResultKt.throwOnFailure(result);
      // The order of width, height and rate matches the order in which PlayerFlowCollector's
      // default kind unpacks the triple.
      return new Triple(size.getWidth(), size.getHeight(), frameRate);
   }
}
