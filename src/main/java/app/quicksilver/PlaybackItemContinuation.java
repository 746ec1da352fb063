/*
 * Keeps the locals of PlaybackInfoResolver.fetchPlaybackInfo while it is suspended: object values
 * in the L$ fields and longs in J$0 and J$1.
 */
package app.quicksilver;

import api.MediaServerClient;
import app.paging.QueueEntry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackItemContinuation extends ContinuationImpl {
   public QueueEntry L$0;
   public QuicksilverQueueItem L$1;
   public MediaServerClient L$2;
   public QuicksilverQueueItem L$3;
   public long J$0;
   public long J$1;
   public Object result;
   public int label;
   public final PlaybackInfoResolver this$0;

   public PlaybackItemContinuation(PlaybackInfoResolver var1, ContinuationImpl var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Setting the sign bit of label tells fetchPlaybackInfo to resume from this state instead of
      // starting anew.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchPlaybackInfo(null, this);
   }
}
