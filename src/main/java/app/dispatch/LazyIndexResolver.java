/*
 * Turns a lookup argument into an item position for a LazyController, and mode picks how. Mode 0
 * searches the current ItemProvider for a key. Any other mode checks an Integer index against the
 * item count and then launches a FavoriteIndex coroutine for it.
 */
package app.dispatch;

import app.coroutines.CoroutineLauncher;
import app.fonts.DataStringUtils;
import app.functions.Action;
import app.ui.ItemProvider;
import app.util.Preconditions;

public final class LazyIndexResolver implements Action {
   public final int mode;
   public final LazyController state;

   public LazyIndexResolver(LazyController state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke(Object key) {
      switch (this.mode) {
         case 0: {
            ItemProvider prov = (ItemProvider) this.state.itemProviderSupplier.get();

            int itemCount = prov.getCount();
            int itemIndex = 0;
            // Linear scan from 0 that compares the provider's key with equals. The first match
            // wins, so for keys a, b, b a lookup of b returns 1, and an absent key yields -1.
            while (true) {
               if (itemIndex < itemCount) {
                  if (!prov.getKey(itemIndex).equals(key)) {
                     itemIndex++;
                     continue;
                  }
               } else {
                  itemIndex = -1; // not found
               }
               return itemIndex;
            }
         }
         default: {
            int targetIndex = (Integer)key;
            LazyController state = this.state;
            ItemProvider itemProvider = (ItemProvider)state.itemProviderSupplier.get();
            // The valid range is 0 to getCount() - 1. With 3 items, index 3 or -1 reaches
            // Preconditions.fail with a message naming the index and the count.
            if (targetIndex < 0 || targetIndex >= itemProvider.getCount()) {
               Preconditions.fail(DataStringUtils.concatBuilder(targetIndex, "Can't scroll to index ", ", it is out of bounds [0, ")
                       .append(itemProvider.getCount()).append(')').toString());
            }

            CoroutineLauncher.launch(state.getScope(), null, null, new FavoriteIndex(state, targetIndex, null), 3);
            return true;
         }
      }
   }
}
