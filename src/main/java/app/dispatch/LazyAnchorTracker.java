/*
 * Collects LazyPlacement records for one anchor index against a shared LazyLayoutState. Each
 * record pairs the state's current measurementSession and an item index with the state's
 * placementCache queue.
 */
package app.dispatch;

import app.subscription.Subscription;
import app.work.WorkQueue;

import java.util.ArrayList;

public final class LazyAnchorTracker {
   public final LazyLayoutState lazyState;
   public final int anchorIndex;
   public final ArrayList pendingPlacements;

   public LazyAnchorTracker(LazyLayoutState layoutState, int index) {
      this.lazyState = layoutState;
      this.anchorIndex = index;
      this.pendingPlacements = new ArrayList<>();
   }

   public final void recordPlacement(int itemIndex) {
      LazyLayoutState state = this.lazyState;
      Subscription session = state.measurementSession;

      // With no active session the call does nothing, so placements reported before a session
      // exists are dropped rather than queued.
      if (session == null) {
         return;
      }

      WorkQueue queue = state.placementCache;

      LazyPlacement placement = new LazyPlacement(session, itemIndex, queue, null);

      this.pendingPlacements.add(placement);
   }
}
