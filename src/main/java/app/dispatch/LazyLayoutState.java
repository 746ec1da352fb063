/*
 * Shared mutable state for a lazy layout: layout info, a placement WorkQueue and an optional
 * measurementSession that LazyAnchorTracker checks before recording.
 */
package app.dispatch;

import app.subscription.Subscription;
import app.ui.LayoutInfo;
import app.work.WorkQueue;

public final class LazyLayoutState {
   public final LayoutInfo layoutInfo;
   public final WorkQueue placementCache;

   public Subscription measurementSession;
   public int pendingCount;
   public int firstVisibleIndex;
   public int lastVisibleIndex;



   public LazyLayoutState(LayoutInfo layoutInfo) {
      this.layoutInfo = layoutInfo;
      this.placementCache = new WorkQueue(3);
      // Both visible indices start at -1, below any valid item position.
      this.firstVisibleIndex = -1;
      this.lastVisibleIndex = -1;
   }
}
