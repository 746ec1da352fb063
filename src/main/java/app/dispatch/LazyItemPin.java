/*
 * Reference-counts pins on one lazy item and passes them on to a parent pin. The first pin() adds
 * the item to its owner's pins and pins whatever pin pinnedState holds. The release() that brings
 * the count back to zero removes the item and releases that same parent. Calls must be balanced,
 * and LazyItemHolder keeps pinnedState and pinnedParent in step when the parent changes.
 */
package app.dispatch;

import app.dispatch2.ComposeSlot;
import app.dispatch2.ComposerUtils;
import app.util.Preconditions;

public final class LazyItemPin {
   public final Object key;
   public final LazyItemOwner owner;
   public final ComposeSlot pinnedState;
   public int index;
   public int pinCount;
   public LazyItemPin pinnedParent;
   public boolean disposed;

   public LazyItemPin(Object key, LazyItemOwner owner) {
      this.key = key;
      this.owner = owner;
      // Stays -1 until LazyItemHolder assigns the item's position during composition.
      this.index = -1;
      this.pinnedState = ComposerUtils.mutableStateOf(null);
   }


   public final LazyItemPin pin() {
      if (this.disposed) {
         Preconditions.checkFailed("Pin should not be called on an already disposed item ");
      }

      if (this.pinCount == 0) {
         this.owner.pins.add(this);

         LazyItemPin pin = (LazyItemPin)this.pinnedState.getValue();
         if (pin != null) {
            pin.pin();
         } else {
            pin = null;
         }

         // Kept so that release() frees the exact parent that was pinned, even if pinnedState has
         // changed since.
         this.pinnedParent = pin;
      }
      this.pinCount = this.pinCount + 1;
      return this;
   }

   public final void release() {
      if (!this.disposed) {
         // Each release must match an earlier pin(), and a count already at 0 reaches checkFailed.
         // After disposal, release() does nothing.
         if (this.pinCount <= 0) {
            Preconditions.checkFailed("Release should only be called once");
         }

         int pinCount = this.pinCount - 1;
         this.pinCount = pinCount;


         if (pinCount == 0) {
            this.owner.pins.remove(this);

            LazyItemPin pin = this.pinnedParent;
            if (pin != null) {
               pin.release();
            }

            this.pinnedParent = null;
         }
      }
   }
}
