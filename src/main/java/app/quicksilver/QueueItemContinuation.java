/*
 * Keeps the suspended state of PlaybackInfoResolver.applyPlaybackHint: its queue item in L$0 and
 * its resume point in label.
 */
package app.quicksilver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueueItemContinuation extends ContinuationImpl {
   public QuicksilverQueueItem L$0;
   public Object result;
   public int label;
   public final PlaybackInfoResolver this$0;

   public QueueItemContinuation(PlaybackInfoResolver var1, ContinuationImpl var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      this.label |= Integer.MIN_VALUE;
      // The arguments are null because the resumed call reads its state from this object.
      return this.this$0.applyPlaybackHint(null, null, this);
   }
}
