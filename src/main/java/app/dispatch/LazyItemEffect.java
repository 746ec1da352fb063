/*
 * Restart block that replays one of two composable calls with arguments captured at construction.
 * Tag 0 calls LazyLayoutKt.LazyItemHolder with the key, index, owner and content lambda, and tag 1
 * calls LabelComposables.renderLabel with a string, supplier and modifier. The fields are typed
 * Object so both shapes fit, and the constructor used fixes the tag for the object's life.
 * LazyItemHolder installs a tag 0 instance after endRestartGroup.
 */
package app.dispatch;

import app.compose.ComposableLambda;
import app.dispatch2.ComposerUtils;
import app.dispatch2.Composer;
import app.functions.ComposableFunction2;
import app.functions.Supplier;
import app.modifiers.Modifier;
import app.ui.helpers.LabelComposables;

import kotlin.Unit;

public final class LazyItemEffect implements ComposableFunction2 {
   public final int tag;
   public final Object content;
   public final int itemIndex;
   public final int flags;
   public final Object slot;
   public final Object scope;

   public LazyItemEffect(Object content, int itemIndex, LazyItemOwner scope, ComposableLambda slot, int flags) {
      this.tag = 0;
      this.content = content;
      this.itemIndex = itemIndex;
      this.scope = scope;
      this.slot = slot;
      this.flags = flags;
   }

   public LazyItemEffect(String content, Supplier scope, Modifier slot, int itemIndex, int flags) {
      this.tag = 1;
      this.content = content;
      this.scope = scope;
      this.slot = slot;
      this.itemIndex = itemIndex;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.tag) {
         case 0: {
            Composer composer = (Composer)p1;
            // The caller's original $changed is reused, with 1 ORed in, so the replay starts from
            // the flags of the first call rather than from fresh ones.
            int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
            LazyItemOwner owner = (LazyItemOwner) this.scope;
            ComposableLambda content = (ComposableLambda) this.slot;
            LazyLayoutKt.LazyItemHolder(this.content, this.itemIndex, owner, content, composer, updatedFlags);
            break;
         }
         default: {
            Composer composer = (Composer)p1;
            // For tag 1 the itemIndex field holds the flags given to updateChangedFlags, and flags
            // passes through unchanged as renderLabel's last argument. This follows the parameter
            // order of the second constructor.
            int updatedFlags = ComposerUtils.updateChangedFlags(this.itemIndex | 1);
            String content = (String) this.content;
            Supplier scope = (Supplier) this.scope;
            Modifier modifier = (Modifier) this.slot;
            LabelComposables.renderLabel(content, scope, modifier, composer, updatedFlags, this.flags);
         }
      }

      return Unit.INSTANCE;
   }
}
