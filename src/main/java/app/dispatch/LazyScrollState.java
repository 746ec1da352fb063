/*
 * Holds a scroll index plus a composable slot whose IntRange window is derived from that index in
 * 30-wide buckets at construction.
 */
package app.dispatch;

import app.dispatch2.ComposeSlot;
import app.dispatch2.ComposeState;
import app.dispatch2.EmptyMarker;
import app.math.MathUtils;
import app.ranges.IntRange;

public final class LazyScrollState implements ComposeState {
   public final ComposeSlot scrollOffset;
   public int scrollIndex;

   public LazyScrollState(int scrollIndex) {
      // Index 75 falls in bucket 2, giving bounds 0 (60 - 100, raised to 0) and 190. Index 200
      // gives 80 and 310. The window is not recomputed when scrollIndex changes later.
      int i = scrollIndex / 30;
      IntRange rangeObj = MathUtils.range(Math.max(i * 30 - 100, 0), i * 30 + 130);
      EmptyMarker policy = EmptyMarker.DEFAULT_POLICY;
      this.scrollOffset = new ComposeSlot(rangeObj, policy);
      this.scrollIndex = scrollIndex;
   }

   @Override
   public final Object getValue() {
      return (IntRange) this.scrollOffset.getValue();
   }
}
