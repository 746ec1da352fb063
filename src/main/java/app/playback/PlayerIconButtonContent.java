/*
 * Icon content for IconButton slots: each kind draws one fixed painter resource with its content
 * description string, and kind 7 alone also sizes the icon to 28 through PanelParts.size. Every
 * kind shares one skip rule: the icon is drawn only when the Compose change flags allow it, and
 * otherwise the composer skips to the group end. Kinds 0 to 8 each have a case, and any other
 * value uses the default case's resources.
 */
package app.playback;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerIconButtonContent implements Function3 {
   public final int kind;

   public PlayerIconButtonContent(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      BoxScope scope = (BoxScope)arg1;
      Composer composer = (Composer)arg2;
      // The third argument is this lambda's changed bit mask; it is unboxed here, so a null value
      // would throw.
      int changed = (Integer)arg3;
      int dirty;
      boolean shouldCompose;
      int masked;
      switch (this.kind) {
         case 0:
            // The receiver check only rejects a null BoxScope, and the scope itself is not used
            // for layout.
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            // Masked equal to 16 (bit 4 set, bit 0 clear) makes shouldCompose false so the
            // composer may skip; any other masked value, such as 0, 1 or 17, forces composing.
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            // When shouldExecute returns false, skipToGroupEnd keeps the previously composed icon
            // instead of emitting a new one.
            if (composer.shouldExecute(shouldCompose, dirty)) {
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230975, composer, 0), StringResources_androidKt.stringResource(2131886829, composer, 0), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 1:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            // Higher bits are masked off, so changed 48 gives masked 16 and dirty 0, the same as
            // changed 16.
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.shouldExecute(shouldCompose, dirty)) {
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230945, composer, 0), StringResources_androidKt.stringResource(2131886287, composer, 0), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 2:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            // Changed 0 gives masked 0, so shouldCompose is true and the icon is drawn.
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.shouldExecute(shouldCompose, dirty)) {
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230979, composer, 0), StringResources_androidKt.stringResource(2131886382, composer, 0), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 3:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            // Changed 1 gives masked 1 and dirty 1, so shouldCompose is true.
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.shouldExecute(shouldCompose, dirty)) {
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230982, composer, 0), StringResources_androidKt.stringResource(2131886589, composer, 0), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 4:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            // Changed 17 gives masked 17 rather than 16, so this case composes as well.
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.shouldExecute(shouldCompose, dirty)) {
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230971, composer, 0), StringResources_androidKt.stringResource(2131886512, composer, 0), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 5:
            // Every case repeats the receiver check and the mask logic, so changing the skip rule
            // means editing each case, including the default.
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.shouldExecute(shouldCompose, dirty)) {
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230967, composer, 0), StringResources_androidKt.stringResource(2131886473, composer, 0), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 6:
            // As in every case, the content description comes from stringResource, so it follows
            // the current locale.
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.shouldExecute(shouldCompose, dirty)) {
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230965, composer, 0), StringResources_androidKt.stringResource(2131886496, composer, 0), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 7:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.shouldExecute(shouldCompose, dirty)) {
               // Kind 7 is the only kind that passes a modifier, fixing the icon at size 28
               // through PanelParts.size; the other kinds pass null.
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230963, composer, 0), StringResources_androidKt.stringResource(2131886543, composer, 0), PanelParts.size(Modifier.Companion, 28), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 8:
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.shouldExecute(shouldCompose, dirty)) {
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230996, composer, 0), StringResources_androidKt.stringResource(2131886591, composer, 0), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         default:
            // Reached for 9 and for any other value outside 0 to 8, including negative values.
            Intrinsics.checkNotNullParameter(scope, "$this$IconButton");
            dirty = changed & 1;
            masked = changed & 17;
            shouldCompose = false;
            if (masked != 16) {
               shouldCompose = true;
            }

            if (composer.shouldExecute(shouldCompose, dirty)) {
               PanelParts.PainterIcon(PainterResources_androidKt.painterResource(2131230983, composer, 0), StringResources_androidKt.stringResource(2131886552, composer, 0), null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
      }

      return Unit.INSTANCE;
   }
}
