/*
 * Continuation that holds a session, the resume result and a label while
 * PlaybackFragment.endPlaybackSession is suspended, and re-enters that method when resumed.
 */
package app.playback;

import T4.Continuation;
import V4.ContinuationImpl;

public final class PlayerContinuation extends ContinuationImpl {
   public ActivePlaybackSession session;
   public Object result;
   public int label;
   public final PlaybackFragment host;

   public PlayerContinuation(PlaybackFragment host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption; the null, 0L and false arguments are fixed
      // values.
      this.label |= Integer.MIN_VALUE;
      return this.host.endPlaybackSession(null, 0L, false, this);
   }
}
