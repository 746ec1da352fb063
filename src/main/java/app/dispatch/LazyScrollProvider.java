/*
 * Supplies float values computed from the LazyController's column config, with mode choosing the
 * formula.
 */
package app.dispatch;

import app.dispatch2.IntState;
import app.functions.Supplier;
import app.ui.ColumnConfig;
import app.layout.Orientation;

public final class LazyScrollProvider implements Supplier {
   public final int mode;
   public final LazyController state;

   public LazyScrollProvider(LazyController state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object get() {
      switch (this.mode) {
         case 0:
            ColumnConfig column = this.state.configHolder.config;

            // Mode 0 weights primary by 500 and adds secondary, so primary 2 and secondary 30 give
            // 1030.
            int primary = ((IntState) column.sizes.primary).getIntValue();
            int factor = 500;
            return (float) (primary * factor + ((IntState) column.sizes.secondary).getIntValue());
         case 1:
            column = this.state.configHolder.config;

            int first = ((IntState) column.sizes.primary).getIntValue();
            int multiplier = 500;
            int combined = first * multiplier + ((IntState) column.sizes.secondary).getIntValue();
            // Mode 1 uses the same sum and adds 100 when the column is reversed, so the same sizes
            // give 1130.
            if (column.isReverse()) {
               return combined + 100f;
            } else {
               return (float) combined;
            }
         default:
            LazyController controller = this.state;
            column = controller.configHolder.config;
            // The metrics size packs two 32-bit halves into a long: vertical orientation reads the
            // low half, any other orientation the high half. The result then subtracts end minus
            // start, so a low half of 800 with start 20 and end 50 gives 770.
            int viewportSize = (int) (((column.getMetrics().orientation == Orientation.Vertical)
                    ? column.getMetrics().getSize() & 0xFFFFFFFFL
                    : column.getMetrics().getSize() >> 32));
            ColumnConfig config2 = controller.configHolder.config;
            return (float) (viewportSize - (-config2.getMetrics().start + config2.getMetrics().end));
      }
   }
}
